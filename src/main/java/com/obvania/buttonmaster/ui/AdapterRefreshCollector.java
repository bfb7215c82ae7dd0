/*
 * On each value emitted by a Kotlin flow, redraws every row of the fragment's current adapter, if
 * it has one.
 */
package com.obvania.buttonmaster.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AdapterRefreshCollector implements FlowCollector {

   public final ActivityPickerAction.CategoryFragment fragment;

   public AdapterRefreshCollector(ActivityPickerAction.CategoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      ((Number)value).intValue();
      // The adapter is read at each emission, so while the fragment has none the refresh is simply
      // skipped.
      RecyclerView.Adapter adapter = this.fragment.adapter;
      if(adapter != null) {
         adapter.notifyDataSetChanged();
      }

      return Unit.INSTANCE;
   }
}

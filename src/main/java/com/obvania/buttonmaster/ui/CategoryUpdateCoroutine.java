/*
 * Coroutine body that delivers a freshly loaded item list for one action category to its
 * CategoryFragment. It swaps the list into the fragment's adapter, restores a saved list state a
 * single time for the app-explorer category, and updates that category's tab header in the hosting
 * ActivityPickerAction with the item count. The list arrives through create, which stores it in
 * items before invokeSuspend reads it.
 */
package com.obvania.buttonmaster.ui;

import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ButtonItemAdapter;
import kotlin.ResultKt;
import unnamed.SuspendLambda2;
import unnamed.TaskRunnable4;

public final class CategoryUpdateCoroutine extends SuspendLambda2 implements Function2<Object, Object, Object> {

   /**
    * Filled by create with the emitted list; invokeSuspend casts it to List.
    */
   public Object items;
   public final ActivityPickerAction.CategoryFragment fragment;
   public final String category;

   public CategoryUpdateCoroutine(ActivityPickerAction.CategoryFragment fragment, String category, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.category = category;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      CategoryUpdateCoroutine coroutine = new CategoryUpdateCoroutine(this.fragment, this.category, continuation);
      coroutine.items = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Each call makes a fresh copy holding the new list and runs its body at once; the body has
      // no suspension point, so the result is Unit.
      CategoryUpdateCoroutine coroutine = (CategoryUpdateCoroutine)this.create((List)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      List items = (List)this.items;
      ResultKt.throwOnFailure(result);
      ActivityPickerAction.CategoryFragment fragment = this.fragment;
      ButtonItemAdapter adapter = fragment.adapter;
      if(adapter != null) {
         adapter.items = items;
         adapter.notifyDataSetChanged();
      }

      // Restore the saved list state once for the app explorer
      if(this.category.equals("APP_EXPLORER") && fragment.getViewModel().resultFlow.getValue() == null) {
         // Cleared right after the post so later list updates do not restore again; it is cleared
         // even when recyclerView is null, in which case the saved state is dropped.
         Parcelable savedState = fragment.getViewModel().lastResult;
         if(savedState != null) {
            View recyclerView = fragment.recyclerView;
            if(recyclerView != null) {
               // post defers the restore to the view's message queue, so it runs after this method
               // has handed the adapter its new list.
               recyclerView.post(new TaskRunnable4(7, fragment, savedState));
            }

            fragment.getViewModel().lastResult = null;
         }
      }

      FragmentActivity activity = fragment.getActivity();
      ActivityPickerAction action;
      if(activity instanceof ActivityPickerAction) {
         action = (ActivityPickerAction)activity;
      } else {
         action = null;
      }

      if(action != null) {
         int size = items.size();
         // The tab index is this category's position in the activity's list; a category not in
         // that list gives -1 and leaves the tabs untouched.
         int index = action.categories.indexOf(this.category);
         if(index >= 0) {
            TabLayout tabLayout = action.tabLayout;
            if(tabLayout == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
               throw null;
            }

            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if(tab != null) {
               action.addCategoryHeader(tab, this.category, size);
            }
         }
      }

      return Unit.INSTANCE;
   }
}

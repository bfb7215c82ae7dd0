/*
 * Broadcast receiver bound to one IconCategoryFragment: when it receives the dataset-changed
 * action, a fragment showing the ALL or USER_CREATE category switches to its loading state and
 * starts an IconLoadCoroutine in its view lifecycle's scope with its picker type and category.
 * Other actions, a null intent and other categories do nothing.
 */
package com.obvania.buttonmaster.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CoroutineLauncher;
import unnamed.IconCategory;
import unnamed.IconDisplayMode;
import unnamed.LifecycleScopes;

public final class DatasetChangeReceiver extends BroadcastReceiver {

   public final ActivityIconPicker.IconCategoryFragment fragment;

   public DatasetChangeReceiver(ActivityIconPicker.IconCategoryFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if(Intrinsics.areEqual(intent != null?intent.getAction():null, "com.obvania.buttonmaster.free.action.NOTIFY_DATASET_CHANGED")) {
         ActivityIconPicker.IconCategoryFragment fragment = this.fragment;
         IconCategory category = fragment.category;
         // category and pickerType are late-initialized; reading either before the fragment sets
         // them throws instead of ignoring the broadcast.
         if(category == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
            throw null;
         }

         if(category == IconCategory.ALL || category == IconCategory.USER_CREATE) {
            IconDisplayMode pickerType = fragment.pickerType;
            if(pickerType == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pickerType");
               throw null;
            }

            // The loading state is set before the reload is launched, so it shows while the new
            // list is being fetched.
            fragment.setLoading(true);
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(viewLifecycleOwner), null, null, new IconLoadCoroutine(fragment, pickerType, category, null), 3);
         }
      }

   }
}

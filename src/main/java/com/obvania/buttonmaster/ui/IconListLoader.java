/*
 * Coroutine body that loads the icon list shown by one IconCategoryFragment, chosen by category
 * and picker type, and returns it as the coroutine's result. FB_SPECIAL gets a fixed list; other
 * categories load a whole icon set by picker type, and USER_CREATE then keeps only icons whose
 * source type is in an allowed set. All loading goes through AdSdkAdapter's singleton and runs
 * inside invokeSuspend without suspending.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;

import com.obvania.base.icon.ButtonIcon;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AdSdkAdapter;
import kotlin.collections.CollectionsKt;
import unnamed.IconCategory;
import unnamed.IconDisplayMode;
import kotlin.ResultKt;
import unnamed.SuspendLambda2;

public final class IconListLoader extends SuspendLambda2 implements Function2<Object, Object, Object> {

   public final ActivityIconPicker.IconCategoryFragment fragment;
   public final IconDisplayMode pickerType;
   public final IconCategory category;

   public IconListLoader(ActivityIconPicker.IconCategoryFragment fragment, IconDisplayMode pickerType, IconCategory category, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.pickerType = pickerType;
      this.category = category;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The scope value is not kept; the copy only carries the fragment, picker type and category.
      return new IconListLoader(this.fragment, this.pickerType, this.category, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Returns the loaded list directly, since invokeSuspend finishes without suspending.
      return ((IconListLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // requireContext throws if the fragment is no longer attached to a context when the body
      // runs.
      Context context = this.fragment.requireContext();
      IconCategory category = this.category;
      IconDisplayMode pickerType = this.pickerType;
      List icons;
      // FB_SPECIAL maps to case 1 and gets a fixed list of eight icons in the
      // order listed. Every other category loads by picker type.
      switch(PickerSwitchMaps.$EnumSwitchMapping$1[category.ordinal()]) {
      case 1:
         icons = CollectionsKt.listOf(new ButtonIcon[]{AdSdkAdapter.getInstance().loadButtonIcon(-13, context), AdSdkAdapter.getInstance().loadButtonIcon(-14, context), AdSdkAdapter.getInstance().loadButtonIcon(-7, context), AdSdkAdapter.getInstance().loadButtonIcon(-6, context), AdSdkAdapter.getInstance().loadButtonIcon(-8, context), AdSdkAdapter.getInstance().loadButtonIcon(-10, context), AdSdkAdapter.getInstance().loadButtonIcon(-11, context), AdSdkAdapter.getInstance().loadButtonIcon(-12, context)});
         break;
      default:
         // The picker type selects which icon set to load: MENU loads set 1, FLOATING_BALL set 4,
         // any other picker type set 0.
         if(pickerType == IconDisplayMode.MENU) {
            icons = AdSdkAdapter.getInstance().loadIcons(1);
         } else if(pickerType == IconDisplayMode.FLOATING_BALL) {
            icons = AdSdkAdapter.getInstance().loadIcons(4);
         } else {
            icons = AdSdkAdapter.getInstance().loadIcons(0);
         }
      }

      // USER_CREATE filters whichever list was loaded above. Example: with picker type
      // FLOATING_BALL, icons of source types 105, 1 and 3 keep 105 and 3; with MENU only 3 stays.
      if(category == IconCategory.USER_CREATE) {
         ArrayList filtered = new ArrayList<>();
         for(Object element : (Iterable)icons) {
            ButtonIcon icon = (ButtonIcon)element;
            // An icon passes if its source type is one of the seven listed values, or if it is 105
            // and the picker is FLOATING_BALL; otherwise continue skips it.
            if(!CollectionsKt.listOf(new Integer[]{102, 3, 4, 100, 101, 104, 103}).contains(icon.sourceType)
                  && (pickerType != IconDisplayMode.FLOATING_BALL || icon.sourceType != 105)) {
               continue;
            }
            filtered.add(element);
         }
         return filtered;
      }
      return icons;
   }
}

/*
 * Plain holder pairing an IconGridAdapter with the IconCategoryFragment it belongs to; both are
 * set once in the constructor.
 */
package com.obvania.buttonmaster.ui;

import unnamed.IconGridAdapter;

public final class FragmentBinding {

   public final IconGridAdapter binding;
   public final ActivityIconPicker.IconCategoryFragment fragment;

   public FragmentBinding(IconGridAdapter binding, ActivityIconPicker.IconCategoryFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }
}

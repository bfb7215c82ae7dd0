/*
 * Backs a ViewPager2 of icon categories, creating one IconCategoryFragment per IconCategory in the
 * list. Each fragment's arguments carry a category value and the picker type's value, and the
 * SUGGESTION page also carries the suggested icon list. Item ids are left to
 * FragmentStateAdapter's default, the page position.
 */
package com.obvania.buttonmaster.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import unnamed.IconCategory;
import unnamed.IconDisplayMode;

public final class IconCategoryPagerAdapter extends FragmentStateAdapter {

    public final IconDisplayMode pickerType;
    public final ArrayList categories;
    /**
     * May be null; createFragment then passes an empty list for the SUGGESTION page.
     */
    public final ArrayList suggestedIcons;

    public IconCategoryPagerAdapter(ActivityIconPicker activityIconPicker, IconDisplayMode launchFromType,
            ArrayList list, ArrayList list2, Lifecycle lifecycle) {
        super(activityIconPicker.getSupportFragmentManager(), lifecycle);
        this.pickerType = launchFromType;
        this.categories = list;
        this.suggestedIcons = list2;
    }

    @Override
    public final Fragment createFragment(int position) {
        IconCategory iconCategory = (IconCategory) this.categories.get(position);
        IconDisplayMode pickerType = this.pickerType;
        // The SUGGESTION page stores the fixed value 3 as its category instead of
        // iconCategory.value, and is the only page given a suggested-icon list.
        if (iconCategory == IconCategory.SUGGESTION) {
            ArrayList arrayList = this.suggestedIcons;
            // A fresh empty list keeps the argument present, so the fragment can read a list under
            // that key even when no suggestions were given.
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            Fragment fragment = new ActivityIconPicker.IconCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("com.obvania.buttonmaster.free.Category", 3);
            bundle.putInt("com.obvania.buttonmaster.free.LaunchFromType", pickerType.value);
            bundle.putParcelableArrayList("com.obvania.buttonmaster.free.SuggestedIconList", arrayList);
            fragment.setArguments(bundle);
            return fragment;
        }
        Fragment fragment = new ActivityIconPicker.IconCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("com.obvania.buttonmaster.free.Category", iconCategory.value);
        bundle.putInt("com.obvania.buttonmaster.free.LaunchFromType", pickerType.value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }
}

/*
 * Backs a ViewPager2 with one page per action category string, creating a CategoryFragment per
 * page whose arguments carry the category, the multi-select flag and the pure-dark flag. Page ids
 * are the category string's hashCode, and containsItem answers with the same hash, so
 * FragmentStateAdapter can tell which kept fragments still belong to a category after the list
 * changes.
 */
package com.obvania.buttonmaster.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;


public final class ActionCategoryPagerAdapter extends FragmentStateAdapter {

    public final boolean pureDark;
    /**
     * Not final: getItemCount, getItemId and createFragment all read whatever list is assigned
     * here at the time they are called.
     */
    public List actionCategories;
    public final boolean multiSelectEnabled;

    public ActionCategoryPagerAdapter(FragmentActivity fragmentActivity, List list, Lifecycle lifecycle, boolean multiSelectEnabled, boolean pureDark) {
        super(fragmentActivity.getSupportFragmentManager(), lifecycle);
        this.actionCategories = list;
        this.multiSelectEnabled = multiSelectEnabled;
        this.pureDark = pureDark;
    }

    /**
     * Linear scan comparing each category's hashCode with the id; an empty collection returns
     * false without iterating.
     */
    @Override
    public final boolean containsItem(long itemId) {
        Iterable iterable = this.actionCategories;
        boolean isCollection = iterable instanceof Collection;
        boolean found = false;
        if (!(isCollection && ((Collection) iterable).isEmpty())) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((String) it.next()).hashCode() == itemId) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = new ActivityPickerAction.CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("actionCategory", (String) this.actionCategories.get(position));
        bundle.putBoolean("isMultipleSelectEnabled", this.multiSelectEnabled);
        bundle.putBoolean("isPureDark", this.pureDark);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.actionCategories.size();
    }

    /**
     * Must agree with containsItem; for example "A".hashCode() is 65, so the page for category "A"
     * has id 65.
     */
    @Override
    public final long getItemId(int position) {
        Object category = this.actionCategories.get(position);
        return ((String) category).hashCode();
    }
}

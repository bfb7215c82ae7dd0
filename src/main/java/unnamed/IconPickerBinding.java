package unnamed;

import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of act_icon_picker (ActivityIconPicker): the root, the banner group, the category
 * pager with its tabs, and the top group. contentLayout is the root under the name the picker's
 * delayed relayout reads.
 */
public final class IconPickerBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout lunaGroup;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final RelativeLayout topGroup;

    public IconPickerBinding(RelativeLayout rootLayout, RelativeLayout lunaGroup, ViewPager2 viewPager, TabLayout tabLayout,
            RelativeLayout topGroup) {
        this.rootLayout = rootLayout;
        this.contentLayout = rootLayout;
        this.lunaGroup = lunaGroup;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.topGroup = topGroup;
    }
}

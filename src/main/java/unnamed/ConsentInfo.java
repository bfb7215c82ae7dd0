package unnamed;

import android.view.ViewGroup;

/**
 * The indicator listener a MenuPager gives its PageIndicatorView: target is the pager, and a
 * rebuilt indicator is put back on top of it, filling it.
 */
public final class ConsentInfo implements IndicatorBuildListener {
    public final Object target;

    public ConsentInfo(MenuPager target) {
        this.target = target;
    }

    @Override
    public void onIndicatorBuilt(PageIndicatorView indicator) {
        MenuPager pager = (MenuPager) target;
        pager.removeView(indicator);
        pager.addView(indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

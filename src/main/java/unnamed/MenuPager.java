package unnamed;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of a multi-page quick menu (and of its editor preview). It knows which page is the
 * home page and can carry a PageIndicatorView drawn over the pages; the indicator then receives
 * the page events and hands them on to the listener set with setOnPageChangeListener.
 */
public final class MenuPager extends ViewPager {
    public PageIndicatorView indicatorView;
    private int homeItem;
    private OnPageChangeListener pageListener;

    public MenuPager(Context context) {
        super(context);
    }

    public int getHomeItem() {
        return homeItem;
    }

    public void setHomeItem(int homeItem) {
        this.homeItem = homeItem;
        if (indicatorView != null) {
            indicatorView.invalidate();
        }
    }

    public void selectPage(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    public PageIndicatorView getIndicator() {
        return indicatorView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        if (listener == indicatorView) {
            super.setOnPageChangeListener(listener);
            return;
        }
        pageListener = listener;
        if (indicatorView != null) {
            indicatorView.setPageChangeListener(listener);
        } else {
            super.setOnPageChangeListener(listener);
        }
    }

    /** Creates the indicator on first use and shows it over the pages. */
    public void setupIndicator() {
        if (indicatorView == null) {
            indicatorView = new PageIndicatorView(getContext());
            indicatorView.setPageChangeListener(pageListener);
            indicatorView.setIndicatorBuildListener(new ConsentInfo(this));
            indicatorView.setViewPager(this);
            indicatorView.indicatorBuildListener.onIndicatorBuilt(indicatorView);
        }
        indicatorView.invalidate();
    }
}

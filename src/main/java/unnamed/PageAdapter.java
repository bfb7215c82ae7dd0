/*
 * Adapts a list of prebuilt page views to ViewPager. Each page's root view is reused rather than
 * inflated, so instantiateItem attaches it and destroyItem detaches it. The view itself serves as
 * the page's key object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Shows each MenuPage's root view as one page of a MenuPager, in list order. */
public final class PageAdapter extends PagerAdapter {
    public final List<MenuPage> pages;

    public PageAdapter(List<MenuPage> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position).root;
        // A root still attached to another parent must be detached first, or addView would throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

/*
 * Hands a ViewPager the prebuilt root views of the pages. Each root serves as its own page key, so
 * isViewFromObject compares by identity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** The pages of a floating menu with more than one page, in the menu's page order. */
public final class MenuPagerAdapter extends PagerAdapter {
    public final List<MenuPage> pages;

    public MenuPagerAdapter(List<MenuPage> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = pages.get(position).root;
        // addView throws for a child that still has a parent, so a root left in another container
        // is detached first.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; the page stays in the list and its root is reused when the
        // position is shown again.
        container.removeView((View) object);
    }
}

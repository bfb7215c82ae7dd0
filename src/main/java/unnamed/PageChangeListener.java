/*
 * Reacts only when a page is selected. Scroll progress and scroll state are ignored, and kinds
 * other than 0 do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Kind 0: the media browser follows the page the user moved to; that capture becomes the
 * current one (currentIndex and filePath).
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public PageChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 0) {
            ActivityMediaBrowser browser = (ActivityMediaBrowser) target;
            // A position outside the list, or a list not loaded yet (null), leaves the current
            // capture unchanged.
            if (browser.items != null && position >= 0 && position < browser.items.size()) {
                browser.currentIndex = position;
                // The selected item must be a MediaItem2, or the cast throws.
                browser.filePath = ((MediaItem2) browser.items.get(position)).path;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * Page events of the menu editor's preview pager: a newly selected page is remembered as the
 * menu's last viewed page (by its own pageIndex) and the home button is enabled or disabled.
 */
public final class PagerListener implements ViewPager.OnPageChangeListener {
    public final ActivityMenuEditor editor;
    public final int kind;

    public PagerListener(ActivityMenuEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ActivityMenuEditor editor = this.editor;
        if (position >= 0 && position < editor.pages.size()) {
            editor.menuSettings.prefs.putInt(editor.pages.get(position).pageIndex, "LastViewedPageIndex");
        }
        editor.updateHomeButtonState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * One callback object serves several ActivityMenuEditor interactions: activity results, a
 * home-page or item-count change, a section-visibility flag and the auto-close countdown. Each
 * path reads or writes the editor's fields and preferences, then asks the editor to refresh.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * Shared callback for {@link ActivityMenuEditor}; {@code index} selects which behaviour runs.
 */
public final class MenuEditorCallback implements ActivityResultCallback, CancelListener2, FloatValueListener, CountdownListener {

    public final int index;
    public final ActivityMenuEditor editor;

    public MenuEditorCallback(ActivityMenuEditor editor, int i) {
        this.index = i;
        this.editor = editor;
    }

    /**
     * Turns auto-close on and stores the time in milliseconds. The cast truncates before
     * multiplying, so 2.7 seconds becomes 2 and then 2000 ms. It then refreshes the auto-close
     * state and schedules a redraw. This putLong takes the value before the key.
     */
    @Override
    public void setAutoCloseIdleTime(float seconds) {
        ActivityMenuEditor activityMenuEditor = editor;
        activityMenuEditor.menuSettings.prefs.putBoolean("AutoCloseIdle", true);
        activityMenuEditor.menuSettings.prefs.putLong(((long) seconds) * 1000, "AutoCloseIdleTime");
        activityMenuEditor.updateAutoCloseState();
        activityMenuEditor.scheduleRefresh();
    }

    /** The auto-close countdown dialog (kind 7) reports the chosen seconds. */
    @Override
    public void onCountdownChanged(float countdown) {
        setAutoCloseIdleTime(countdown);
    }

    /** The settings dialog runs no countdown of its own, so there is no end to react to. */
    @Override
    public void onFinish() {
    }

    public void applyHomePageSelection() {
        switch(this.index) {
            // Index 6 shrinks items per page by one, for example from 4 to 3. It hands the old and
            // new counts to updateSpanCount, saves the new count under "ItemCountPerPage" and
            // broadcasts the change.
            case 6: {
                ActivityMenuEditor activityMenuEditor = editor;
                int i = ActivityMenuEditor.DEFAULT_VALUE;
                int previousCount = activityMenuEditor.itemCount;
                activityMenuEditor.itemCount = previousCount - 1;
                activityMenuEditor.updateSpanCount(previousCount, activityMenuEditor.itemCount);
                activityMenuEditor.updatePageNavigationButtons();
                activityMenuEditor.menuSettings.prefs.putInt(activityMenuEditor.itemCount, "ItemCountPerPage");
                ActivityMenuEditor.sendButtonItemsChanged();
                break;
            }
            default: {
                ActivityMenuEditor activityMenuEditor = editor;
                // Every other index makes the visible page the home page. The saved value is the
                // MenuPage's own pageIndex, while the pager is given the adapter position.
                int pageIndex = activityMenuEditor.pager.getCurrentItem();
                MenuPage menuPage = (MenuPage) activityMenuEditor.pages.get(pageIndex);
                int menuType = menuPage.pageIndex;
                activityMenuEditor.menuSettings.prefs.putInt(menuType, "HomePageIndex");
                activityMenuEditor.pager.setHomeItem(pageIndex);
                activityMenuEditor.updatePageIndicator();
                activityMenuEditor.scheduleRefresh();
                break;
            }
        }
    }

    public boolean isFlagEnabled() {
        switch(this.index) {
            // The index picks which section flag to report. Any index other than 2, 4 or 10 reads
            // the layout section flag.
            case 2:
                return editor.showBehaviorSection;
            case 4:
                return editor.showAdvancedSection;
            case 10:
                return editor.showAppearanceSection;
            default:
                return editor.showLayoutSection;
        }
    }

    @Override
    public void onActivityResult(Object o) {
        switch(this.index) {
            case 0: {
                ActivityResult result = (ActivityResult)o;
                ActivityMenuEditor activityMenuEditor = editor;
                int i = ActivityMenuEditor.DEFAULT_VALUE;
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // -1 is Activity.RESULT_OK. A cancelled result or missing data leaves the settings
                // untouched, and a missing orientation extra defaults to 1.
                if (resultCode == -1 && data != null) {
                    Point outPoint = (Point)data.getParcelableExtra("extra_position");
                    int orientation = data.getIntExtra("extra_orientation", 1);
                    if (outPoint != null) {
                        activityMenuEditor.menuSettings.setCustomPosition(orientation, outPoint);
                        // Saving a custom position also sets the display position to 7 and
                        // relabels the position row as custom before the redraw.
                        activityMenuEditor.menuSettings.setDisplayPosition(7);
                        activityMenuEditor.binding.displayPositionGroup.value.setText(StringResourceIds.lec_menu_position_custom);
                        activityMenuEditor.scheduleRefresh();
                    }
                }
                break;
            }
            default: {
                // Every other index treats the result as an image Uri. A null Uri is ignored;
                // otherwise the image is sent to cropping.
                Uri uri = (Uri)o;
                ActivityMenuEditor activityMenuEditor = editor;
                int i = ActivityMenuEditor.DEFAULT_VALUE;
                if (uri != null) {
                    activityMenuEditor.cropImage(uri);
                }
                break;
            }
        }
    }
}

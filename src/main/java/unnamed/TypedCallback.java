package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;

import java.util.ArrayList;

/**
 * A list choice of the menu editor's column dialog (type 0; other types are cut, see the
 * default branch), and a side sheet's long-click command. Left out, created by no built
 * code: the ad SDKs' roles (BidMachine lazy value and tracker, its media3 copy's player and track
 * selection callbacks, zMaticoo's player event).
 */
public final class TypedCallback
        implements
        ItemSelectionListener {
    public final int type;
    public final int index;
    public final Object target;

    public TypedCallback(int index, Object target, int type) {
        this.type = type;
        this.index = index;
        this.target = target;
    }

    public TypedCallback(Object target, int index, int type) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    /** The side sheet's accessibility command: it moves the sheet to the state in index. */
    public boolean onLongClick(View view) {
        ((SideSheetBehavior) this.target).setState(this.index);
        return true;
    }

    @Override
    public void onItemSelected(int i) {
        switch (this.type) {
            case 0:
                {
                    // The menu editor's column chooser (MenuEditorClickListener kind 2): index 0 is
                    // "automatic" (columnOverride -1), index n means n columns.
                    ActivityMenuEditor editor = ((MenuEditorClickListener) this.target).editor;
                    if (this.index != i) {
                        String s = (String) editor.columnLabels.get(i);
                        editor.binding.spanCountGroup.value.setText(s);
                        int itemCount = editor.itemCount;
                        if (s.equalsIgnoreCase(editor.getString(StringResourceIds.lec_automatic_column))) {
                            editor.columnOverride = -1;
                            Resources resources = editor.resources;
                            int columns = itemCount;
                            // Up to 3 items take one column each, 4 to 9 take 3 columns, more take
                            // as many as fit at this scale.
                            if (columns > 3) {
                                if (columns <= 9) {
                                    columns = 3;
                                } else {
                                    columns = ActionMenuRepository.computeMaxColumns(editor.scale, -1, resources,
                                            editor.itemNameVisible, editor.itemNameVisible);
                                }
                            }
                            editor.columnCount = columns;
                        } else {
                            int max = editor.columnOverride = Integer.valueOf(s, 10);
                            editor.columnCount = Math.min(itemCount, max);
                        }
                        if (editor.columnCount > itemCount) {
                            editor.columnCount = itemCount;
                        }
                        for (MenuPage page : editor.pages) {
                            page.setSpanCount(editor.columnCount);
                            page.notifyAdapterChanged();
                        }
                        editor.menuSettings.prefs.putInt(editor.columnCount, "SpanCountPerPage");
                        editor.menuSettings.prefs.putInt(editor.columnOverride, "MaxSpanCountPerPage");
                        editor.resizePreview(true);
                        editor.updatePageNavigationButtons();
                        editor.scheduleRefresh();
                    }
                    return;
                }
            default:
                // Cut (created by no code: the only TypedCallback built is type 0): the multiple-icons
                // screen's change-interval choice. It needs IconsSettingClickListener, AppPrefs,
                // TimerUtils and ActivityMultipleIconsSetting.DURATIONS/changeDuration/timer/
                // restartPreview, in no file; that screen stores "IconChangeDuration" through
                // OptionClickListener.
                throw new IllegalArgumentException("type " + this.type);
        }
    }
}

package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;

import java.util.ArrayList;

/**
 * A list choice of the menu editor's column dialog (type 0) or of the multiple-icons screen's change
 * interval (other types), and a side sheet's long-click command. Left out, created by no built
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
                    ActivityMenuEditor editor = ((MenuEditorClickListener) this.target).editor;
                    if (this.index != i) {
                        String s = (String) editor.columnOptions.get(i);
                        editor.binding.columnBar.valueText.setText(s);
                        if (s.equalsIgnoreCase(editor.getString(StringIds.lec_automatic_column))) {
                            editor.maxSpanCount = -1;
                            Resources resources = editor.resources;
                            int columns = editor.columnLimit;
                            boolean labelsShown = editor.labelsShown;
                            float iconScale = editor.iconScale;
                            // 4 to 9 columns fall back to 3, wider limits are computed
                            if (columns > 3) {
                                if (columns <= 9) {
                                    columns = 3;
                                } else {
                                    columns = DisplaySettings.computeColumnCount(iconScale, -1, resources, labelsShown,
                                            labelsShown);
                                }
                            }
                            editor.spanCount = columns;
                        } else {
                            int max = editor.maxSpanCount = Integer.valueOf(s, 10);
                            editor.spanCount = Math.min(editor.columnLimit, max);
                        }
                        int spanCount = editor.spanCount;
                        int columnLimit = editor.columnLimit;
                        if (spanCount > columnLimit) {
                            editor.spanCount = columnLimit;
                        }
                        for (PageAdapter adapter : (ArrayList<PageAdapter>) editor.pageAdapters) {
                            adapter.setSpanCount(editor.spanCount);
                            adapter.refresh();
                        }
                        DisplaySettings settings = editor.settings;
                        int newSpanCount = editor.spanCount;
                        settings.store.putInt(newSpanCount, "SpanCountPerPage");
                        DisplaySettings maxSettings = editor.settings;
                        int maxSpanCount = editor.maxSpanCount;
                        maxSettings.store.putInt(maxSpanCount, "MaxSpanCountPerPage");
                        editor.showPage(editor.currentPage, true);
                        editor.refreshLayout();
                        editor.updateMenu();
                    }
                    return;
                }
            default:
                {
                    ActivityMultipleIconsSetting activity = ((IconsSettingClickListener) this.target).activity;
                    if (this.index != i) {
                        long duration = ActivityMultipleIconsSetting.DURATIONS[Math.max(0, Math.min(i, 10))];
                        if (duration != activity.changeDuration) {
                            activity.changeDuration = duration;
                            AppPrefs prefs = AppPrefs.getInstance();
                            long newDuration = activity.changeDuration;
                            prefs.store.putLong(newDuration, "IconChangeDuration");
                            TimerUtils.restart(activity.timer, 0);
                            activity.restartPreview();
                        }
                    }
                    return;
                }
        }
    }
}

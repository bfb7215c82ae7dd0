package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.Map;

public final class TypedCallback
        implements
        ItemSelectionListener,
        LazyValue,
        ObjectInvoker,
        ViewLongClickHandler,
        ListenerSet.Event,
        TrackSelectionDialogBuilder.DialogCallback,
        com.zmaticoo.sdk.video.exo.util.m {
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

    @Override
    public void a_6(Object obj) {
        com.zmaticoo.sdk.video.exo.b0.a((com.zmaticoo.sdk.video.exo.h1) this.target, this.index,
                (com.zmaticoo.sdk.video.exo.a2) obj);
    }

    @Override
    public boolean onLongClick(View view) {
        ((SideSheetBehavior) this.target).w(this.index);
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

    @Override
    public Object get() {
        int type = this.type;
        Object target = this.target;
        int index = this.index;
        switch (type) {
            case 2:
                return AdResponseAdProcessCallback.f(index, (AdResponse) target);
            default:
                return EventTrackerImpl.a(index, (BMError) target);
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 4:
                ((PlayerListener) obj).onMediaItemTransition((MediaItemInfo) this.target, this.index);
                break;
            case 6:
                SimpleBasePlayer.a((SimpleBasePlayer.State) this.target, this.index, (Player.Listener) obj);
                break;
            default:
                SimpleBasePlayer.G((MediaItem) this.target, this.index, (Player.Listener) obj);
                break;
        }
    }

    @Override
    public void onTracksSelected(boolean z, Map map) {
        TrackSelectionDialogBuilder.a((Player) this.target, this.index, z, map);
    }
}

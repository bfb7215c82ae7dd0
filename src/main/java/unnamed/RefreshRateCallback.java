package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.MenuPositioningActivity;

import java.util.List;

/**
 * The menu editor's "menu position" choice (kind 2). A new choice is stored as the menu's
 * display position: list index 0 last click, 1 screen centre, 3..6 screen top, bottom, left,
 * right, 7 (folders only) last menu. Index 2, the custom position, needs premium and opens
 * MenuPositioningActivity; its result is stored by MenuEditorCallback 0.
 */
public final class RefreshRateCallback implements CancelListener2 {
    /** List index to stored display position. */
    private static final int[] POSITIONS = {0, 1, 7, 3, 4, 5, 6, 2};

    public final MenuEditorClickListener listener;
    public final int checkedIndex;
    public final List labels;
    public final int kind;

    public RefreshRateCallback(MenuEditorClickListener listener, int checkedIndex, List labels, int kind) {
        this.listener = listener;
        this.checkedIndex = checkedIndex;
        this.labels = labels;
        this.kind = kind;
    }

    public void onItemSelected(int which) {
        ActivityMenuEditor editor = listener.editor;
        if (which < 0 || which >= labels.size() || which >= POSITIONS.length) {
            return;
        }
        if (which == 2) {
            if (!editor.isPremium()) {
                DialogUtil.show(editor, "menu_custom_position", (String) labels.get(which));
                return;
            }
            Intent intent = new Intent(editor, MenuPositioningActivity.class);
            intent.putExtra("id", editor.menuId);
            intent.putExtra("folder", editor.isFolder);
            intent.putExtra("extra_from_type", editor.menuType);
            editor.pickerLauncher.launch(intent);
            return;
        }
        if (which == checkedIndex) {
            return;
        }
        editor.menuSettings.setDisplayPosition(POSITIONS[which]);
        editor.binding.displayPositionGroup.value.setText((String) labels.get(which));
        editor.scheduleRefresh();
    }
}

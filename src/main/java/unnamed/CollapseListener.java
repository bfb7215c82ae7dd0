/*
 * Toggles one collapsible section of the menu editor when its header is clicked. The new state is
 * the inverse of what expandedState reports, and it is written to the editor's matching show flag
 * and to a private preferences file. It is then shown through the arrow icon and the content's
 * visibility, after which the editor recomputes which sections are visible. Which section is
 * toggled depends only on expandedState.index.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * Expands or collapses one section of the menu editor when its header is clicked. The section is
 * the one expandedState reads (behavior, advanced, appearance, else layout); its new state is
 * kept in the shared "menu_editor_sections" prefs, which onCreate reads back.
 */
public final class CollapseListener implements View.OnClickListener {
    public final ActivityMenuEditor editor;
    public final MenuEditorCallback toggleCallback;
    public final MenuEditorCallback expandedState;
    public final View content;
    public final MaterialButton arrowButton;

    public CollapseListener(ActivityMenuEditor editor, MenuEditorCallback toggleCallback, MenuEditorCallback expandedState,
            View content, MaterialButton arrowButton) {
        this.editor = editor;
        this.toggleCallback = toggleCallback;
        this.expandedState = expandedState;
        this.content = content;
        this.arrowButton = arrowButton;
    }

    @Override
    public void onClick(View v) {
        // Example: if expandedState reports true because the section is open, expanded becomes
        // false. The section is then saved as collapsed, its arrow points down and its content is
        // hidden.
        boolean expanded = !expandedState.isFlagEnabled();
        String key;
        // Index 2 is behavior, 4 is advanced and 10 is appearance. Any other index falls to the
        // layout section, so a new section needs its own case here. Without one, it would
        // overwrite the layout flag and the section_layout key.
        switch (expandedState.index) {
            case 2:
                editor.showBehaviorSection = expanded;
                key = "section_behavior";
                break;
            case 4:
                editor.showAdvancedSection = expanded;
                key = "section_advanced";
                break;
            case 10:
                editor.showAppearanceSection = expanded;
                key = "section_appearance";
                break;
            default:
                editor.showLayoutSection = expanded;
                key = "section_layout";
                break;
        }
        // apply() writes the preference asynchronously. The editor's field is already set above,
        // so the screen does not wait on the disk.
        editor.getSharedPreferences("menu_editor_sections", Context.MODE_PRIVATE).edit().putBoolean(key, expanded).apply();
        arrowButton.setIconResource(expanded ? DrawableIds2.ic_arrow_drop_up_24 : DrawableIds2.ic_arrow_drop_down_24);
        content.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // This call comes last so that it sees the flag set in the switch and the content
        // visibility just applied.
        editor.updateSectionVisibility();
    }
}

/*
 * Toggles one section of the edge panel settings screen on each tap. The expanded flag is read and
 * written through the two functions passed in. The content visibility, the chevron icon and a
 * preferences entry then follow the new value, so the screen's state, the view and the stored
 * state stay in step.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A section header of the edge panel screen: a tap expands or collapses the section's content,
 * turns the chevron and stores the state under the section's key in "edge_panel_sections".
 */
public final class SectionHeaderClickListener implements View.OnClickListener {
    public final Function0 getExpanded;
    public final Function1 setExpanded;
    public final ActivityEdgePanelSettings activity;
    public final SectionHeaderBinding header;
    public final String sectionKey;
    public final View content;
    public final int kind;

    public SectionHeaderClickListener(Function0 getExpanded, Function1 setExpanded, ActivityEdgePanelSettings activity,
                                      SectionHeaderBinding header, String sectionKey, View content, int kind) {
        this.getExpanded = getExpanded;
        this.setExpanded = setExpanded;
        this.activity = activity;
        this.header = header;
        this.sectionKey = sectionKey;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The getter must return a non-null Boolean, since unboxing null throws.
        boolean expanded = !(Boolean) getExpanded.invoke();
        // The screen's own state is written before the views change.
        setExpanded.invoke(expanded);
        // GONE rather than INVISIBLE, so a collapsed section takes no layout space.
        content.setVisibility(expanded ? View.VISIBLE : View.GONE);
        header.toggleButton.setIconResource(expanded ? Drawables.ic_arrow_drop_up_24 : Drawables.ic_arrow_drop_down_24);
        // Mode 0 is MODE_PRIVATE, and apply() saves in the background. Keying by sectionKey keeps
        // each section's state separate.
        activity.getSharedPreferences("edge_panel_sections", 0).edit().putBoolean(sectionKey, expanded).apply();
    }
}

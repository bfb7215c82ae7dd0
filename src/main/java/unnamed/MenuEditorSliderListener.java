/*
 * Handles value changes from the menu editor's sliders, with the behavior chosen at construction.
 * In scale mode it converts the slider position to a scale and shows it. When the scale really
 * changes, it recomputes the column count within the allowed maximum and the item count, then
 * pushes span and scale to every page and resizes the preview. In opacity mode it clamps the value
 * to 0–100 and applies it as the background alpha. Both modes persist only changes made by the
 * user and finish by updating the matching reset button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;

import java.util.Iterator;
import java.util.Locale;

// Mode 0 drives the scale slider, any other mode the opacity slider.
public final class MenuEditorSliderListener implements Slider.OnChangeListener {
    public final ActivityMenuEditor editor;
    public final int mode;

    public MenuEditorSliderListener(ActivityMenuEditor activityMenuEditor, int opacitySlider) {
        this.editor = activityMenuEditor;
        this.mode = opacitySlider;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        int mode = this.mode;

        int currentOrientation;
        float newScale;
        ActivityMenuEditor menuEditor;
        if (mode == 0) {
            menuEditor = this.editor;
            // The slider value is truncated to an int first, so fractional positions inside one
            // step yield the same scale.
            newScale = ActivityMenuEditor.scaleFromProgress((int) value);
            ((TextView) menuEditor.binding.sizeScaleGroup.pendingRemovals).setText(String.format(Locale.getDefault(), "%.2fX", newScale));
            // This is an exact float comparison. An unchanged scale skips all layout work but
            // still refreshes the reset button and title below.
            if (menuEditor.scale != newScale) {
                int previousColumns = menuEditor.columnCount;
                int maxColumns = ActionMenuRepository.computeMaxColumns(newScale, -1, menuEditor.resources, menuEditor.itemNameVisible, menuEditor.itemIconVisible);
                // A columnOverride of -1 means no user override, so the settings pick the span for
                // the new scale.
                currentOrientation = menuEditor.columnOverride;
                int columns;
                if (currentOrientation == -1) {
                    columns = menuEditor.menuSettings.resolveSpanCount(menuEditor.resources, menuEditor.itemCount, menuEditor.itemNameVisible, menuEditor.itemIconVisible, newScale, -1);
                } else {
                    // An override wider than the current columns that fits every item on one page
                    // expands columns to itemCount. For example, 5 items, an override of 6 and 4
                    // current columns give 5 when pageCount returns 1.
                    if (currentOrientation > menuEditor.columnCount && PageSource.pageCount(menuEditor.itemCount, currentOrientation) == 1) {
                        columns = menuEditor.itemCount;
                    } else {
                        columns = previousColumns;
                    }
                    // The override itself is lowered to the new maximum and the span field is
                    // updated to match.
                    if (menuEditor.columnOverride > maxColumns) {
                        menuEditor.columnOverride = maxColumns;
                        menuEditor.binding.spanCountGroup.value.setText(String.valueOf(maxColumns));
                    }
                }
                // The caps apply in order, first maxColumns, then itemCount. For example, 6
                // columns with a maximum of 4 and 3 items end at 3.
                if (columns > maxColumns) {
                    columns = maxColumns;
                }
                if (columns > menuEditor.itemCount) {
                    columns = menuEditor.itemCount;
                }
                menuEditor.scale = newScale;
                // True only when the column count changed. Pages get a new span only then, but
                // they always get the new scale.
                boolean isLandscape = columns != previousColumns;
                menuEditor.columnCount = columns;
                Iterator it = menuEditor.pages.iterator();
                while (it.hasNext()) {
                    MenuPage groupHome = (MenuPage) it.next();
                    if (isLandscape) {
                        groupHome.setSpanCount(menuEditor.columnCount);
                    }
                    groupHome.setScale(menuEditor.scale);
                }
                menuEditor.resizePreview(true);
                menuEditor.updatePageIndicator();
                // Programmatic slider updates change the view only; they do not persist and do not
                // schedule a refresh.
                if (fromUser) {
                    menuEditor.menuSettings.prefs.putFloat("Scale", menuEditor.scale);
                    menuEditor.scheduleRefresh();
                }
            }
            menuEditor.updateScaleResetButton();
            menuEditor.updateTitleView();
            return;
        }
        float opacity = value;
        // For example, 120 is clamped to 100, giving alpha 1.0. A value of 57.8 stores the int 57
        // but sets alpha 0.578, because the alpha uses the unrounded float.
        if (opacity < 0.0f) {
            opacity = 0.0f;
        } else if (opacity > 100.0f) {
            opacity = 100.0f;
        }
        this.editor.opacity = (int) opacity;
        View view = this.editor.backgroundImage;
        if (view != null) {
            view.setAlpha(opacity / 100.0f);
        }
        if (fromUser) {
            // This putInt call takes the value before the key, the reverse order of the putFloat
            // call in the scale branch.
            this.editor.menuSettings.prefs.putInt(this.editor.opacity, "Opacity");
            this.editor.scheduleRefresh();
        }
        this.editor.updateOpacityResetButton();
    }
}

/*
 * Handles clicks from controls on a button-item editor screen and picks one of nine actions from
 * an integer code fixed at construction. Each action works directly on the editor's public fields.
 * The actions clear or restore the custom icon, the name or the web address, toggle icon coloring,
 * or open an icon picker, a color picker dialog or a custom-text settings screen. Several actions
 * end with applyChanges on the editor, followed by an update call so the preview or input layout
 * reflects the new item state.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityButtonItemEditor;
import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;
import com.obvania.buttonmaster.ui.ActivityIconPicker;

import java.util.ArrayList;

public final class ButtonEditorClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Values 0 to 7 have their own cases, and any other value falls
    * to the default, which clears the name field's end icon.
    */
   public final int actionId;
   public final ActivityButtonItemEditor editor;

   public ButtonEditorClickListener(ActivityButtonItemEditor editor, int actionId) {
      this.actionId = actionId;
      this.editor = editor;
   }

   @Override
   public final void onClick(View view) {
      int action = this.actionId;
      ActivityButtonItemEditor editor = this.editor;
      switch (action) {
         case 0:
            editor.buttonItem.setCustomIcon(null);
            editor.applyChanges();
            editor.updateIconPreview();
            break;
         case 1:
            // Items whose custom id is 31 or 78 get the component class name restored instead of
            // the default label.
            if (editor.buttonItem.getCustomId() != 31 && editor.buttonItem.getCustomId() != 78) {
               editor.nameEdit.setText(editor.buttonItem.getDefaultLabel());
            } else {
               editor.nameEdit.setText(editor.buttonItem.getComponentClassName());
            }

            // After the text is restored, the start icon is removed and hidden.
            // updateNameLayout(false) runs only after applyChanges.
            editor.nameLayout.setStartIconDrawable(null);
            editor.nameLayout.setStartIconVisible(false);
            editor.applyChanges();
            editor.updateNameLayout(false);
            break;
         case 2:
            int defaultCode = ActivityButtonItemEditor.DEFAULT_CODE;
            ArrayList tags = editor.buttonItem.getTags();
            // Passes the item's tags to the icon picker, opened in menu display mode.
            ActivityIconPicker.start(editor, IconDisplayMode.MENU, tags);
            break;
         case 3:
            // Enabling coloring feeds the panel's current color through onColorSelected with id
            // 2000, the same id given to the color picker dialog in case 4. Disabling only resets
            // the flag, the checkbox, the panel and the preview.
            if (!editor.buttonItem.isIconColorEnabled()) {
               editor.buttonItem.setIconColorEnabled(true);
               editor.colorationCheckbox.setChecked(true);
               editor.colorPanel.setEnabled(true);
               editor.onColorSelected(2000, editor.colorPanel.getColor());
               editor.updateIconPreview();
            } else {
               editor.buttonItem.setIconColorEnabled(false);
               editor.colorationCheckbox.setChecked(false);
               editor.colorPanel.setEnabled(false);
               editor.updateIconPreview();
            }

            // Runs after either branch, so the toggled flag goes through applyChanges in both
            // cases.
            editor.applyChanges();
            break;
         case 4:
            // Before the dialog opens, the soft keyboard is hidden and focus is dropped from
            // whichever text field has it. Each field is null-checked first, so a missing field is
            // simply skipped.
            if (editor.nameEdit != null && editor.nameEdit.isFocused()) {
               ((InputMethodManager)editor.getSystemService("input_method")).hideSoftInputFromWindow(editor.nameEdit.getWindowToken(), 0);
               editor.nameEdit.clearFocus();
            }

            if (editor.webAddressEdit != null && editor.webAddressEdit.isFocused()) {
               ((InputMethodManager)editor.getSystemService("input_method")).hideSoftInputFromWindow(editor.webAddressEdit.getWindowToken(), 0);
               editor.webAddressEdit.clearFocus();
            }

            // The dialog starts from editor.defaultColor, not from the color panel's current
            // color.
            int initialColor = editor.defaultColor;
            ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
            builder.setDialogType(1);
            builder.setDialogId(2000);
            builder.setSelectedButtonText(android.R.string.ok);
            builder.setColorShape(1);
            builder.setPresets(ColorPickerDialog.MATERIAL_COLORS);
            builder.setShowAlphaSlider(true);
            builder.setAllowPresets(true);
            builder.setAllowCustom(true);
            builder.setPresetsButtonText(StringResourceIds.lec_color_palette);
            builder.setCustomButtonText(StringResourceIds.lec_custom_colors);
            builder.setShowColorShades(true);
            builder.setColor(initialColor);
            // The tag string names the dialog fragment inside the editor's fragment manager.
            builder.create().show(editor.getSupportFragmentManager(), "color-picker-dialog");
            break;
         case 5:
            ButtonItem item = editor.buttonItem;
            int textIndex = ActivityCustomTextSettings.DEFAULT_INDEX;
            Intent intent = new Intent(editor, ActivityCustomTextSettings.class);
            // The whole item is sent in the intent. Request code 3000 lets the editor tell this
            // result apart when the settings screen returns.
            intent.putExtra("extra_button_item", item);
            editor.startActivityForResult(intent, 3000);
            break;
         case 6:
            // Mirrors the default case, but for the web address field's end icon.
            editor.webAddressLayout.setEndIconDrawable(null);
            editor.webAddressLayout.setEndIconVisible(false);
            editor.applyChanges();
            editor.updateWebAddressLayout(false);
            break;
         case 7:
            // Restores the web address from the item's package name, URI-decoded. Unlike case 1,
            // this path never calls applyChanges.
            editor.webAddressEdit.setText(Uri.decode(editor.buttonItem.getPackageName()));
            editor.webAddressLayout.setStartIconDrawable(null);
            editor.webAddressLayout.setStartIconVisible(false);
            editor.updateWebAddressLayout(false);
            break;
         default:
            editor.nameLayout.setEndIconDrawable(null);
            editor.nameLayout.setEndIconVisible(false);
            editor.applyChanges();
            editor.updateNameLayout(false);
      }

   }
}

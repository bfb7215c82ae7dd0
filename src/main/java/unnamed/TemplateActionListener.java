package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;

/**
 * Click listener for template item actions in the list.
 *
 * Handles actions for template items:
 * - Apply: Shows the apply dialog or opens the template in the editor, depending on the screen mode.
 * - Delete: Deletes the template after confirmation.
 * - Click: Opens the template in the editor.
 */
public final class TemplateActionListener implements View.OnClickListener {

    public final ActionOwner owner;
    public final TemplateItem item;
    public final int action;

    /**
     * @param owner the owner giving access to the templates screen
     * @param item the template item this listener is bound to
     * @param action 0 to apply, 1 to delete, any other value to open the template
     */
    public TemplateActionListener(ActionOwner owner, TemplateItem item, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionOwner adapter = this.owner;

        int actionType = this.action;
        TemplateItem templateItem = this.item;

        // 0 applies, 1 deletes, and any other value opens the editor.
        switch (actionType) {
            case 0:
                // Apply
                ActivityMenuTemplates activity = (ActivityMenuTemplates) adapter.host.delegate;
                // Each branch casts the host delegate to ActivityMenuTemplates and throws
                // ClassCastException for any other host.
                final String title = templateItem.title;

                int mode = activity.mode;

                // Mode 1 asks for confirmation, mode 0 opens the editor directly, and any other
                // mode ignores the tap.
                if (mode == 1) {
                    // Confirm applying, with an option to also apply the items
                    AlertDialogBuilder dialog = new AlertDialogBuilder();
                    dialog.setTitle(StringResourceIds.lec_apply_template_title);
                    dialog.setMessage(activity.getString(StringResourceIds.lec_apply_template_desc, title));
                    dialog.setCancelable(true);
                    View customView = activity.getLayoutInflater().inflate(LayoutRes.dialog_apply_template, null);
                    final CheckBox applyCheckbox = customView.findViewById(ResourceIds.checkbox_apply_items);
                    customView.findViewById(ResourceIds.row_apply_items).setOnClickListener(new ClickListener(applyCheckbox, 9));
                    // Starts unchecked on every show, so the items are applied only when the user
                    // ticks the box.
                    applyCheckbox.setChecked(false);
                    dialog.customView = customView;
                    // The dispatcher gets the checkbox itself, together with the activity and the
                    // item.
                    dialog.setPositiveButton(StringResourceIds.lec_nv_button_apply, new ActionDispatcher(applyCheckbox, activity, templateItem, 2), true);
                    dialog.setNegativeButton(android.R.string.cancel, new ActionListener(12));
                    // The tag identifies this dialog in the fragment manager.
                    dialog.show(activity.getSupportFragmentManager(), "apply_template");
                } else if (mode == 0) {
                    // Open the template in the editor
                    Intent intent = new Intent(activity, ActivityMenuEditor.class);
                    // These extras match the default branch. Keep the two sets in step.
                    intent.putExtra("id", templateItem.id);
                    intent.putExtra("title", title);
                    intent.putExtra("folder", templateItem.isFolder);
                    intent.putExtra("isTemplate", true);
                    activity.startActivity(intent);
                    return;
                } else {
                    return;
                }
                // After the dialog is shown, nothing else happens until the user answers.
                break;
            case 1:
                // Delete: Show confirmation dialog before deleting the template
                activity = (ActivityMenuTemplates) adapter.host.delegate;
                int templateMode = ActivityMenuTemplates.DEFAULT_MODE;

                AlertDialogBuilder deleteDialog = new AlertDialogBuilder();
                deleteDialog.setTitle(StringResourceIds.lec_title_delete_confirm);
                deleteDialog.setMessage(activity.getString(StringResourceIds.lec_msg_delete_confirm_format, templateItem.title));
                deleteDialog.setPositiveButton(StringResourceIds.lec_nv_button_delete, new ActionHandler3(8, templateItem, activity), true);
                deleteDialog.setNegativeButton(android.R.string.cancel, new ActionListener(12));
                // The template is deleted only from the positive button's handler, never directly
                // on this tap.
                deleteDialog.show(activity.getSupportFragmentManager(), "delete_template");

                break;
            default:
                // Click: Open the template in the editor
                activity = (ActivityMenuTemplates) adapter.host.delegate;

                // Opens the template as a template, not as a regular menu.
                Intent intent = new Intent(activity, ActivityMenuEditor.class);
                intent.putExtra("id", templateItem.id);
                intent.putExtra("title", templateItem.title);
                intent.putExtra("folder", templateItem.isFolder);
                intent.putExtra("isTemplate", true);
                activity.startActivity(intent);

                break;
        }
    }
}

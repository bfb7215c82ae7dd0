package unnamed;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * OK of the menu editor's text dialogs. Kind 1 ("save as template"): the edited menu, with the
 * menus it links to, is copied under a new template id, its preview is saved as the template's
 * thumbnail, and the template is added to the template list under the typed name. An empty name
 * keeps the dialog open.
 */
public final class DialogInputAction {
    public final ActivityMenuEditor editor;
    public final EditText input;
    public final AlertDialogBuilder dialog;
    public final int kind;

    public DialogInputAction(ActivityMenuEditor editor, EditText input, AlertDialogBuilder dialog, int kind) {
        this.editor = editor;
        this.input = input;
        this.dialog = dialog;
        this.kind = kind;
    }

    public void onConfirm() {
        String name = input.getText() == null ? "" : input.getText().toString().trim();
        if (name.isEmpty()) {
            input.setError(editor.getString(StringResourceIds.lec_template_name_hint));
            return;
        }
        long templateId = MenuSettingsMigrator.nextTemplateId();
        MenuSettingsMigrator.copyMenuData(editor.menuId, templateId, true);
        editor.saveTemplateThumbnail(templateId);
        ArrayList list = new ArrayList<>((Collection) MenuSettingsMigrator.loadTemplates());
        list.add(new TemplateItem(editor.isFolder, name, templateId, System.currentTimeMillis()));
        SharedPreferences.Editor prefs = AppHelper.appContext.getSharedPreferences("MenuTemplates", 0).edit();
        prefs.putString("TemplateList", MenuSettingsMigrator.gson.toJson(list));
        prefs.apply();
        AppHelper.showShortToast(editor, editor.getString(StringResourceIds.lec_save_as_template_success));
        dialog.dismissAllowingStateLoss();
    }
}

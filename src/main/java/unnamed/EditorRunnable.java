package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * Delayed work of ActivityMenuEditor, chosen by kind: 0 saves the template's preview thumbnail,
 * 1 makes the floating button drop its current menu so it is built again from the edited
 * settings, 2 lays the preview out again once a banner area has collapsed.
 */
public final class EditorRunnable implements Runnable {
    public final ActivityMenuEditor editor;
    public final int kind;

    public EditorRunnable(ActivityMenuEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        ActivityMenuEditor editor = this.editor;
        switch (kind) {
            case 0:
                editor.saveTemplateThumbnail(editor.menuId);
                return;
            case 1: {
                Intent intent = new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CURRENT_ALL_MENU");
                intent.putExtra("fromFbButtonId", editor.fbButtonId);
                BroadcastQueue.from(AppHelper.appContext).send(intent);
                return;
            }
            default:
                if (!editor.isFinishing() && editor.binding != null) {
                    editor.resizePreview(false);
                }
        }
    }
}

package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.BaseActivity;

/**
 * Back handling by kind: 0 is every BaseActivity's own (its finishWithFade, which screens
 * override to close a search first); 1 is the template grid, where back from the manage mode of a
 * screen opened in library mode returns to the library mode, and otherwise closes the screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final BaseActivity activity;
    public final int kind;

    public BackPressedCallback(BaseActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1) {
            ActivityMenuTemplates templates = (ActivityMenuTemplates) activity;
            if (templates.getIntent().getIntExtra("mode", ActivityMenuTemplates.DEFAULT_MODE) == 1 && templates.mode == 0) {
                templates.toggleMode();
            } else {
                templates.finish();
            }
            return;
        }
        activity.finishWithFade();
    }
}

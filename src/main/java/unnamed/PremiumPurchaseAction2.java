/*
 * Runs one of three premium-related actions, chosen by kind, when invoked with no arguments. Each
 * action updates a dialog-open state and then opens a store page or a premium screen. It always
 * returns Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumPurchaseAction2 implements Function0 {
    public final int kind;
    public final Activity activity;
    public final MutableState state;

    public PremiumPurchaseAction2(Activity activity, MutableState state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState isOpenDialog = this.state;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                isOpenDialog.setValue(Boolean.TRUE);
                // The market page call does not take activity, yet it runs only when an activity
                // is present.
                if (activity != null) {
                    AppHelper.openMarketPageForApp("com.example.premiumapp");
                }
                return unit;
            case 1:
                bool = Boolean.FALSE;
                isOpenDialog.setValue(bool);
                PremiumScreenLauncher.start(activity, "todo_list", null, false);
                return unit;
            default:
                bool = Boolean.FALSE;
                isOpenDialog.setValue(bool);
                if (activity != null) {
                    PremiumScreenLauncher.start(activity, "wallpaper", null, false);
                }
                return unit;
        }
    }
}

package unnamed;

import android.app.Activity;

/**
 * After the user comes back from redeeming a Play code: the premium screen is opened, which
 * queries the purchases again and so picks up what the code unlocked.
 */
public final class RedeemFlow {
    private RedeemFlow() {
    }

    public static void open(Activity activity, boolean fromRedeemPage) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogUtil.openPurchase(activity, fromRedeemPage ? "redeem_code" : "", "", false);
    }
}

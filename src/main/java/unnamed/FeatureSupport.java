package unnamed;

import android.content.pm.PackageManager;

/** What this build of the app offers. */
public final class FeatureSupport {
    /** The free edition (applicationId com.obvania.buttonmaster.free). */
    public static final long APP_TYPE_FREE = 0L;

    private FeatureSupport() {
    }

    public static long getAppType() {
        return APP_TYPE_FREE;
    }

    /** Coffee is bought through Google Play billing, so it needs the Play Store app. */
    public static boolean isCoffeePurchaseSupported() {
        try {
            AppHelper.appContext.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

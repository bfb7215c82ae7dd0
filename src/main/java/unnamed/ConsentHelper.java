package unnamed;

import android.app.Activity;

import com.appodeal.consent.ConsentManager;

/**
 * Ads consent for the main page's privacy-choices item. createConsentInfo asks the consent SDK
 * whether ads may be shown, which makes it load the consent information first; the main page then
 * reads ConsentManager's status.
 */
public final class ConsentHelper {
    private ConsentHelper() {
    }

    public static boolean createConsentInfo(Activity activity) {
        return activity != null && ConsentManager.canShowAds();
    }
}

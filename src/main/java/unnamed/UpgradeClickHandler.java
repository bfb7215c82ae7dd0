package unnamed;

import com.obvania.buttonmaster.ui.BaseActivity;

/**
 * OK of the "remove ad" dialog that DeviceHelper.onClosed shows to a free user who closes a
 * screen's banner: opens the premium screen on the ad-free feature. selfPromo tells that the
 * closed banner was the app's own promotion (ad type 100); it only names the source.
 */
public final class UpgradeClickHandler implements Runnable {
    public final boolean selfPromo;
    public final BaseActivity activity;

    public UpgradeClickHandler(boolean selfPromo, BaseActivity activity) {
        this.selfPromo = selfPromo;
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogUtil.openPremium(activity, selfPromo ? "self_promo_ad" : "banner_ad",
                activity.getString(StringResourceIds.lec_premium_feature_ad_free), false);
    }
}

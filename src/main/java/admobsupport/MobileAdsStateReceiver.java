package admobsupport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.ad.admob.AdMobLunaView;

/**
 * Once the SDK has started, runs the slot's app open load that waited for it.
 */
public final class MobileAdsStateReceiver extends BroadcastReceiver {
    private final AdMobLunaView view;

    public MobileAdsStateReceiver(AdMobLunaView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AdMobLunaView.ACTION_INIT_MOBILE_ADS_COMPLETE.equals(intent.getAction())) {
            view.showPendingAds();
        }
    }
}

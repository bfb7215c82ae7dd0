/*
 * Runs when the SDK reports that initialization is complete. It ignores the status and broadcasts
 * ACTION_INIT_MOBILE_ADS_COMPLETE in-process through LocalBroadcastManager, where
 * MobileAdsStateReceiver listens for it.
 */
package admobsupport;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.obvania.ad.admob.AdMobLunaView;

/**
 * Tells every AdMob slot in the process that the SDK has started.
 */
public final class SdkInitListener implements OnInitializationCompleteListener {
    private final Context context;

    public SdkInitListener(Context context) {
        // Keeps the application context, so an Activity passed in is not held until the SDK calls
        // back.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(AdMobLunaView.ACTION_INIT_MOBILE_ADS_COMPLETE));
    }
}

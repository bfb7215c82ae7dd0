package listeners;

import com.facebook.ads.AudienceNetworkAds;

import fb.FbAdsConfig;

/**
 * Kind 2 records the end of the Audience Network start, so waiting slots load.
 */
public final class SdkInitListener implements AudienceNetworkAds.InitListener {
    public final int kind;

    public SdkInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        FbAdsConfig.sdkInitialized.set(result.isSuccess());
    }
}

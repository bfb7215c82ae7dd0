/*
 * Reports each earned reward to the slot listener as a bare onRewarded call. The RewardItem's type
 * and amount are not passed on, and nothing happens without a listener.
 */
package admobsupport;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.obvania.ad.admob.AdMobLunaView;

public final class OnUserEarnedRewardListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    private final AdMobLunaView view;

    public OnUserEarnedRewardListener(AdMobLunaView view) {
        this.view = view;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        if (view.mLunaViewListener != null) {
            view.mLunaViewListener.onRewarded();
        }
    }
}

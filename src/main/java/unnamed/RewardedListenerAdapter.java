/*
 * Receives Smaato client-side-mediation rewarded-ad callbacks and relays the close event to the
 * RewardedAdDelegate given at construction, by passing that delegate to the static
 * RewardedAdDelegate.e and calling onAdClosed on the result.
 */
package unnamed;

import com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;

public final class RewardedListenerAdapter implements RewardedCsmDelegate.CsmRewardedListener {

    /**
     * Set once in the constructor; the same delegate is used for every relayed close event.
     */
    public final RewardedAdDelegate delegate;

    public RewardedListenerAdapter(RewardedAdDelegate rewardedAdDelegate) {
        this.delegate = rewardedAdDelegate;
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdClosed() {
        RewardedAdDelegate.e(this.delegate).onAdClosed();
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdError() {
        throw null;
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdImpressed() {
        throw null;
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdReward() {
        throw null;
    }

    @Override // com.smaato.sdk.rewarded.model.csm.RewardedCsmDelegate.CsmRewardedListener
    public final void onAdStarted() {
        throw null;
    }
}

/*
 * Passes its own store name to PremiumFlagStore and reports that store's flag as the subscription
 * flag.
 */
package unnamed;

import android.content.Context;

/**
 * Premium through a subscription (monthly or yearly).
 */
public final class SubPremiumStateRepository extends PremiumFlagStore implements BillingSource {
    public SubPremiumStateRepository(Context context) {
        super(context, "sub_premium_state");
    }

    @Override
    public int getSubscriptionFlag() {
        return getFlag();
    }
}

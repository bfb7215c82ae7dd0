/*
 * Keeps the lifetime-purchase premium flag in a PremiumFlagStore named "onetime_premium_state";
 * getLifetimeFlag returns that stored flag unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * Premium through a one-time (lifetime) purchase.
 */
public final class OneTimePremiumStateRepository extends PremiumFlagStore implements PurchaseQueryHost {
    public OneTimePremiumStateRepository(Context context) {
        super(context, "onetime_premium_state");
    }

    @Override
    public int getLifetimeFlag() {
        return getFlag();
    }
}

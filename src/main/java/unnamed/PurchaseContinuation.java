/*
 * Holds resume state for BillingRepository.processPurchases: invokeSuspend saves the result, sets
 * label's sign bit while keeping its lower bits, and calls processPurchases again with null and
 * this object.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;

public final class PurchaseContinuation extends aw1 {
    public final BillingRepository owner;
    public Object result;
    public int label;
    public Iterator iterator;
    public Purchase purchase;

    public PurchaseContinuation(final BillingRepository owner2, final aw1 completion) {
        super(completion);
        owner = owner2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return BillingRepository.processPurchases(
                owner, null, this);
    }
}

/*
 * Function0 whose invoke does one of three things by mode, reading four untyped slots. Mode 0
 * handles a premium tap from the purchase status, mode 1 runs a callback and then launches a
 * delayed-call coroutine, and any other mode hands its slots to WorkForegroundUpdater.a and
 * returns that result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.WorkForegroundUpdater;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumPurchaseAction implements Function0 {
    public final int mode;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public PremiumPurchaseAction(Function0 arg0, CoroutineScope arg1, ListenerSource arg2, RetryTarget arg3) {
        this.mode = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Stores its first argument in arg1 and its second in arg0, so mode 0 expects (status,
     * callback, activity, cell) and the default mode (updater, id, info, context).
     */
    public PremiumPurchaseAction(Object arg0, Object arg1, Object arg2, Object arg3, int i) {
        this.mode = i;
        this.arg1 = arg0;
        this.arg0 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                final PurchaseStatus purchaseStatus = (PurchaseStatus) this.arg1;
                final Function0 function0 = (Function0) this.arg0;
                Activity activity = (Activity) this.arg2;
                final Cell cell = (Cell) this.arg3;
                PurchaseStatus purchaseStatus2 = PurchaseStatus.MONTH_SUBSCRIBED;
                // Monthly or yearly subscribers skip the purchase path and only set the cell to
                // false.
                if (purchaseStatus != purchaseStatus2 && purchaseStatus != PurchaseStatus.YEAR_SUBSCRIBED) {
                    // A boolean from ServiceHolder, false when absent, chooses between the
                    // callback and opening the store page for another package; with it off and no
                    // activity nothing happens.
                    if (ServiceHolder.getInstance().getBoolean("v1_premium_purchase_support", false)) {
                        function0.invoke();
                    } else if (activity != null) {
                        AppHelper.openMarketPageForApp("com.obvania.buttonmasterpaid");
                    }
                } else {
                    cell.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                final Function0 function02 = (Function0) this.arg0;
                CoroutineScope coroutineScope = (CoroutineScope) this.arg1;
                ListenerSource listenerSource = (ListenerSource) this.arg2;
                RetryTarget retryTarget = (RetryTarget) this.arg3;
                // The callback runs synchronously before the coroutine is launched.
                function02.invoke();
                CoroutineLauncher.launch(coroutineScope, null, null, new DelayedCallContinuation(listenerSource, retryTarget, null, 1), 3);
                return Unit.INSTANCE;
            default:
                return WorkForegroundUpdater.a((WorkForegroundUpdater) this.arg1, (UUID) this.arg0, (ForegroundInfo) this.arg2, (Context) this.arg3);
        }
    }
}

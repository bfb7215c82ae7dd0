/*
 * No-argument action that sets a stored cell to a fixed purchase status. For any kind other than
 * 0, it first opens the market page for the app's own package.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int kind;
    public final PurchaseStatus value;
    public final Cell state;

    public StateSetterAction(PurchaseStatus purchaseStatus, Cell cell, int i) {
        this.kind = i;
        this.value = purchaseStatus;
        this.state = cell;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Cell cell = this.state;
        PurchaseStatus purchaseStatus = this.value;
        switch (i) {
            case 0:
                cell.setValue(purchaseStatus);
                return unit;
            default:
                // The market page is opened before the value is set, so if opening throws, the
                // cell keeps its old value.
                AppHelper.openMarketPageForApp(AppHelper.appContext.getPackageName());
                cell.setValue(purchaseStatus);
                return unit;
        }
    }
}

/*
 * Function0 that returns its list unchanged when the code is 0; for any other code it returns the
 * result of the imported ad view class's static b method on that list.
 */
package unnamed;

import io.bidmachine.iab.mraid.MraidAdView;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final int switching_field;
    public final List items;

    public ListSupplier(List list, int i) {
        this.switching_field = i;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switching_field;
        List list = this.items;
        // The code 0 path returns the same list instance on every call.
        switch (i) {
            case 0:
                break;
            default:
                list = MraidAdView.b(list);
                break;
        }
        return list;
    }
}

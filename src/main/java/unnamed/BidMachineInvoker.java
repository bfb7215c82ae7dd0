/*
 * Wraps a kind and a flag as a one-argument Kotlin function that forwards both, with the argument
 * cast to A, to one of three static BidMachine calls.
 */
package unnamed;

import io.bidmachine.BidMachine;
import io.bidmachine.internal.A;

import kotlin.jvm.functions.Function1;

public final class BidMachineInvoker implements Function1 {
    public final int kind;
    public final Boolean flag;

    public BidMachineInvoker(int kind, Boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 pick their own call, and every other value, negatives included, takes the
        // third.
        switch (this.kind) {
            case 0:
                return BidMachine.s(this.flag, (A) obj);
            case 1:
                return BidMachine.j(this.flag, (A) obj);
            default:
                return BidMachine.i(this.flag, (A) obj);
        }
    }
}

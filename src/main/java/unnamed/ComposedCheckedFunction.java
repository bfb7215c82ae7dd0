/*
 * Composes two CheckedFunction instances: apply_2 passes the input through inner, then passes that
 * result to outer.
 */
package unnamed;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class ComposedCheckedFunction implements CheckedFunction {
    public final CheckedFunction inner;
    public final CheckedFunction outer;

    public final int variant;

    public ComposedCheckedFunction(CheckedFunction outerFunction, CheckedFunction innerFunction, int variant) {
        this.variant = variant;
        this.outer = outerFunction;
        this.inner = innerFunction;
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public final Object apply_2(Object obj) throws Exception {
        // Every variant value takes the same path, and an exception thrown by inner stops the call
        // before outer runs.
        switch (this.variant) {
            case 0:
                return this.outer.apply_2(this.inner.apply_2(obj));
            default:
                return this.outer.apply_2(this.inner.apply_2(obj));
        }
    }
}

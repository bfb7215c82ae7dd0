package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * A consumer picked by kind. Kind 8 runs the Runnable it is given.
 */
public final class NullHandler implements Consumer {
    public final int kind;

    public NullHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 8) {
            ((Runnable) value).run();
        }
    }
}

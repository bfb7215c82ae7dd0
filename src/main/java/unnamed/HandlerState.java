/*
 * Plain mutable holder pairing an Android Handler with a ViewState.
 */
package unnamed;

import android.os.Handler;

public final class HandlerState {
    public Handler handler;
    public ViewState state;
}

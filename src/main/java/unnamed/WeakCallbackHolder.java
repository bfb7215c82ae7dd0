/*
 * Holds a CallbackTarget only through a WeakReference, so this holder alone never keeps it
 * reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder extends CallbackHolderBase {
    public final WeakReference reference;

    public WeakCallbackHolder(CallbackTarget ic) {
        this.reference = new WeakReference(ic);
    }
}

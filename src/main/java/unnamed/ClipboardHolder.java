/*
 * Looks up the system clipboard service once, at construction, and keeps it in a public final
 * field.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHolder implements ClipboardAccess {
    public final ClipboardManager clipboardManager;

    public ClipboardHolder(Context context) {
        Object systemService = context.getSystemService("clipboard");
        // Calling getClass on a null service throws NullPointerException here, before the cast.
        systemService.getClass();
        this.clipboardManager = (ClipboardManager) systemService;
    }
}

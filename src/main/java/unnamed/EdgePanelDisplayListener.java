/*
 * Keeps the edge views placed for the current screen: when a display change is reported, the
 * manager repositions them, and added or removed displays are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;

/** Places the edge views again when the display changes (rotation or size). */
public final class EdgePanelDisplayListener implements DisplayManager.DisplayListener {
    public final EdgePanelManager manager;
    public final int kind;

    public EdgePanelDisplayListener(EdgePanelManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // Runs for every display id, not only the default display.
        manager.refreshViewPositions();
    }
}

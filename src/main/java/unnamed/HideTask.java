package unnamed;

/**
 * Finishes hiding a floating menu once its hide animation had time to end (kind 5), in case the
 * animation's end was never reported.
 */
public final class HideTask implements Runnable {
    public final FloatingMenu menu;
    public final boolean closeAll;
    public final int kind;

    public HideTask(FloatingMenu menu, boolean closeAll, int kind) {
        this.menu = menu;
        this.closeAll = closeAll;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (menu.hideTask == this) {
            menu.hideTask = null;
        }
        menu.close(closeAll);
    }
}

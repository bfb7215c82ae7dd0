/*
 * Runnable that hands its stored view and action to one of three static y1 methods, chosen by
 * kind: 0 calls i, 1 calls j, and any other value calls d.
 */
package unnamed;

public final class AdViewRunnable2 implements Runnable {
    public final int kind;
    public final com.applovin.impl.adview.g view;
    public final Runnable action;

    public AdViewRunnable2(com.applovin.impl.adview.g gVar, Runnable action, int kind) {
        this.kind = kind;
        this.view = gVar;
        this.action = action;
    }

    @Override
    public final void run() {
        // kind is final and set in the constructor, so each instance always takes the same branch.
        switch (this.kind) {
            case 0:
                com.applovin.impl.y1.i(this.view, action);
                return;
            case 1:
                com.applovin.impl.y1.j(this.view, action);
                return;
            default:
                com.applovin.impl.y1.d(this.view, action);
                return;
        }
    }
}

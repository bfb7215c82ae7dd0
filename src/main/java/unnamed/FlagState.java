/*
 * Holds a mode and two flags, which its only constructor fixes at zero and false.
 */
package unnamed;

public final class FlagState {
    public final int mode;
    public final boolean enabled;
    public final boolean visible;

    public FlagState() {
        this.mode = 0;
        this.enabled = false;
        this.visible = false;
    }
}

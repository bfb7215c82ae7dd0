package unnamed;

/**
 * Where the premium screen was last opened from; purchases made there are reported with it.
 */
public final class ResolvedAction {
    public static volatile String purchaseSource = "unknown";

    private ResolvedAction() {
    }
}

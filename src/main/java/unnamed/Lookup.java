package unnamed;

/**
 * A shared constant of one kind, kept by RestoreStaging (kind 6). The version-dependent helpers
 * that extend it (text and gesture helpers of bundled libraries) are not part of the build.
 */
public class Lookup {
    public final int kind;

    public Lookup(int kind) {
        this.kind = kind;
    }
}

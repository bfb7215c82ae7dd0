package unnamed;

/**
 * One text part of a scan result (ScanResultHandler stores a URL bookmark's title in it, kind 2),
 * saved with the result as JSON.
 */
public final class Phone {
    public final int kind;
    public String value;

    public Phone(int kind) {
        this.kind = kind;
    }
}

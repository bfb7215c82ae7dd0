package unnamed;

/** The app's signing checksum as last recorded at start, written under lock. */
public final class ChecksumHolder {

    public static final Object lock = new Object();
    public static String checksum;

    private ChecksumHolder() {
    }
}

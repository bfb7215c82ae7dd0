package unnamed;

/** The Wi-Fi part of a scan result: the network's password, saved with the result as JSON. */
public final class Note {
    public String value;
}

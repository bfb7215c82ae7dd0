/*
 * Pairs a name with a byte array, keeping the array reference exactly as passed in.
 */
package unnamed;

public final class NamedPayload {
    public final String name;
    public final byte[] payload;

    public NamedPayload(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}

package unnamed;

/**
 * Lower-case hex digits and the one shared buffer that DeviceHelper.computeDigest (Glide's safe
 * disk-cache key) fills with a SHA-256 digest, two digits a byte: 64 chars.
 */
public final class HexChars {
    public static final char[] digits = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];

    private HexChars() {
    }
}

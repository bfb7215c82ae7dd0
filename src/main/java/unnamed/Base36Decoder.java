package unnamed;

import java.util.Arrays;

public abstract class Base36Decoder {
    // Maps ASCII digits and letters (either case) to 0..35; every other entry is -1.
    public static final byte[] decodeTable;

    static {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        int letter = 0;
        // ASCII '0'..'9' sit at 48..57 and map to 0..9.
        for (int digit = 0; digit < 10; digit++) {
            table[digit + 48] = (byte) digit;
        }
        // 'A'..'Z' (65..90) and 'a'..'z' (97..122) share 10..35, so decoding ignores case.
        for (; letter < 26; letter++) {
            byte value = (byte) (letter + 10);
            table[letter + 65] = value;
            table[letter + 97] = value;
        }
        decodeTable = table;
    }
}

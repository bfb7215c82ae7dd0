/*
 * Writes a string as a double-quoted JSON string literal, escaping characters through a lookup
 * table that is built when the class loads. Control characters below 32 become backslash-u escapes
 * with four hex digits. Tab, backspace, newline, carriage return and form feed get short escapes
 * instead, and the quote and the backslash get a backslash before them.
 */
package unnamed;

public abstract class JsonEscaper {
    public static final byte[] escapeFlags;
    public static final String[] escapeTable;

    static {
        // The table has 93 slots so that the highest escaped character, the backslash (92), fits;
        // characters with a null slot or a code of 93 and above are copied as they are.
        String[] table = new String[93];
        int flagIndex = 0;
        for (int i = 0; i < 32; i++) {
            // i >> 12 and i >> 8 are 0 for every i below 32, so 31 gives the digits 0, 0, 1, f.
            table[i] = "\\u" + toHexDigit(i >> 12) + toHexDigit(i >> 8) + toHexDigit(i >> 4) + toHexDigit(i);
        }
        // These run after the loop so the short escapes replace the hex forms for 8, 9, 10, 12 and
        // 13.
        table[34] = "\\\"";
        table[92] = "\\\\";
        table[9] = "\\t";
        table[8] = "\\b";
        table[10] = "\\n";
        table[13] = "\\r";
        table[12] = "\\f";
        escapeTable = table;
        byte[] flags = new byte[93];
        while (flagIndex < 32) {
            flags[flagIndex] = 1;
            flagIndex++;
        }
        flags[34] = 34;
        flags[92] = 92;
        flags[9] = 116;
        flags[8] = 98;
        flags[10] = 110;
        flags[13] = 114;
        flags[12] = 102;
        escapeFlags = flags;
    }

    public static final void appendQuoted(StringBuilder builder, String value) {
        // Forces a NullPointerException for a null value before anything is appended.
        value.getClass();
        builder.append('\"');
        int length = value.length();
        int start = 0;
        for (int index = 0; index < length; index++) {
            char ch = value.charAt(index);
            String[] table = escapeTable;
            // Plain runs are not copied char by char: the text since the last escape is appended
            // in one call just before each escape, and start then moves past it.
            if (ch < table.length && table[ch] != null) {
                builder.append((CharSequence) value, start, index);
                builder.append(table[ch]);
                start = index + 1;
            }
        }
        // With no escapes start is still 0 and the whole value is appended at once; otherwise only
        // the tail after the last escape is left. The input a"b yields a, backslash-quote, b
        // inside the outer quotes.
        if (start != 0) {
            builder.append((CharSequence) value, start, value.length());
        } else {
            builder.append(value);
        }
        builder.append('\"');
    }

    public static final char toHexDigit(int i) {
        // Only the low four bits count; 0 to 9 map to the characters 0 to 9, and 10 to 15 map to
        // the lower-case letters a to f.
        int digit = i & 15;
        if (digit < 10) {
            digit += 48;
        } else {
            digit += 87;
        }
        return (char) digit;
    }
}

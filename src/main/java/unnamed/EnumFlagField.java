/*
 * Reads an enum-like value stored in a bit range of an int flags word. The constructor sizes the
 * range from the entry count, and valueOf masks and shifts the flags, then returns the entry whose
 * getNumber matches.
 */
package unnamed;

public final class EnumFlagField extends FlagField {
    public final NumberProvider[] enumEntries;

    public EnumFlagField(int offset, NumberProvider[] enumEntries) {
        super(offset, bitWidthOf(enumEntries), 0, (byte) 0);
        this.enumEntries = enumEntries;
    }

    // number of bits needed to store the highest entry index
    private static int bitWidthOf(NumberProvider[] enumEntries) {
        if (enumEntries == null) {
            CoroutineErrors.nullArgument("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
            throw null;
        }
        int length = enumEntries.length;
        // Five entries give maxIndex 4 (binary 100), and the scan down from bit 31 stops at bit 2,
        // so the width is 3. One or two entries give 1.
        int result = 1;
        int maxIndex = length - 1;
        if (maxIndex != 0) {
            int bit = 31;
            while (true) {
                if (bit < 0) {
                    ErrorMessages.fail(enumEntries.getClass(), "Empty enum: ");
                    throw null;
                }
                if ((1 << bit & maxIndex) != 0) {
                    result = bit + 1;
                    break;
                }
                bit--;
            }
        }
        return result;
    }

    public final Object valueOf(int flags) {
        int mask = (1 << bitWidth) - 1;
        int shift = offset;
        // With offset 3 and width 2, mask is 3, and flags 24 yield (24 & 24) >> 3 = 3. If no entry
        // has that number, null is returned.
        int value = (flags & (mask << shift)) >> shift;
        for (NumberProvider entry : this.enumEntries) {
            if (entry.getNumber() == value) {
                return entry;
            }
        }
        return null;
    }
}

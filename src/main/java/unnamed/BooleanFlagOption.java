/*
 * Immutable boolean option that records a value and whether it was set explicitly. Equality and
 * hashing use both fields, so an unset option never equals an explicit false.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanFlagOption extends OptionBase {

    public static final String FIELD_FIRST = Integer.toString(1, 36);
    public static final String FIELD_SECOND = Integer.toString(2, 36);
    public static final ProxyDispatcher CREATOR = new ProxyDispatcher(24);
    public final boolean isExplicit;
    public final boolean value;

    /**
     * Explicit form: isExplicit is true and value is the given flag. For example, new
     * BooleanFlagOption(false) differs from new BooleanFlagOption() only in isExplicit.
     */
    public BooleanFlagOption(boolean z) {
        this.isExplicit = true;
        this.value = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BooleanFlagOption) {
            BooleanFlagOption booleanFlagOption = (BooleanFlagOption) obj;
            if (this.value == booleanFlagOption.value && this.isExplicit == booleanFlagOption.isExplicit) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isExplicit), Boolean.valueOf(this.value)});
    }

    /**
     * Unset form: both fields are false.
     */
    public BooleanFlagOption() {
        this.isExplicit = false;
        this.value = false;
    }
}

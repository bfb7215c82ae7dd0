/*
 * Pairs an int index with a label, and defines equality and hashing by the index and the label's
 * string text rather than by the CharSequence object.
 */
package unnamed;

import java.util.Arrays;

public final class IndexedLabel {

    public final int index;

    public final CharSequence label;

    public IndexedLabel(int index, CharSequence label) {
        this.index = index;
        this.label = label;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.index), this.label != null ? this.label.toString() : null});
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexedLabel)) {
            return false;
        }
        IndexedLabel other = (IndexedLabel) obj;
        if (this.index != other.index) {
            return false;
        }
        CharSequence otherLabel = other.label;
        // Labels are compared as strings, so different CharSequence types with the same text are
        // equal, and two null labels are equal to each other.
        String thisText = this.label != null ? this.label.toString() : null;
        String otherText = otherLabel != null ? otherLabel.toString() : null;
        return (thisText == null && otherText == null) || (thisText != null && thisText.equals(otherText));
    }
}

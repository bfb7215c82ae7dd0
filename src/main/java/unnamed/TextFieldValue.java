/*
 * Holds a text with its selection and an optional composition range. At construction both ranges
 * are stored as packed longs passed through OffsetPacker.coerceRange against the text length. copy
 * builds a new value from an old one under a bit mask. Equality, hashing and toString cover all
 * three fields. The int-and-String constructor wraps the text in AnnotatedText and can make the
 * text empty or reset the selection.
 */
package unnamed;

import java.util.Objects;

public final class TextFieldValue {
    public final AnnotatedText annotatedText;
    /**
     * Null when there is no composition.
     */
    public final TextRange composition;
    /**
     * Packed range with the start in the high 32 bits and the end in the low 32 bits, as TextRange
     * reads it.
     */
    public final long selection;

    public TextFieldValue(AnnotatedText annotatedString, long selection2, TextRange composition2) {
        this.annotatedText = annotatedString;
        this.selection = OffsetPacker.coerceRange(annotatedString.text.length(), selection2);
        TextRange composition3 = null;
        if (composition2 != null) {
            long a = composition2.packed;
            long coerceIn = OffsetPacker.coerceRange(annotatedString.text.length(), a);
            composition3 = new TextRange(coerceIn);
        }
        this.composition = composition3;
    }

    /**
     * Each set mask bit keeps the old field: bit 0 text, bit 1 selection, bit 2 composition. A
     * clear bit takes the new text or selection, but for composition it gives null, since no new
     * composition is passed. For example, mask 5 keeps text and composition and takes
     * newSelection. The constructor then coerces the ranges again.
     */
    public static TextFieldValue copy(TextFieldValue textFieldValue, AnnotatedText newAnnotatedString, long newSelection, int mask) {
        AnnotatedText annotatedText2;
        long selection2;
        TextRange composition2;
        if ((mask & 1) != 0) {
            annotatedText2 = textFieldValue.annotatedText;
        } else {
            annotatedText2 = newAnnotatedString;
        }
        if ((mask & 2) != 0) {
            selection2 = textFieldValue.selection;
        } else {
            selection2 = newSelection;
        }
        if ((mask & 4) != 0) {
            composition2 = textFieldValue.composition;
        } else {
            composition2 = null;
        }
        return new TextFieldValue(annotatedText2, selection2, composition2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextFieldValue)) return false;
        TextFieldValue textFieldValue = (TextFieldValue) other;
        // Selection is compared as raw packed longs, while composition (which may be null) and
        // text go through Objects.equals.
        if (!TextRange.areEqual(this.selection, textFieldValue.selection) || !Objects.equals(this.composition, textFieldValue.composition) || !Objects.equals((Object) this.annotatedText, (Object) textFieldValue.annotatedText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.annotatedText.hashCode() * 31;
        // Standard 31-multiplier combination. Each long range is folded to an int by xoring its
        // two halves, as in TextRange.hashCode, and a null composition adds 0.
        int stringRepresentation = (((int) (this.selection ^ (this.selection >>> 32))) + result) * 31;
        TextRange comp = this.composition;
        return stringRepresentation + (comp != null ? (int) (comp.packed ^ (comp.packed >>> 32)) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.annotatedText + "', selection=" + TextRange.describe(this.selection) + ", composition=" + this.composition + ')';
    }

    // Bit 0 of kind selects an empty text, bit 1 the default selection.
    public TextFieldValue(int kind, long selection2, String text) {
        this(new AnnotatedText((kind & 1) != 0 ? "" : text), (kind & 2) != 0 ? TextRange.ZERO : selection2, (TextRange) null);
    }
}

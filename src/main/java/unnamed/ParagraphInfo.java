/*
 * Describes one paragraph placed in a larger text: its character range, its line range and its
 * vertical span. Its methods move between the whole text's coordinates and the paragraph's own by
 * shifting character offsets by startIndex and vertical positions by top. Equality compares every
 * field by value, except the paragraph, which must be the same object.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextParagraph paragraph;
    /**
     * startIndex and endIndex bound this paragraph's characters within the whole text and serve as
     * the bounds in toLocalIndex.
     */
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    /**
     * top and bottom are vertical positions in the whole text; top is the shift used by the two
     * translate helpers.
     */
    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final FourFloatValue offsetToTop(FourFloatValue offset) {
        // The shift is packed as two floats in one long, 0 in the high 32 bits and top in the low
        // 32 bits, so only the vertical position moves, by +top.
        return offset.translate(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL));
    }

    /**
     * Shifts both packed offsets by the start index; the zero range is returned unchanged when requested.
     */
    public final long mapOffset(long offset, boolean preserveZero) {
        // The zero range is returned as it is only when preserveZero is set; otherwise it is
        // shifted like any other range.
        if (preserveZero) {
            long zero = PackedTextRange.ZERO;
            if (PackedTextRange.areEqual(offset, zero)) {
                return zero;
            }
        }
        int unspecified = PackedTextRange.UNSPECIFIED;
        int start = this.startIndex;
        // The packed offset holds a start in its high 32 bits and an end in its low 32 bits, and
        // each gets startIndex added, so with startIndex 10 the pair (2, 5) becomes (12, 15).
        return OffsetPacker.pack((int) (offset >> 32) + start, (int) (offset & 0xFFFFFFFFL) + start);
    }

    public final FourFloatValue offsetByNegativeTop(FourFloatValue offset) {
        // Same packing as offsetToTop, but with the sign of top reversed.
        float negativeTop = -this.top;
        return offset.translate(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(negativeTop) & 0xFFFFFFFFL));
    }

    public final int toLocalIndex(int index) {
        // The index is coerced with startIndex and endIndex as bounds before being made relative,
        // so in a paragraph spanning 10 to 20 the index 14 becomes 4.
        return MathUtils.coerceIn(index, this.startIndex, this.endIndex) - this.startIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParagraphInfo) {
                ParagraphInfo paragraphInfo = (ParagraphInfo) other;
                // The paragraph is compared by reference, not through its equals method.
                if (this.paragraph != paragraphInfo.paragraph) {
                    return false;
                }
                // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
                if (this.startIndex == paragraphInfo.startIndex &&
                        this.endIndex == paragraphInfo.endIndex &&
                        this.startLineIndex == paragraphInfo.startLineIndex &&
                        this.endLineIndex == paragraphInfo.endLineIndex &&
                        Float.compare(this.top, paragraphInfo.top) == 0 &&
                        Float.compare(this.bottom, paragraphInfo.bottom) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals checks, with a factor of 31 at each step;
        // paragraph.hashCode() fits the reference check, because one object always gives one hash.
        // A null paragraph throws here.
        return Float.floatToIntBits(this.bottom) +
                HashUtils.mix(this.top,
                        ((((((((this.paragraph.hashCode() * 31) + this.startIndex) * 31) +
                                this.endIndex) * 31) + this.startLineIndex) * 31) +
                                this.endLineIndex) * 31, 31);
    }

    @Override
    public final String toString() {
        TextParagraph paragraph = this.paragraph;
        int startIndex = this.startIndex;
        int endIndex = this.endIndex;
        int startLineIndex = this.startLineIndex;
        int endLineIndex = this.endLineIndex;
        float top = this.top;
        float bottom = this.bottom;
        // Builds the text in the form ParagraphInfo(name=value, ...) and hands bottom and the
        // closing parenthesis to ExceptionHelper.appendAndFinish.
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(paragraph);
        sb.append(", startIndex=");
        sb.append(startIndex);
        sb.append(", endIndex=");
        sb.append(endIndex);
        sb.append(", startLineIndex=");
        sb.append(startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(endLineIndex);
        sb.append(", top=");
        sb.append(top);
        sb.append(", bottom=");
        return ExceptionHelper.appendAndFinish(sb, bottom, ')');
    }
}

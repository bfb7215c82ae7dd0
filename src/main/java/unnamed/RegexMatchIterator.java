/*
 * Lazily splits the input text into IntRange pieces lying between the matches that the input's
 * nextMatch function reports, one piece per next call. The state field drives this: -1 means not
 * yet computed, 1 means a piece is ready and 0 means exhausted, and both hasNext and next compute
 * on demand. searchPos is where the next search starts, and it becomes -1 once the final tail
 * piece has been produced.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;

public final class RegexMatchIterator implements Iterator, MappedMarker {
    public final CharSequenceInput input;
    public int matchCount;
    public int nextStart;
    public IntRange range;
    public int searchPos;
    public int state;

    public RegexMatchIterator(CharSequenceInput charSequenceInput) {
        this.input = charSequenceInput;
        this.state = -1;
        this.searchPos = MathUtils.coerceIn(0, 0, charSequenceInput.text.length());
        this.nextStart = this.searchPos;
    }

    public final void computeNext() {
        CharSequenceInput charSequenceInput = this.input;
        CharSequence charSequence = charSequenceInput.text;
        int i = this.searchPos;
        // A negative searchPos means the tail piece was already produced, so iteration ends here.
        if (i < 0) {
            this.state = 0;
            this.range = null;
            return;
        }
        int i2 = charSequenceInput.limit;
        // With a positive limit, the call that brings the piece count up to the limit turns the
        // rest of the text into the last piece. With limit 2, the first call counts 1 and
        // searches, and the second counts 2 and returns the remainder. A search start past the
        // text's end also ends the splitting.
        if ((i2 > 0 && ++this.matchCount >= i2) || i > charSequence.length()) {
            // The tail runs from the end of the last match to the last index inclusive; it is
            // empty when the last match ended at the text's end.
            this.range = new IntRange(this.nextStart, charSequence.length() - 1, 1);
            this.searchPos = -1;
        } else {
            Pair pair = (Pair) charSequenceInput.nextMatch.invoke(charSequence, Integer.valueOf(this.searchPos));
            if (pair == null) {
                this.range = new IntRange(this.nextStart, charSequence.length() - 1, 1);
                this.searchPos = -1;
            } else {
                // From the arithmetic below, b is the match start and c is the match length.
                int intValue = ((Number) pair.b).intValue();
                int intValue2 = ((Number) pair.c).intValue();
                // The piece runs from the previous match end up to but excluding this match start;
                // in "a,b" with a match at 1 of length 1 it is 0 until 1, and nextStart becomes 2.
                this.range = MathUtils.until(this.nextStart, intValue);
                int i4 = intValue + intValue2;
                this.nextStart = i4;
                // An empty match advances one position to avoid matching the same spot again
                this.searchPos = i4 + (intValue2 != 0 ? 0 : 1);
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state != 0) {
            IntRange intRange = this.range;
            // getClass serves here only as a null check, throwing NullPointerException if no range
            // is held.
            intRange.getClass();
            this.range = null;
            // Resetting to -1 makes the next hasNext or next compute a fresh piece.
            this.state = -1;
            return intRange;
        }
        CompletionDelay.noMoreElements();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

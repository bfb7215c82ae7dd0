/*
 * Lazy sequence that skips (kind 0) or keeps (kind 1) the first count elements of a source
 * sequence. Chained drop and take calls are folded into a single wrapper or a SubSequence over the
 * original source rather than stacking wrappers, and iteration is done by DropTakeIterator.
 */
package unnamed;

import java.util.Iterator;

public final class DropTakeSequence implements Sequence, SequenceOperation {
    public final int count;
    public final int kind;
    public final Sequence source;

    public DropTakeSequence(Sequence sequence, int i, int i2) {
        this.kind = i2;
        switch (i2) {
            case 1:
                this.source = sequence;
                this.count = i;
                // Both kinds reject a negative count by throwing, so a zero or positive count is
                // an invariant of every instance.
                if (i < 0) {
                    ErrorHelper.illegalArgument(i, "count must be non-negative, but was ");
                    throw null;
                }
                return;
            default:
                sequence.getClass();
                this.source = sequence;
                this.count = i;
                if (i < 0) {
                    ErrorHelper.illegalArgument(i, "count must be non-negative, but was ");
                    throw null;
                }
                return;
        }
    }

    @Override
    public final Sequence drop(int i) {
        int i2 = this.kind;
        Sequence sequence = this.source;
        int i3 = this.count;
        switch (i2) {
            case 0:
                // Successive drops add up. For example, dropping 2 then 3 becomes one drop of 5
                // over the source. If the sum overflows to a negative value, this sequence is
                // wrapped instead.
                int i4 = i3 + i;
                return i4 < 0 ? new DropTakeSequence(this, i, 0) : new DropTakeSequence(sequence, i4, 0);
            default:
                // Dropping from a take of n: dropping n or more leaves nothing. For example,
                // take(5).drop(2) becomes SubSequence(source, 2, 5).
                return i >= i3 ? EmptySequence.INSTANCE : new SubSequence(sequence, i, i3);
        }
    }

    @Override
    public final Sequence take(int i) {
        DropTakeSequence dropTakeSequence = this;
        int i2 = this.kind;
        Sequence sequence = this.source;
        int i3 = this.count;
        switch (i2) {
            case 0:
                int i4 = i3 + i;
                // A take after a drop is a window. For example, drop(2).take(3) becomes
                // SubSequence(source, 2, 5).
                return i4 < 0 ? new DropTakeSequence(this, i, 1) : new SubSequence(sequence, i3, i4);
            default:
                // Taking from a take keeps the smaller limit. A limit at least as large as the
                // current one returns this unchanged.
                return i < i3 ? new DropTakeSequence(sequence, i, 1) : dropTakeSequence;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new DropTakeIterator(this);
            default:
                // The extra byte argument selects the other DropTakeIterator constructor for the
                // take kind.
                return new DropTakeIterator(this, (byte) 0);
        }
    }
}

/*
 * Window over a source sequence from start to end. drop and take narrow the window without
 * touching the source.
 */
package unnamed;

import java.util.Iterator;

public final class SubSequence implements ValueSequence, SliceableSequence {
	public final ValueSequence source;
	public final int start;
	public final int end;

	public SubSequence(ValueSequence source, int start, int end) {
		source.getClass();
		this.source = source;
		this.start = start;
		this.end = end;
		// Rejects negative bounds and an end before the start. throw null ends each branch even if
		// fail returns.
		if (start < 0) {
			DebugStrings.fail(CommonHelpers.concatInt(start, "startIndex should be non-negative, but is "));
			throw null;
		} else if (end < 0) {
			DebugStrings.fail(CommonHelpers.concatInt(end, "endIndex should be non-negative, but is "));
			throw null;
		} else if (end < start) {
			DebugStrings.fail(SizeConverter.concatInts(end, start, "endIndex should be not less than startIndex, but was ", " < "));
			throw null;
		}
	}

	@Override
	public final ValueSequence drop(int i) {
		int end = this.end;
		int start = this.start;
		// For example, with start 2 and end 7, drop(3) gives 5 to 7, while drop(5) or more gives
		// the empty sequence.
		if (i >= end - start) {
			return EmptySequence.INSTANCE;
		}
		return new SubSequence(this.source, start + i, end);
	}

	@Override
	public final ValueSequence take(int i) {
		int end = this.end;
		int start = this.start;
		// With the same window, take(3) gives 2 to 5, and take(5) or more returns this window
		// unchanged.
		if (i >= end - start) {
			return this;
		}
		return new SubSequence(this.source, start, i + start);
	}

	@Override
	public final Iterator iterator() {
		return new SubSequenceIterator(this);
	}
}

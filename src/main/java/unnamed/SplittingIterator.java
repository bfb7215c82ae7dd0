/*
 * Lazy iterator over the pieces of a character sequence, split at each character the separator
 * matcher accepts. hasNext computes the next piece and caches it in nextValue. Each piece is
 * trimmed by the trim matcher, empty pieces are dropped when omitEmpty is set, and once the limit
 * reaches one the rest of the input becomes the last piece. next hands over the cached piece and
 * sets state 2, so the following call computes a new one.
 */
package unnamed;

import java.util.Iterator;

public final class SplittingIterator implements Iterator {
  public int state;
  public int offset;
  public int limit;
  public final DeferredHolder splitter;
  public final boolean omitEmpty;
  public final TrimMatcher trimMatcher;
  public final CharSequence toSplit;
  public String nextValue;

  public SplittingIterator(DeferredHolder splitter, SplitterConfig config, CharSequence toSplit) {
    this.splitter = splitter;
    this.state = 2;
    this.offset = 0;
    this.trimMatcher = config.a;
    this.omitEmpty = config.b;
    this.limit = config.d;
    this.toSplit = toSplit;
  }

  @Override
  public final boolean hasNext() {
    // State 4 is set while a piece is being computed. This check fails if an earlier computation
    // threw and left the state there.
    Preconditions4.checkState(this.state != 4);
    String result;
    int start;
    int end;
    // ErrorFactory.ordinal maps the state to a branch: ordinal 0 returns true with the cached
    // piece, ordinal 2 returns false, and anything else computes the next piece.
    if (ErrorFactory.ordinal(this.state) != 0) {
      if (ErrorFactory.ordinal(this.state) != 2) {
        this.state = 4;
        start = this.offset;

        while(true) {
          end = this.offset;
          // Offset -1 marks the input as used up, so no more pieces follow.
          if (end == -1) {
            this.state = 3;
            result = null;
            break;
          }

          // Find the next separator position starting at the current offset
          SeparatorMatcher separator = (SeparatorMatcher) this.splitter.value;
          int length = this.toSplit.length();
          Preconditions4.checkPositionIndex(end, length);
          while (true) {
            if (end >= length) {
              end = -1;
              break;
            }
            if (separator.matches(this.toSplit.charAt(end))) {
              break;
            }
            ++end;
          }

          // With no separator left, the piece runs to the end and offset -1 ends iteration after
          // it.
          if (end == -1) {
            end = this.toSplit.length();
            this.offset = -1;
          } else {
            this.offset = end + 1;
          }

          if (this.offset != start) {
            // Trimming works inward from both ends, so with a matcher that accepts spaces, " a "
            // becomes "a".
            while(start < end && this.trimMatcher.matches(this.toSplit.charAt(start))) {
              ++start;
            }

            while(end > start && this.trimMatcher.matches(this.toSplit.charAt(end - 1))) {
              --end;
            }

            // When omitEmpty is set, an empty piece is skipped and the search restarts at the next
            // offset.
            if (!this.omitEmpty || start != end) {
              // At limit 1 this piece takes all remaining input, separators included, with only
              // its end trimmed again. Splitting "a,b,c" on ',' with limit 2 gives "a", then
              // "b,c".
              if (this.limit == 1) {
                end = this.toSplit.length();
                this.offset = -1;

                while(end > start && this.trimMatcher.matches(this.toSplit.charAt(end - 1))) {
                  --end;
                }
              } else {
                --this.limit;
              }

              result = this.toSplit.subSequence(start, end).toString();
              break;
            }

            start = this.offset;
          } else {
            ++this.offset;
            if (this.offset > this.toSplit.length()) {
              this.offset = -1;
            }
          }
        }

        // State 1 marks the cached piece as ready; state 3 marks the end.
        this.nextValue = result;
        if (this.state != 3) {
          this.state = 1;
          return true;
        }
        return false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final Object next() {
    // hasNext computes a piece when none is cached, so next works without a prior hasNext call.
    if (this.hasNext()) {
      this.state = 2;
      String result = this.nextValue;
      this.nextValue = null;
      return result;
    } else {
      CompletionDelay.throwNoSuchElement();
      return null;
    }
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}

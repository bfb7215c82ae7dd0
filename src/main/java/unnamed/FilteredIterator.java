/*
 * Lazy iterator that yields only the matching elements of a backing iterator, looking one match
 * ahead. Phase 0 keeps the elements the Filter accepts. Phase 1 walks the first set of a
 * SetIntersection and keeps those the second set contains. hasNext finds and caches the next
 * match, and next hands it out and resets the state, so the two calls can interleave freely.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends IteratorBase {
    public Iterator iterator;
    public int phase;
    public Object source;
    // 1: element ready, 2: needs computing, 3: exhausted, 4: computing
    public int state;
    public Object next;

    public FilteredIterator() {
        // Starts in state 2 so the first hasNext runs a search.
        super(0);
        this.state = 2;
    }

    public FilteredIterator(Iterator unfiltered, Filter predicate) {
        this();
        this.phase = 0;
        this.iterator = unfiltered;
        this.source = predicate;
    }

    public FilteredIterator(SetIntersection set) {
        this();
        this.phase = 1;
        this.source = set;
        this.iterator = set.first.iterator();
    }

    @Override
    public final boolean hasNext() {
        // State 4 means a search is in progress; a reentrant hasNext, such as one made from inside
        // the filter, fails this check.
        Preconditions4.checkState(this.state != 4);
        // Step 0 answers true at once and step 2 answers false at once; any other step runs a
        // search for the next match.
        int step = ErrorFactory.ordinal(this.state);
        if (step != 0) {
            if (step != 2) {
                // Marked as computing before the loop so reentry is caught by the check above.
                this.state = 4;
                int phase = this.phase;
                Object found = null;
                Object source = this.source;
                Iterator iter = this.iterator;
                switch (phase) {
                    case 0:
                        while (true) {
                            if (!iter.hasNext()) {
                                this.state = 3;
                                break;
                            }
                            Object candidate = iter.next();
                            if (((Filter) source).apply(candidate)) {
                                found = candidate;
                                break;
                            }
                        }
                        break;
                    default:
                        while (true) {
                            if (!iter.hasNext()) {
                                this.state = 3;
                                break;
                            }
                            Object candidate = iter.next();
                            // Example: first [a, b, c] and second {b}; a and c are skipped and b
                            // is cached.
                            if (((SetIntersection) source).second.contains(candidate)) {
                                found = candidate;
                                break;
                            }
                        }
                        break;
                }
                // After exhaustion found is still null, so no stale element stays referenced.
                this.next = found;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Back to state 2 so the next hasNext searches past the element returned now; clearing
            // next drops the iterator's reference to it.
            this.state = 2;
            Object result = this.next;
            this.next = null;
            return result;
        }
        CompletionDelay.throwNoSuchElement();
        return null;
    }
}

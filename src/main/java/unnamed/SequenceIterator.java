/*
 * One iterator class for three lazy sequence kinds, chosen by constructor: 0 filters, 1 flattens,
 * 2 takes elements while a test holds. Each call pulls from the wrapped iterator only when hasNext
 * or next needs it, and caches one pending element in nextElement. Kinds 0 and 2 use state -1 for
 * not computed, 0 for exhausted and 1 for ready. Kind 1 uses 0 for not computed, 1 for ready and 2
 * for exhausted, and its nextElement holds the current inner iterator, not an element.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class SequenceIterator implements Iterator, KMappedMarker {
    public final int kind;
    public final SourceSequence source;
    public Object nextElement;
    public final Iterator iterator;
    public int state;

    public SequenceIterator(MapSpec transformingSequence) {
        this.kind = 2;
        this.source = transformingSequence;
        this.iterator = ((SourceSequence) transformingSequence.sequence).iterator();
        this.state = -1;
    }

    /**
     * Skips elements until one whose predicate result equals the inverted flag, caches it and sets
     * state 1; if the source runs out, state becomes 0.
     */
    public void computeFilteredNext() {
        FilterSpec filteringSequence = (FilterSpec) this.source;
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.inverted) {
                this.nextElement = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Looks at one element only: if transform returns true the element itself is cached unchanged,
     * otherwise state becomes 0 and the sequence ends at that element even if later ones would
     * pass.
     */
    public void computeMappedNext() {
        Iterator it = this.iterator;
        if (it.hasNext()) {
            Object next = it.next();
            Object objInvoke = ((Function1) ((MapSpec) this.source).transform).invoke(next);
            if (((Boolean) objInvoke).booleanValue()) {
                this.state = 1;
                this.nextElement = next;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Keeps the current inner iterator while it has elements; otherwise maps outer elements
     * through transform and then iterableTransform until one gives a non-empty iterator, skipping
     * empty ones. Outer exhaustion sets state 2 and drops the inner iterator.
     */
    public boolean advanceFlattened() {
        Iterator it = (Iterator) this.nextElement;
        if (it != null && it.hasNext()) {
            this.state = 1;
            return true;
        }
        while (true) {
            Iterator it2 = this.iterator;
            if (!it2.hasNext()) {
                this.state = 2;
                this.nextElement = null;
                return false;
            }
            Object next = it2.next();
            FlattenSpec flattenSequence = (FlattenSpec) this.source;
            Object objInvoke = flattenSequence.iterableTransform.invoke(flattenSequence.transform.invoke(next));
            if (((Iterator) objInvoke).hasNext()) {
                this.nextElement = (Iterator) objInvoke;
                this.state = 1;
                return true;
            }
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // hasNext computes at most one element and caches it, so repeated calls do not
                // advance the source.
                if (this.state == -1) {
                    computeFilteredNext();
                }
                return this.state == 1;
            case 1:
                // States 1 and 2 answer without touching the source; state 0, the starting value
                // since this constructor sets no state, triggers advanceFlattened.
                int i = this.state;
                if (i == 1) {
                    return true;
                }
                if (i == 2) {
                    return false;
                }
                return advanceFlattened();
            default:
                if (this.state == -1) {
                    computeMappedNext();
                }
                return this.state == 1;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.kind;
        Object obj = null;
        switch (i) {
            case 0:
                if (this.state == -1) {
                    computeFilteredNext();
                }
                // Taking the element clears the cache and resets state to -1, so the next call
                // computes a fresh one; an exhausted state throws through CompletionDelay.
                if (this.state != 0) {
                    obj = this.nextElement;
                    this.nextElement = null;
                    this.state = -1;
                } else {
                    CompletionDelay.throwNoSuchElement();
                }
                return obj;
            case 1:
                int currentState = this.state;
                if (currentState == 2) {
                    CompletionDelay.throwNoSuchElement();
                } else {
                    // A ready state skips advancing; state goes back to 0 so the inner iterator is
                    // checked again on the next call.
                    if (currentState == 0 && !advanceFlattened()) {
                        CompletionDelay.throwNoSuchElement();
                    } else {
                        this.state = 0;
                        Iterator it2 = (Iterator) this.nextElement;
                        it2.getClass();
                        obj = it2.next();
                    }
                }
                return obj;
            default:
                if (this.state == -1) {
                    computeMappedNext();
                }
                if (this.state != 0) {
                    obj = this.nextElement;
                    this.nextElement = null;
                    this.state = -1;
                } else {
                    CompletionDelay.throwNoSuchElement();
                }
                return obj;
        }
    }

    /**
     * All three kinds are read-only and throw the same exception.
     */
    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * State is not set here, so it starts at 0, which kind 1 treats as not yet computed.
     */
    public SequenceIterator(FlattenSpec flattenSequence) {
        this.kind = 1;
        this.source = flattenSequence;
        this.iterator = flattenSequence.sequence.iterator();
    }

    public SequenceIterator(FilterSpec filteringSequence) {
        this.kind = 0;
        this.source = filteringSequence;
        this.iterator = filteringSequence.sequence.iterator();
        this.state = -1;
    }
}

/*
 * Immutable coroutine context built as a chain of nodes, each holding one element and a left
 * context, with a plain element at the far left end. Lookups run from this node leftwards, while
 * fold runs from the far left end rightwards. equals treats two chains as equal when they have the
 * same size and the same element under each key, whatever their order.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CombinedCoroutineContext implements CoroutineContext, Serializable {

    public final CoroutineContext left;
    public final ContextElement element;

    public CombinedCoroutineContext(ContextElement element, CoroutineContext left) {
        this.left = left;
        this.element = element;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof CombinedCoroutineContext) {
                CombinedCoroutineContext otherContext = (CombinedCoroutineContext)other;
                // Both counts start at 2 because a node whose left is not a node holds two
                // elements, its own and the left one. Each further node adds one, so node(c,
                // node(b, a)) counts 3.
                int thisCurrentSize = 2;
                int otherCurrentSize = 2;

                // count the elements of the other context
                CombinedCoroutineContext cccOther = otherContext;
                while(true) {
                    CoroutineContext leftOther = cccOther.left;
                    cccOther = leftOther instanceof CombinedCoroutineContext ? ((CombinedCoroutineContext)leftOther) : null;
                    if(cccOther == null) {
                        break;
                    }

                    ++otherCurrentSize;
                }

                // count the elements of this context
                CombinedCoroutineContext cccThis = this;
                while(true) {
                    CoroutineContext leftThis = cccThis.left;
                    cccThis = leftThis instanceof CombinedCoroutineContext ? ((CombinedCoroutineContext)leftThis) : null;
                    if(cccThis == null) {
                        break;
                    }

                    ++thisCurrentSize;
                }

                // Only when the sizes match is each element of this chain looked up by key in the
                // other; a size mismatch falls through to return false.
                if(otherCurrentSize == thisCurrentSize) {
                    // every element of this context must be present in the other one
                    cccThis = this;
                    while(true) {
                        ContextElement originalThis = cccThis.element;
                        ContextElement elementOther = otherContext.get(originalThis.getKey());
                        if(!ObjectsUtil.areEqual(elementOther, originalThis)) {
                            return false;
                        }

                        CoroutineContext leftThis = cccThis.left;
                        if(!(leftThis instanceof CombinedCoroutineContext)) {
                            ContextElement originalThis2 = (ContextElement)leftThis;
                            ContextElement elementOther2 = otherContext.get(originalThis2.getKey());
                            return ObjectsUtil.areEqual(elementOther2, originalThis2);
                        }
                        cccThis = (CombinedCoroutineContext)leftThis;
                    }
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // The left side is folded first and this element last, so operation sees elements from the
        // far left end up to this node's element.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public ContextElement get(ContextKey key) {
        CombinedCoroutineContext cccThis = this;
        while(true) {
            ContextElement element = cccThis.element.get(key);
            if(element != null) {
                return element;
            }

            CoroutineContext left = cccThis.left;
            if(!(left instanceof CombinedCoroutineContext)) {
                // At the end of the chain the lookup is handed to the left element itself.
                return left.get(key);
            }
            cccThis = (CombinedCoroutineContext)left;
        }
    }

    @Override
    public int hashCode() {
        // Adding the two hashes keeps the result independent of element order, which matches
        // equals ignoring order.
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        ContextElement element = this.element.get(key);
        CoroutineContext left = this.left;
        if(element != null) {
            // When this node's element has the key, the node is dropped by returning left as is,
            // and nothing further left is searched.
            return left;
        }

        CoroutineContext minusKey = left.minusKey(key);
        // An unchanged left keeps this node without allocating. A left that became EmptyContext
        // leaves just this element, which keeps a plain element at the far left end.
        return minusKey == left ? this : (minusKey == EmptyContext.INSTANCE ? this.element : new CombinedCoroutineContext(this.element, minusKey));
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Adding the empty context returns this unchanged; otherwise the other context is folded
        // into this one.
        return context == EmptyContext.INSTANCE ? this : (CoroutineContext)context.fold(this, new SwitchFunction((byte) 0, 26));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        return StringConcat.appendAndFinish(sb, ((String)this.fold("", new SwitchFunction((byte) 0, 1))), ']');
    }
}

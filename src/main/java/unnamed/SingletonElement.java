/*
 * Modifier element that forms a chain of one: folding visits only this element, all tests only
 * this element, and unwrap returns it. Joining it with another element is left to
 * ViewUtils.combineModifiers.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SingletonElement implements ModifierElement {
    public final VastResultConsumer2 owner;

    public SingletonElement(VastResultConsumer2 vastResultConsumer2) {
        this.owner = vastResultConsumer2;
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean all(Function1 function1) {
        // A null result from the predicate throws NullPointerException on unboxing.
        return ((Boolean) function1.invoke(this)).booleanValue();
    }

    @Override
    public final Object unwrap() {
        return this;
    }

    @Override
    public final CoroutineContextLike then(CoroutineContextLike coroutineContextLike) {
        return ViewUtils.combineModifiers(this, coroutineContextLike);
    }
}

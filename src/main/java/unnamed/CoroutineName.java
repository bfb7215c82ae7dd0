/*
 * A coroutine context element that carries a name. Every instance hands the same static key to its
 * superclass, and equality, hashing and printing depend on the name alone.
 */
package unnamed;

public final class CoroutineName extends AbstractCoroutineContextElement {
    public static final MultiRoleHandler contextKey = new MultiRoleHandler(28);
    public final String name;

    public CoroutineName(String str) {
        super(contextKey);
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineName)) {
            return false;
        }
        CoroutineName coroutineName = (CoroutineName) obj;
        if (!Intrinsics.areEqual(this.name, coroutineName.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null name: equals compares names null-safely, but this call does not.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as CoroutineName(name).
        StringBuilder stringBuilder = new StringBuilder("CoroutineName(");
        return ViewUtils.appendClosing(stringBuilder, this.name, ')');
    }
}

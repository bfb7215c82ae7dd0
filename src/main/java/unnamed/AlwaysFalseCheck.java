/*
 * A Condition2 whose isDisabled always answers false.
 */
package unnamed;

public final class AlwaysFalseCheck implements Condition2 {
    @Override // unnamed.Condition2
    public final boolean isDisabled() {
        return false;
    }
}

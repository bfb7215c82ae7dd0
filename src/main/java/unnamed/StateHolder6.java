/*
 * View-model subclass whose only state is the ParentScope given at construction.
 */
package unnamed;

public final class StateHolder6 extends BaseViewModel {
    public final ParentScope parent;

    public StateHolder6(ParentScope parent) {
        super();
        this.parent = parent;
    }
}

/*
 * Creates a Binding on first use and stores it in a state cell so later calls reuse it. Every call
 * swaps in the latest getter and update functions and refreshes the binding against the owner's
 * current snapshot.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyStateBinding {
    public final OwnerContext context;
    public final Factory factory;
    public final Cell stateHolder;

    public LazyStateBinding(OwnerContext owner, Factory registry, String attribute) {
        this.context = owner;
        this.factory = registry;
        this.stateHolder = androidx.compose.runtime.d.i(null);
    }

    public final Binding getOrCreateValue(Function1 update, Function1 getter) {
        Cell cell = this.stateHolder;
        Binding state = (Binding)((MutableCell)cell).getValue();
        OwnerContext owner = this.context;
        if (state == null) {
            // getter is applied twice to the owner's source; the first result becomes the entry's
            // initial value and the second goes to the factory's create function.
            Object initialValue = getter.invoke(owner.source.getInner());
            Object currentValue = getter.invoke(owner.source.getInner());
            Factory reg = this.factory;
            Observable2 core = (Observable2) reg.create.invoke(currentValue);
            // The core is initialized before it is wrapped, and the entry joins the owner's
            // entries only after the binding is stored in the cell.
            core.initialize();

            StateEntry implementation = new StateEntry(owner, initialValue, core, reg);
            state = new Binding(this, implementation, update, getter);
            ((MutableCell)cell).setValue(state);
            owner.entries.add(implementation);
        }

        // Reassigned on every call, so a binding created earlier still uses the latest lambdas.
        state.getter = getter;
        state.update = update;
        state.refresh(owner.getSnapshot());
        return state;
    }
}

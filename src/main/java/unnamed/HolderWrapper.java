package unnamed;

/** Wraps the view binding of a list row, for the code that binds the row's item. */
public final class HolderWrapper {
    public BindingHolder bindingHolder;

    public HolderWrapper(BindingHolder bindingHolder) {
        this.bindingHolder = bindingHolder;
    }
}

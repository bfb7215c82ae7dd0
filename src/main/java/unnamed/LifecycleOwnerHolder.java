package unnamed;

/**
 * Returns the androidx.lifecycle.Lifecycle passed to the constructor, which is never replaced.
 */
public final class LifecycleOwnerHolder implements androidx.lifecycle.LifecycleOwner {

    public final androidx.lifecycle.Lifecycle lifecycle;

    public LifecycleOwnerHolder(androidx.lifecycle.Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return lifecycle;
    }
}

package unnamed;

/**
 * Returns the p65 passed to the constructor, which is never replaced.
 */
public final class LifecycleOwnerHolder implements c75 {

    public final p65 lifecycle;

    public LifecycleOwnerHolder(p65 lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final p65 getLifecycle() {
        return lifecycle;
    }
}

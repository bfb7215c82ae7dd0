/*
 * A JobHandle whose active flag is fixed at construction and whose snapshot is always null.
 */
package unnamed;

public final class EmptyState implements JobHandle {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final ImmediateJob getSnapshot() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        // The label is "Active" when the flag is set, otherwise "New", closed with '}'.
        return TextUtil.appendAndBuild(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }

}

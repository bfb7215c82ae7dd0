/*
 * A job handle that returns itself from getJob, always reports active and never reports completed.
 */
package unnamed;

public final class ImmediateJob extends CoroutineBase implements JobHandle {
    @Override
    public final ImmediateJob getJob() {
        return this;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }
}

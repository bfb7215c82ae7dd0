package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ScopedView extends View {

    public LaunchedJob job;

    public final JobScope scope;

    public ScopedView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ParentJob parentJob = JobFactory.newParentJob();
        DispatcherBase defaultDispatcher = DispatcherPool.DEFAULT;
        this.scope = Scopes.of(Contexts.plus(parentJob, MainDispatcher.INSTANCE.immediate));
    }

    public ScopedView(Context context, AttributeSet attributeSet, int mask, int reserved) {
        // If bit 2 of mask is set, the attribute set is dropped. The style argument is always 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Cancels any running job before launching, so at most one job is held per view. onJobStarted
     * runs after the new job is launched.
     */
    public final void restartJob() {
        CancellableJob currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.job = Launcher.launch(this.scope, null, null, new EdgePanelSuspendLambda(this, null, 14), 3);
        onJobStarted();
    }

    public final void cancelJob() {
        CancellableJob currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.job = null;
    }

    public abstract void onJobStarted();

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartJob();
    }

    /**
     * Cancelling on detach keeps the job from outliving the window. Reattaching starts a new one.
     */
    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelJob();
    }
}

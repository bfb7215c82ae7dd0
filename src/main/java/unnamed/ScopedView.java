/*
 * Android view that runs one coroutine job for each window attachment. Attaching cancels any
 * previous job, launches a new one in the view's scope and then calls the subclass hook
 * onJobStarted; detaching cancels the job and clears the field. job is the only mutable state,
 * shared by restartJob and cancelJob.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class ScopedView extends View {

    public Job job;

    public final CoroutineScope scope;

    public ScopedView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        CompletableJob parentJob = JobKt.Job(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The scope has its own parent Job and the main immediate dispatcher, so launched work
        // runs on the main thread, starting at once when already on it.
        this.scope = CoroutineScopeKt.CoroutineScope(parentJob.plus(Dispatchers.getMain().getImmediate()));
    }

    public ScopedView(Context context, AttributeSet attributeSet, int mask, int reserved) {
        // When bit 2 of mask is set, the given attribute set is replaced by null; defStyleAttr is
        // always 0 here.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public final void restartJob() {
        Job currentJob = this.job;
        // The previous job is cancelled before its replacement is launched, so attaching again
        // does not leave an older job active alongside the new one.
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.job = CoroutineLauncher.launch(this.scope, null, null, new EdgePanelSuspendLambda(this, null, 14), 3);
        // Called after launch returns, so the subclass sees the new job already stored in the
        // field.
        onJobStarted();
    }

    public final void cancelJob() {
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // Clearing the field lets a later restartJob skip cancelling a job that is already gone.
        this.job = null;
    }

    public abstract void onJobStarted();

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartJob();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelJob();
    }
}

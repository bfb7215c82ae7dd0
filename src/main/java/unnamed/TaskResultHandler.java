package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Kind 25 ends a config write: the stored container is not handed on, the task completes with
 * null.
 */
public final class TaskResultHandler implements SuccessContinuation<Object, Object> {
    public final int kind;

    public TaskResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}

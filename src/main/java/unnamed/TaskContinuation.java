package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Kind 13 activates fetched config: once the fetched and activated reads are done, fetched values
 * newer than the activated ones replace them, and the task gives true. Kind 14 turns a finished
 * service dispatch into result code 403, which tells the caller to bind to the service instead.
 */
public final class TaskContinuation implements Continuation {
    public final int kind;
    public final ConfigManager manager;
    public final Task fetchedTask;
    public final Task activatedTask;

    public TaskContinuation(ConfigManager manager, Task fetchedTask, Task activatedTask, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    public TaskContinuation(int kind) {
        this(null, null, null, kind);
    }

    @Override
    public Object then(Task task) {
        if (kind != 13) {
            return 403;
        }
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetched = (ConfigContainer) fetchedTask.getResult();
        ConfigContainer activated = activatedTask.isSuccessful() ? (ConfigContainer) activatedTask.getResult() : null;
        if (activated != null && fetched.fetchTime <= activated.fetchTime) {
            return Tasks.forResult(false);
        }
        return manager.activatedCache.setDefaults(fetched).continueWith(ConfigTaskExecutor.INSTANCE, done -> done.isSuccessful());
    }
}

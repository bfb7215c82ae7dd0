/*
 * enqueue and flush share the pending list under the instance lock. flush takes a copy and empties
 * the list before sending anything, so commands enqueued meanwhile wait for the next flush. When
 * each request completes, whatever the outcome, its serialized form is removed from the store's
 * queue under the store's own lock.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends topic subscriptions to Firebase Cloud Messaging. Commands are queued with the task to
 * complete; flush sends them in order and completes each task with the outcome.
 */
public final class TopicClient {
    public final TopicStore store = new TopicStore();
    private final List<Object[]> pending = new ArrayList<>();

    public synchronized void enqueue(TopicCommand command, TaskCompletionSource completion) {
        pending.add(new Object[]{command, completion});
    }

    public void flush() {
        List<Object[]> batch;
        synchronized (this) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] entry : batch) {
            TopicCommand command = (TopicCommand) entry[0];
            TaskCompletionSource completion = (TaskCompletionSource) entry[1];
            // Any operation other than "U" subscribes.
            Task task = "U".equals(command.operation)
                    ? FirebaseMessaging.getInstance().unsubscribeFromTopic(command.topic)
                    : FirebaseMessaging.getInstance().subscribeToTopic(command.topic);
            task.addOnCompleteListener(done -> {
                synchronized (store) {
                    store.queue.remove(command.serialized);
                }
                if (done.isSuccessful()) {
                    // trySet leaves a task that is already complete as it is, instead of throwing.
                    completion.trySetResult(null);
                } else {
                    completion.trySetException(done.getException());
                }
            });
        }
    }
}

package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Three roles. With an activity: the media browser's helper for its pages (target and activity are
 * that browser). getInstance(): the store of saved shortcuts ("Shortcuts", with the IncrementId
 * counter). As a success continuation (crash-report upload): there is no report service in this
 * app, so it completes at once with nothing sent.
 */
public final class BrowserHolder implements SuccessContinuation<Object, Object> {
    private static volatile BrowserHolder instance;

    public final Object target;
    public final Object activity;
    public final Object store;
    /** The media browser again, under the name DispatchRunnable5 kind 1 reads. */
    public final Object host;

    public BrowserHolder(Object target) {
        this.target = target;
        this.activity = target;
        this.host = target;
        this.store = null;
    }

    private BrowserHolder(PrefsStore store) {
        this.target = null;
        this.activity = null;
        this.host = null;
        this.store = store;
    }

    public static BrowserHolder getInstance() {
        if (instance == null) {
            synchronized (BrowserHolder.class) {
                if (instance == null) {
                    instance = new BrowserHolder(new PrefsStore(AppHelper.appContext, "Shortcuts"));
                }
            }
        }
        return instance;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.obvania.buttonmaster.ui.ActivityAppMainEntry;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Moves the entry screen on once the remote config fetch has ended, so the next screen starts
 * with fresh values. A fetch that never ends (no network, no config source) does not hold the app
 * back: the launch also goes ahead after LAUNCH_TIMEOUT_MS. Only the first of the two counts.
 */
public final class LauncherHelper implements FetchCompleteListener {

    public static final long LAUNCH_TIMEOUT_MS = 3000L;

    public final ActivityAppMainEntry activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean launched = new AtomicBoolean(false);

    public LauncherHelper(ActivityAppMainEntry activity) {
        this.activity = activity;
        handler.postDelayed(this::launch, LAUNCH_TIMEOUT_MS);
    }

    @Override
    public void onComplete() {
        // Fetch listeners may be called on any thread; the launch runs on the main thread.
        handler.post(this::launch);
    }

    /**
     * The intro is shown while the "Intro" flag (set on first launch, cleared when the intro
     * ends) is on. A resumed entry screen launches at once; otherwise its onResume does.
     */
    private void launch() {
        if (launched.getAndSet(true)) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        ServiceHolder.getInstance().removeFetchListener(this);
        if (activity.destroyed) {
            return;
        }
        activity.showIntroFirst = SettingsProvider.get().store.prefs.getBoolean("Intro", false);
        if (!activity.resumed) {
            activity.pendingLaunch = true;
            return;
        }
        if (activity.showIntroFirst) {
            activity.launchIntroPage();
        } else {
            SettingsProvider.get().store.putBoolean("Intro", false);
            activity.launchMainPage();
        }
    }
}

package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

/**
 * Helpers for attaching lifecycle observers and the lifecycle report fragment to an {@link Activity}.
 */
public abstract class ActivityLifecycleHelper {

    /**
     * Adds the observer to the activity's lifecycle when the activity is a {@link LifecycleOwner}
     * whose lifecycle is a {@link LifecycleRegistry}.
     *
     * @param activity Activity to add the observer to
     * @param observer Observer to add to the activity
     */
    public static void addObserver(Activity activity, LifecycleObserver2 observer) {
        // Fails with NullPointerException on a null observer, even when the activity is not a
        // LifecycleOwner.
        observer.getClass();
        if (activity instanceof LifecycleOwner) {
            MessageChannel lifecycle = ((LifecycleOwner) activity).getLifecycle();
            // Lifecycles other than LifecycleRegistry are skipped without error.
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).addObserver(observer);
            }
        }
    }

    /**
     * Adds the report fragment to the activity if it is not there yet.
     */
    public static void injectReportFragment(Activity activity) {
        // On API 29+, the lifecycle callbacks are also registered directly
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            LifecycleCallbacks29.inject(activity);
        }

        FragmentManager fm = activity.getFragmentManager();
        // The tag check keeps repeated calls from adding a second report fragment.
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fm.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // A plain commit is only scheduled, so this runs it now and a second call finds the
            // tag.
            fm.executePendingTransactions();
        }
    }
}

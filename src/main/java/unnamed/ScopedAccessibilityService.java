package unnamed;

import android.accessibilityservice.AccessibilityService;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Accessibility service with a coroutine scope of its own: work launched in serviceScope runs on
 * the main thread and ends when the service is destroyed. A failing child does not cancel the
 * others (supervisor job).
 */
public abstract class ScopedAccessibilityService extends AccessibilityService {
    public final CoroutineScopeHolder serviceScope =
            new CoroutineScopeHolder(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));

    @Override
    public void onDestroy() {
        ScopeFactory.cancel(serviceScope);
        super.onDestroy();
    }
}

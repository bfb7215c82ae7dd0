package unnamed;

import android.app.Activity;

/**
 * The component of one activity: it hands the activity the app-wide singletons.
 */
public final class ActivityComponentImpl implements PremiumActivityInjector, ToDoListActivityInjector, UninstallAppActivityInjector, WallpaperPickerActivityInjector {
    public final SingletonComponent singletonComponent;
    public final Activity activity;

    public ActivityComponentImpl(SingletonComponent singletonComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }
}

package unnamed;

import com.obvania.buttonmaster.ui.BaseActivity;

/**
 * An activity's dependency component, built once on first request from the app-wide singleton
 * component. Kind 0 is the activity's manager, whose target is the retained kind-1 manager; the
 * kind-1 manager's target is the activity itself.
 */
public final class ActivityComponents implements ComponentOwner {
    public final BaseActivity activity;
    public final Object target;
    public final int kind;
    private final Object lock = new Object();
    private volatile ActivityComponentImpl component;

    public ActivityComponents(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.target = kind == 0 ? new ActivityComponents(activity, 1) : activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentImpl(SingletonComponent.get(activity), activity);
                }
            }
        }
        return component;
    }
}

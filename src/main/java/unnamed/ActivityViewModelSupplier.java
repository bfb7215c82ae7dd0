/*
 * Lazily supplies one view-model piece of an activity, chosen by kind: 0 gives the default
 * factory, 1 the view-model store, and any other value the default creation extras; each invoke
 * reads the value fresh from the activity.
 */
package unnamed;

import com.obvania.buttonmaster.ui.ActivityPickerAction;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final ActivityPickerAction activity;

    public ActivityViewModelSupplier(ActivityPickerAction activityPickerAction, int kind) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.activity = activityPickerAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

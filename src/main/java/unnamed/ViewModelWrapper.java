package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Retained view model of an activity: lives in the activity's ViewModelStore, so the component it
 * wraps and its ViewModelHolder survive configuration changes. When the activity finishes for
 * good, the holder's extras are dropped with it.
 */
public final class ViewModelWrapper extends ViewModel {
    public final Object component;
    public final ViewModelHolder holder;

    public ViewModelWrapper(Object component, ViewModelHolder holder) {
        this.component = component;
        this.holder = holder;
    }

    @Override
    protected void onCleared() {
        this.holder.extras = null;
    }
}

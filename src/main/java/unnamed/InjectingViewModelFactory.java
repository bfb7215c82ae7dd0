package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The activity's view model factory: classes whose key is in the key set are built with injected
 * objects by the component builder, all others by the default factory.
 */
public final class InjectingViewModelFactory implements ViewModelProvider.Factory {
    public final KeySetHolder keySet;
    public final ViewModelProvider.Factory delegate;
    public final ViewModelComponentBuilder builder;

    public InjectingViewModelFactory(KeySetHolder keySet, ViewModelProvider.Factory delegate, ViewModelComponentBuilder builder) {
        this.keySet = keySet;
        this.delegate = delegate;
        this.builder = builder;
    }

    private boolean isInjected(Class<?> modelClass) {
        return keySet.contains(modelClass.getName()) || keySet.contains(modelClass.getSimpleName());
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return isInjected(modelClass) ? builder.create(modelClass) : delegate.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return isInjected(modelClass) ? builder.create(modelClass) : delegate.create(modelClass, extras);
    }
}

/*
 * Holds and lazily builds an activity's dependency-injection component, in one of two modes chosen
 * by kind. Kind 0 wraps a second, kind-1 manager as componentSource; generatedComponent then
 * checks the application and builds an ActivityComponent from the parent components that source
 * supplies. Kind 1 uses the activity itself as source and fetches its component from a
 * ViewModelImpl held in the activity's ViewModelStore. Both modes fill the volatile component
 * field once, using double-checked locking on a per-instance lock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.obvania.buttonmaster.ui.BaseActivity;

import kotlin.reflect.KClass;

public final class ActivityComponentManager implements GeneratedComponentManager {
    public final BaseActivity activity;
    /**
     * Volatile so a thread that sees it non-null outside the lock also sees the fully built value;
     * written at most once per instance, inside the lock.
     */
    public volatile ComponentHolder component;
    public final Object lock;
    public final GeneratedComponentManager componentSource;
    public final int kind;

    public ActivityComponentManager(BaseActivity activity, int kind) {
        this.kind = kind;
        // Kind 1 is the leaf: its source is the activity. Any other kind builds a kind-1 manager
        // over the same activity, so a kind-0 manager always has one kind-1 partner.
        switch (kind) {
            case 1:
                this.lock = new Object();
                this.activity = activity;
                this.componentSource = activity;
                break;
            default:
                this.lock = new Object();
                this.activity = activity;
                this.componentSource = new ActivityComponentManager(activity, 1);
                break;
        }
    }

    /**
     * Double-checked locking: the first check skips the lock once the component exists, and the
     * second stops two threads that both saw null from each calling createComponent.
     */
    private Object lazyComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public ActivityComponent createComponent() {
        Activity activityImpl = activity;
        // Fails fast with a message that depends on the class: a plain Application gets a hint
        // about the manifest, any other class is named in the message.
        if (!(activityImpl.getApplication() instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                    .concat(Application.class.equals(activityImpl.getApplication().getClass())
                    ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    : "Found: " + String.valueOf(activityImpl.getApplication().getClass())));
        }
        // Looks up the parent components through the kind-1 source; the singleton and retained
        // parts are then passed to the new ActivityComponent.
        ActivityRetainedComponent retainedComponent = (ActivityRetainedComponent) (ActivityComponentBuilder) EntryPoints.get(ActivityComponentBuilder.class, (ActivityComponentManager) componentSource);
        SingletonComponent singletonComponent = retainedComponent.singletonComponent;
        ActivityRetainedComponent activityRetainedComponent = retainedComponent.retainedComponent;
        return new ActivityComponent(singletonComponent, activityRetainedComponent);
    }

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                return lazyComponent();
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            BaseActivity baseActivity = this.activity;
                            // The factory gets the activity (componentSource in this mode) and
                            // kind 0.
                            ViewModelFactory viewModelFactory = new ViewModelFactory((BaseActivity) this.componentSource, 0);
                            androidx.lifecycle.ViewModelStore viewModelStore = baseActivity.getViewModelStore();
                            androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = baseActivity.getDefaultViewModelCreationExtras();
                            viewModelStore.getClass();
                            defaultViewModelCreationExtras.getClass();
                            androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras);
                            // The provider key is the default-key prefix plus the class's
                            // qualified name; a class without one cannot be keyed, hence the
                            // exception.
                            KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewModelImpl.class);
                            String qualifiedName = modelClass.getQualifiedName();
                            if (qualifiedName == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            // Since the store holds the ViewModel under this key, later lookups
                            // through the same store return that instance and its viewModel field.
                            this.component = ((ViewModelImpl) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass)).viewModel;
                        }
                    }
                }
                return this.component;
        }
    }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builds the injected view models of an activity (InjectingViewModelFactory hands it the classes
 * of its key set). Each constructor parameter is filled with an object of its type found among
 * the public fields of the two components (the app-wide one first, then the activity-retained
 * one) or, for a Context or Application, with the application. The constructor with the most
 * parameters that can all be filled is used. kind is the builder's slot, as the factory passes it.
 */
public final class ViewModelComponentBuilder {
    public final int kind;
    public final Object component;
    public final Object retainedComponent;

    public ViewModelComponentBuilder(int kind, Object component, Object retainedComponent) {
        this.kind = kind;
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    public <T extends ViewModel> T create(Class<T> modelClass) {
        Constructor<?> best = null;
        Object[] bestArguments = null;
        for (Constructor<?> constructor : modelClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (best != null && types.length <= bestArguments.length) {
                continue;
            }
            Object[] arguments = new Object[types.length];
            boolean complete = true;
            for (int i = 0; i < types.length && complete; i++) {
                arguments[i] = find(types[i]);
                complete = arguments[i] != null;
            }
            if (complete) {
                best = constructor;
                bestArguments = arguments;
            }
        }
        if (best == null) {
            throw new IllegalArgumentException("No constructor of " + modelClass.getName() + " can be filled from the components");
        }
        try {
            return modelClass.cast(best.newInstance(bestArguments));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
        }
    }

    /** An object of the given type from the components, or null when none holds one. */
    private Object find(Class<?> type) {
        for (Object source : new Object[]{this.component, this.retainedComponent}) {
            if (source == null) {
                continue;
            }
            if (type.isInstance(source)) {
                return source;
            }
            for (Field field : source.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    Object value = field.get(source);
                    if (type.isInstance(value)) {
                        return value;
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        if (type == Application.class || type == Context.class) {
            Context context = application();
            return context != null && type.isInstance(context) ? context : null;
        }
        return null;
    }

    private Context application() {
        for (Object source : new Object[]{this.component, this.retainedComponent}) {
            if (source instanceof Activity) {
                return ((Activity) source).getApplication();
            }
            if (source instanceof ActivityComponentImpl) {
                return ((ActivityComponentImpl) source).activity.getApplication();
            }
        }
        return AppHelper.appContext == null ? null : AppHelper.appContext.getApplicationContext();
    }
}

/*
 * Immutable pair of a component name and the IBinder that goes with it.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ComponentBinding {

    public final ComponentName component;
    public final IBinder binder;

    public ComponentBinding(ComponentName component, IBinder binder) {
        this.component = component;
        this.binder = binder;
    }
}

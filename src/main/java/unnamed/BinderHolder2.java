/*
 * An IInterface whose asBinder returns the binder field, which stays null until it is assigned.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderHolder2 implements IInterface {

    public IBinder binder;


    @Override
    public final IBinder asBinder() {
        return binder;
    }
}

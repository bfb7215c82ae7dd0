package unnamed;

import android.os.IBinder;

public final class BinderHolder2 implements RemoteInterface {

    public IBinder binder;


    @Override
    public final IBinder asBinder() {
        // Returns null while binder has not been assigned.
        return binder;
    }
}

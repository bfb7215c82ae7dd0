/*
 * Binder stub that accepts only transaction code 1: it reads one Bundle from the incoming parcel,
 * passes it to the subclass's handleBundle and writes an exception-free reply, while any other
 * code returns false so it is not handled here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleTransactionStub extends BinderStub {
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelReader.readParcelable(parcel);
        enforceNoDataAvail(parcel);
        handleBundle(bundle);
        parcel2.writeNoException();
        return true;
    }

    public abstract void handleBundle(Bundle bundle);

    public BundleTransactionStub(String str) {
        super(str);
    }
}

/*
 * Receives binder calls for the in-app billing external payment dialog intent callback and passes
 * the result Bundle to onResult.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class ExternalPaymentDialogCallbackStub extends BinderStub {
    public ExternalPaymentDialogCallbackStub() {
        super("com.android.vending.billing.IInAppBillingGetExternalPaymentDialogIntentCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Only transaction code 1 is handled: it reads one Bundle, requires that no data is left,
        // then calls onResult. Any other code returns false.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelReader.readParcelable(parcel);
        enforceNoDataAvail(parcel);
        onResult(bundle);
        return true;
    }

    public abstract void onResult(Bundle bundle);
}

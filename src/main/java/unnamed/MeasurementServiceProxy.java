/*
 * Sends setConsent over a binder by writing the zzoq value into a request parcel and sending it as
 * a transaction with no reply; the constructor passes binder, descriptor and i unchanged to
 * RemoteStubBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzoq;

public final class MeasurementServiceProxy extends RemoteStubBase implements MeasurementService {
    @Override
    public final void setConsent(zzoq value) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.writeParcelable(obtainRequestParcel, value);
        transactNoReply(obtainRequestParcel);
    }

    public MeasurementServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}

/*
 * Client-side binder proxy for a native barcode detector service. createDetector sends a wrapped
 * object and options in one transaction and turns the returned binder into a detector stub. The
 * constructor passes binder, descriptor and flags to RemoteStubBase, which supplies the request
 * and transaction helpers.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzah;

public final class NativeBarcodeDetectorProxy extends RemoteStubBase implements NativeBarcodeDetector {
    public final NativeBarcodeDetectorStub createDetector(ObjectWrapper objectWrapper, zzah options) throws RemoteException {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelWriter.write(parcelObtainRequestParcel, objectWrapper);
        // The 1 is written ahead of the options parcelable, the marker AIDL writes to show a
        // non-null parcelable follows.
        parcelObtainRequestParcel.writeInt(1);
        options.writeToParcel(parcelObtainRequestParcel, 0);
        // Transaction code 1 selects the create call; the reply holds only the detector's binder.
        Parcel parcelTransactWithReply = transactWithReply(1, parcelObtainRequestParcel);
        IBinder strongBinder = parcelTransactWithReply.readStrongBinder();
        NativeBarcodeDetectorStub nativeBarcodeDetectorStub = null;
        // A null binder gives a null result. When the binder is in the same process,
        // queryLocalInterface returns the local object and it is used directly; otherwise the
        // binder is wrapped in a new stub under the same descriptor.
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            nativeBarcodeDetectorStub = iInterfaceQueryLocalInterface instanceof NativeBarcodeDetectorStub ? (NativeBarcodeDetectorStub) iInterfaceQueryLocalInterface : new NativeBarcodeDetectorStub(strongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 0);
        }
        parcelTransactWithReply.recycle();
        return nativeBarcodeDetectorStub;
    }

    public NativeBarcodeDetectorProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}

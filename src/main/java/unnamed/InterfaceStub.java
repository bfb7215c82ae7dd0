/*
 * Base for Binder service stubs. It registers itself under a descriptor and hands each incoming
 * transaction to handleTransaction. Codes up to 16777215 first have the caller's interface token
 * checked. Higher codes go to Binder's own handling and reach handleTransaction only when that
 * handling does not consume them.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
  public InterfaceStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // Throws SecurityException when the parcel's interface token does not match this stub's
      // descriptor.
      data.enforceInterface(this.getInterfaceDescriptor());
    }

    return handleTransaction(code, data, reply);
  }

  public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);
}

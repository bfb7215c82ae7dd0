/*
 * Client-side base for Binder proxies. It holds the remote IBinder and interface descriptor,
 * starts request parcels stamped with that descriptor, and sends them through transact in several
 * variants. The synchronous variants obtain a reply parcel and let readException rethrow any
 * exception the remote side reported. They always recycle the request, and either recycle the
 * reply themselves or hand it to the caller. The one-way variants pass flag 1 and no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStubBase implements IInterface {
   public final int stubKind;
   public final IBinder remote;
   public final String descriptor;

   public RemoteStubBase(IBinder remote, String descriptor, int stubKind) {
      super();
      this.remote = remote;
      this.descriptor = descriptor;
      this.stubKind = stubKind;
   }

   @Override
   public final IBinder asBinder() {
      switch(this.stubKind) {
         default:
            return this.remote;
      }
   }

   /**
    * The returned parcel already carries the descriptor token. The caller writes arguments after
    * it and passes it to a transact method, which recycles it.
    */
   public Parcel obtainRequestParcel() {
      switch(this.stubKind) {
         case 0:
            Parcel request = Parcel.obtain();
            request.writeInterfaceToken(this.descriptor);
            return request;
         default:
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(this.descriptor);
            return parcel;
      }
   }

   public Parcel obtainTokenParcel() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }

   /**
    * On success, the reply is returned already past the exception header that readException
    * consumed, and the caller must recycle it. The request is recycled in every case.
    */
   public Parcel transactChecked(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }

   public void transactNoReply(Parcel data) throws RemoteException {
      try {
         // Always uses transaction code 2 with flag 1 (one-way), so no reply parcel is needed and
         // the call does not wait for the remote side.
         this.remote.transact(2, data, null, 1);
      } finally {
         data.recycle();
      }

   }

   public void transactOneWay(int code, Parcel data) {
      try {
         try {
            this.remote.transact(code, data, null, 1);
         } finally {
            data.recycle();
         }
      } catch (Throwable thrown) {
         // sneakyThrow lets a RemoteException leave this method even though the method declares no
         // checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Like transactVoid but without declaring RemoteException. Request and reply are both recycled
    * however the call ends.
    */
   public void transactVoidUnchecked(int code, Parcel data) {
      try {
         switch(this.stubKind) {
            case 0: {
               Parcel reply = Parcel.obtain();
               try {
                  this.remote.transact(code, data, reply, 0);
                  reply.readException();
               } finally {
                  data.recycle();
                  reply.recycle();
               }
               return;
            }
            default: {
               Parcel reply = Parcel.obtain();
               try {
                  this.remote.transact(code, data, reply, 0);
                  reply.readException();
               } finally {
                  data.recycle();
                  reply.recycle();
               }
               return;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same steps and ownership rules as transactChecked: the caller receives the reply and must
    * recycle it.
    */
   public Parcel transactForReply(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }

   /**
    * Waits for the reply only so that readException can surface remote errors, then recycles both
    * parcels.
    */
   public void transactVoid(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }

   }

   /**
    * Same steps and ownership rules as transactChecked.
    */
   public Parcel transactWithReply(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the Throwable is thrown as it is. The RuntimeException return
      // type only lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }
}

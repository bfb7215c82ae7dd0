/*
 * Sends engagement-signal callbacks to a remote binder. Each method fills a pooled Parcel, fires a
 * one-way transaction identified by its own code, and recycles the parcel whatever happens.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.IEngagementSignalsCallback;

/**
 * Binder proxy for IEngagementSignalsCallback. Each call writes the interface token, one int argument,
 * then a 1 or 0 presence flag followed by the Bundle when present.
 */
public final class ScrollSessionProxy implements IEngagementSignalsCallback {
   /**
    * No constructor sets this field; it must be assigned before any callback, or transact throws
    * NullPointerException.
    */
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final void onGreatestScrollPercentageIncreased(int percentage, Bundle extras) throws RemoteException {
      Parcel parcel = Parcel.obtain();

      try {
         parcel.writeInterfaceToken(IEngagementSignalsCallback.DESCRIPTOR);
         parcel.writeInt(percentage);
         if (extras != null) {
            parcel.writeInt(1);
            extras.writeToParcel(parcel, 0);
         } else {
            parcel.writeInt(0);
         }

         // Code 3 tells the receiver which method this is; flag 1 is IBinder.FLAG_ONEWAY, so no
         // reply parcel is passed and the call does not wait.
         this.remote.transact(3, parcel, (Parcel)null, 1);
      } finally {
         // Runs even when transact throws RemoteException, so the parcel always returns to the
         // pool.
         parcel.recycle();
      }

   }

   @Override
   public final void onSessionEnded(boolean didUserInteract, Bundle extras) throws RemoteException {
      Parcel parcel = Parcel.obtain();

      try {
         parcel.writeInterfaceToken(IEngagementSignalsCallback.DESCRIPTOR);
         // The boolean travels as int 1 or 0; the write order must match the order in which the
         // receiver reads.
         parcel.writeInt(didUserInteract ? 1 : 0);
         if (extras != null) {
            parcel.writeInt(1);
            extras.writeToParcel(parcel, 0);
         } else {
            parcel.writeInt(0);
         }

         // Code 4 marks session end, also sent one-way.
         this.remote.transact(4, parcel, (Parcel)null, 1);
      } finally {
         parcel.recycle();
      }

   }

   @Override
   public final void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) throws RemoteException {
      Parcel parcel = Parcel.obtain();

      try {
         parcel.writeInterfaceToken(IEngagementSignalsCallback.DESCRIPTOR);
         parcel.writeInt(isDirectionUp ? 1 : 0);
         if (extras != null) {
            parcel.writeInt(1);
            extras.writeToParcel(parcel, 0);
         } else {
            parcel.writeInt(0);
         }

         this.remote.transact(2, parcel, (Parcel)null, 1);
      } finally {
         parcel.recycle();
      }

   }
}

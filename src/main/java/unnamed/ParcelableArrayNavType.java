/*
 * Navigation argument type for arrays of a Parcelable class, stored in a Bundle as parcelable
 * arrays. The constructor accepts only a class that implements Parcelable and turns it into the
 * matching array class by name, so typeName reports the array class name. Any other class is
 * passed to ArgumentFailures.fail. Equality and hash code depend only on that array class, and
 * values are compared by array contents. Parsing default values from strings is not supported.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableArrayNavType extends SavedStateType {
   public final Class componentType;

   public ParcelableArrayNavType(Class type) {
      super(true);
      if (Parcelable.class.isAssignableFrom((Class<?>) type)) {
         try {
            // An array class name is [L, then the element class name, then a semicolon, so a class
            // named a.B becomes [La.B;.
            type = Class.forName("[L" + ((Class)type).getName() + ';');
         } catch (ClassNotFoundException e) {
            WavExtractorsFactory.throwWrapped(e);
            throw null;
         }

         this.componentType = (Class)type;
      } else {
         ArgumentFailures.fail(type, " does not implement Parcelable.");
         throw null;
      }
   }

   @Override
   public final Object readFromBundle(Bundle bundle, String key) {
      Object value = bundle.get(key);
      Parcelable[] result = (Parcelable[]) value;
      return result;
   }

   @Override
   public final String typeName() {
      return this.componentType.getName();
   }

   @Override
   public final Object parseValue(String value) {
      throw new UnsupportedOperationException("Arrays don't support default values.");
   }

   @Override
   public final void putInBundle(String key, Object value, Bundle bundle) {
      Parcelable[] parcelables = (Parcelable[]) value;
      // Class.cast throws ClassCastException when the value's runtime class is not this array
      // class, so a mismatched array never reaches the bundle.
      this.componentType.cast(parcelables);
      bundle.putParcelableArray(key, parcelables);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other != null && ParcelableArrayNavType.class.equals(other.getClass())) {
         Class type = this.componentType;
         ParcelableArrayNavType otherType = (ParcelableArrayNavType) other;
         result = ObjectsUtil.areEqual(type, otherType.componentType);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean valuesEqual(Object first, Object second) {
      return ArraysUtil.contentEquals((Parcelable[]) first, (Parcelable[]) second);
   }

   @Override
   public final int hashCode() {
      return this.componentType.hashCode();
   }
}

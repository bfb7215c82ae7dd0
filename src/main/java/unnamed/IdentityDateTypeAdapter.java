/*
 * Gson date type whose deserialize returns the given Date itself, with no conversion.
 */
package unnamed;

import java.util.Date;

public final class IdentityDateTypeAdapter extends com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType {
   public IdentityDateTypeAdapter(Class type) {
      super(type);
   }

   @Override
   public final Date deserialize(Date date) {
      return date;
   }
}

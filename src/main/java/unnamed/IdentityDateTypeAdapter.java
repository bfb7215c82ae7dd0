package unnamed;

import java.util.Date;

public final class IdentityDateTypeAdapter extends com.google.gson.internal.bind.b {
   public IdentityDateTypeAdapter(Class type) {
      super(type);
   }

   /**
    * Returns the same Date instance it receives.
    */
   @Override
   public final Date c(Date date) {
      return date;
   }
}

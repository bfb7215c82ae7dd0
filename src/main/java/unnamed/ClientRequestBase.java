/*
 * Base for backends built from a ClientRequest: the superclass gets the request's context, and the
 * request itself is kept for subclasses.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ClientRequestBase extends AbstractAndroidBackend {
   public final ClientRequest request;

   public ClientRequestBase(ClientRequest request) {
      super(request.context);
      Preconditions.checkNotNull(request);
      this.request = request;
   }
}

/*
 * Implements ClientTransport by forwarding each call to the transport returned by the abstract
 * delegate(), which is called afresh on every call.
 */
package unnamed;

public abstract class DelegatingSource implements ClientTransport {
   /**
    * Only shutdown is non-final, so subclasses may intercept it; the other forwarders are final.
    */
   @Override
   public void shutdown(Status status) {
      this.delegate().shutdown(status);
   }

   @Override
   public final LogId getLogId() {
      return this.delegate().getLogId();
   }

   @Override
   public final Runnable start(TransportListener listener) {
      return this.delegate().start(listener);
   }

   public abstract ClientTransport delegate();

   @Override
   public final Attributes getAttributes() {
      return this.delegate().getAttributes();
   }

   /**
    * The text comes from the ToStringSupport helper, with the delegate added under the name
    * delegate.
    */
   @Override
   public final String toString() {
      BackgroundDispatcher helper = ToStringSupport.toStringHelper(this);
      helper.add(this.delegate(), "delegate");
      return helper.toString();
   }
}

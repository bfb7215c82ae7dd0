/*
 * A channel state meaning closed, carrying an optional cause. Two closed states are equal when
 * ObjectsUtil.equals says their causes are equal.
 */
package unnamed;

public final class ClosedState extends ChannelState {
   public final Throwable cause;

   public ClosedState(Throwable cause) {
      this.cause = cause;
   }

   @Override
   public final boolean equals(Object other) {
      if (! (other instanceof ClosedState)) {
         return false;
      } else {
         return ObjectsUtil.equals(this.cause, ((ClosedState)other).cause);
      }
   }

   @Override
   public final int hashCode() {
      Throwable var1 = this.cause;
      int result;
      // A null cause hashes to 0, so every closed state without a cause gets the same hash.
      if (var1 != null) {
         result = var1.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Closed(");
      // A null cause appends as "null", giving Closed(null).
      builder.append(this.cause);
      builder.append(')');
      return builder.toString();
   }
}

/*
 * Immutable value pairing a stored event with its numeric id and its transport context, with
 * equality and hashing over all three fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {

  public final long id;
  public final TransportContext transportContext;
  public final EventInternal event;

  public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersistedEvent) {
      PersistedEvent that = (PersistedEvent) o;
      // transportContext and event are dereferenced directly here and in hashCode, so both must be
      // non-null.
      return this.id == that.id
           && this.transportContext.equals(that.transportContext)
           && this.event.equals(that.event);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The long id is folded to an int by XORing its high and low halves. The result is then mixed
    // with each field by alternating XOR and multiplication by 1000003, so equal objects hash
    // equally.
    int h$ = (int) ((id >>> 32) ^ id);
    h$ ^= 1000003;
    h$ *= 1000003;
    h$ ^= transportContext.hashCode();
    h$ *= 1000003;
    h$ ^= event.hashCode();
    return h$;
  }

  @Override
  public String toString() {
      return "PersistedEvent{"
             + "id=" + id
             + ", "
             + "transportContext=" + transportContext
             + ", "
             + "event=" + event
             + "}";
  }

}

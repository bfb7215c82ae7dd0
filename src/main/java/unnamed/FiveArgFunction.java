package unnamed;

import java.io.Serializable;

/**
 * Five-argument function whose last argument must be Serializable.
 */
public interface FiveArgFunction extends SuspendMarker {

   Object invoke2(Object first, Object second, Object third, Object fourth, Serializable fifth);
}

/*
 * Startup unit contract: create makes a value from a Context, and dependencies returns a List.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface AppInitializer {
    Object create(Context context);

    List dependencies();
}

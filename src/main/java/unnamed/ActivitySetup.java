package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * Window setup of the Compose screens, done before onCreate: they draw behind the system bars and
 * pad their content by the insets themselves.
 */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void beforeCreate(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}

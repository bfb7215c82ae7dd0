package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Intents addressed to a component with an action.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent create(Context context, Class<?> component, String action) {
        Intent intent = new Intent(context, component);
        intent.setAction(action);
        return intent;
    }
}

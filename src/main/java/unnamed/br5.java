package unnamed;

import android.content.Intent;

/**
 * A menu that takes the result intents of the screens it opens (the action picker's result is
 * handed on to the open menu).
 */
public interface br5 {
    void handleIntent(Intent intent);
}

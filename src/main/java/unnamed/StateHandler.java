package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the crash-report settings from the server's JSON, given the clock source.
 */
public interface StateHandler {
    Settings2 parseSettings(DialogUtil clock, JSONObject json) throws JSONException;
}

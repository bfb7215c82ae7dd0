package unnamed;

import org.json.JSONObject;

/**
 * One set of config values, as a JSON object of key to value, with the time it was fetched.
 */
public final class ConfigContainer {
    public final JSONObject json;
    public final long fetchTime;
    /** The same values under the name ActionDispatcher's activate role compares. */
    public final JSONObject configs;

    public ConfigContainer(JSONObject json, long fetchTime) {
        this.json = json;
        this.configs = json;
        this.fetchTime = fetchTime;
    }

    public static ConfigContainerBuilder builder() {
        return new ConfigContainerBuilder();
    }
}

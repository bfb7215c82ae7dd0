package unnamed;

import org.json.JSONObject;

/**
 * One set of config values, as a JSON object of key to value, with the time it was fetched.
 */
public final class ConfigContainer {
    public final JSONObject json;
    public final long fetchTime;

    public ConfigContainer(JSONObject json, long fetchTime) {
        this.json = json;
        this.fetchTime = fetchTime;
    }

    public static ConfigContainerBuilder builder() {
        return new ConfigContainerBuilder();
    }
}

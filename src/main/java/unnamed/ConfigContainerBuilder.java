package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainerBuilder {
    public JSONObject json = new JSONObject();
    public long fetchTime = System.currentTimeMillis();

    /**
     * The values are copied, so later changes to json do not reach the built container.
     */
    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(json.toString()), fetchTime);
    }
}

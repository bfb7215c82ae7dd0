// Stand-in for the Bidon ad SDK (not served here): its JSON object builder, with the member
// org.bidon.sdk.regulation.impl.IabConsentImpl (called by unnamed/DispatchingLambda) uses.
package org.bidon.sdk.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectBuilder {
    public final JSONObject json = new JSONObject();

    /** Sets key to value; a null value leaves the key out. */
    public void hasValue(String key, Object value) {
        if (value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

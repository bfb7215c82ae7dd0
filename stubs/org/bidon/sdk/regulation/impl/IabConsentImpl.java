// Stand-in for the Bidon ad SDK (not served here): writes the IAB consent string into a request's
// JSON, the member unnamed/DispatchingLambda (default kind) calls.
package org.bidon.sdk.regulation.impl;

import kotlin.Unit;

import org.bidon.sdk.utils.json.JsonObjectBuilder;

public class IabConsentImpl {
    public static Object b(String consent, JsonObjectBuilder builder) {
        builder.hasValue("consent", consent);
        return Unit.INSTANCE;
    }
}

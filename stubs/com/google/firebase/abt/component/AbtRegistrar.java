// Stand-in for Firebase A/B Testing's component registrar (firebase-abt is not served here): the
// member unnamed/ExtractorFactoryHolder.create (a Firebase ComponentFactory) calls. The A/B testing
// component it builds is the set of running experiments by origin; with no experiment service here it
// starts empty.
package com.google.firebase.abt.component;

import java.util.HashMap;
import java.util.Map;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    /** Builds the A/B testing component for the given component container. */
    public static Map<String, Object> a(Object container) {
        return new HashMap<>();
    }
}

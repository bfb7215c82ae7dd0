// Stand-in for the Smaato ad SDK (not served here): its predicate interface.
package com.smaato.sdk.core.util.fi;

public interface Predicate {
    boolean test(Object value);
}

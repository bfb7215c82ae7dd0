// Stand-in for the Smaato ad SDK (not served here): its two-argument function.
package com.smaato.sdk.core.util.fi;

public interface BiFunction {
    Object apply(Object first, Object second);
}

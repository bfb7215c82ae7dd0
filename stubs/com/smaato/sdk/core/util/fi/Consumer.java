// Stand-in for the Smaato ad SDK (not served here): its consumer interface.
package com.smaato.sdk.core.util.fi;

public interface Consumer {
    void accept(Object value);
}

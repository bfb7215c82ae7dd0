// Stand-in for the Smaato ad SDK (not served here): told how a network call ended.
package com.smaato.sdk.core.network;

import java.io.IOException;

public interface Callback {
    void onResponse(Object call, Response response);

    void onFailure(Object call, IOException error);
}

// Stand-in for the Smaato ad SDK (not served here): one network call, run on the calling thread.
package com.smaato.sdk.core.network;

import java.io.IOException;

public interface Call {
    Response execute() throws IOException;
}

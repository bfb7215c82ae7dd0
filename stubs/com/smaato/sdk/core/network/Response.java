// Stand-in for the Smaato ad SDK (not served here): a network response, closed after use.
package com.smaato.sdk.core.network;

import java.io.Closeable;

public interface Response extends Closeable {
}

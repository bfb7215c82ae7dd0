// Stand-in for the Smaato ad SDK (not served here): its logger, writing to the Android log.
package com.smaato.sdk.core.log;

import android.util.Log;

public class Logger {
    public void error(LogDomain domain, String message) {
        Log.e("Smaato:" + domain, message);
    }
}

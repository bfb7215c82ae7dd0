// Stand-in for the Smaato ad SDK (not served here): the SDK repository; f is its logger and j
// whether a URL launch is in progress.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class SmaatoSdkRepository {
    public final Logger f = new Logger();
    public final AtomicBoolean j = new AtomicBoolean(false);
}

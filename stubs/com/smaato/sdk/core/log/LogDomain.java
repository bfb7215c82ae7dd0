// Stand-in for the Smaato ad SDK (not served here): the areas its log lines belong to.
package com.smaato.sdk.core.log;

public enum LogDomain {
    CORE,
    NATIVE,
    VAST
}

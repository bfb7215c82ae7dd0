// Stand-in for the AppLovin SDK (not served here): a load error with its code.
package com.applovin.impl.sdk;

public class AppLovinError {
    public final int code;

    public AppLovinError(int code) {
        this.code = code;
    }
}

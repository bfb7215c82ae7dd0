// Stand-in for the AppLovin SDK (not served here): the SDK instance, as its helpers take it.
package com.applovin.impl.sdk;

public class l {
}

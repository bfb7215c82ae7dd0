// Stand-in for the AppLovin ad SDK (not served here): a native ad asset as the SDK hands it to its loader; unnamed/ViewActionHandler passes it on.
package com.applovin.impl;

public class m5 {
}

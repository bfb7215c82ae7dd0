// Stand-in for the AppLovin SDK (not served here): a loaded ad view ad.
package com.applovin.impl;

public class i {
}

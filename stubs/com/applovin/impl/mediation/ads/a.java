// Stand-in for the AppLovin SDK (not served here): the base of its mediated ads; a_2 is an ad's
// listener adapter.
package com.applovin.impl.mediation.ads;

public class a {
    public static class a_2 {
    }
}

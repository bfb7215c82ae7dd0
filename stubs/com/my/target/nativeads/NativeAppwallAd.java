// Stand-in for the myTarget ad SDK (not served here): an ad whose a() takes the loaded section,
// as unnamed/TaskDispatcher calls it. No ad is shown here; the ad keeps what it was given.
package com.my.target.nativeads;

import com.my.target.sd;
import com.my.target.s;

public class NativeAppwallAd {
    protected sd section;

    public void a(sd section, s source) {
        this.section = section;
    }
}

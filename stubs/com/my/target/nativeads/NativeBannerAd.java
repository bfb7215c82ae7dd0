// Stand-in for the myTarget ad SDK (not served here): an ad whose a() takes the loaded section,
// as unnamed/TaskDispatcher calls it. No ad is shown here; the ad keeps what it was given.
package com.my.target.nativeads;

import com.my.target.hd;
import com.my.target.s;

public class NativeBannerAd {
    protected hd section;

    public void a(hd section, s source) {
        this.section = section;
    }
}

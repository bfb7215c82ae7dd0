// Stand-in for the myTarget ad SDK (not served here): an ad whose a() takes the loaded section,
// as unnamed/TaskDispatcher calls it. No ad is shown here; the ad keeps what it was given.
package com.my.target.instreamads;

import com.my.target.l6;
import com.my.target.s;

public class InstreamAd {
    protected l6 section;

    public void a(l6 section, s source) {
        this.section = section;
    }
}

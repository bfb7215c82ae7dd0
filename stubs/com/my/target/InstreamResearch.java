// Stand-in for the myTarget ad SDK (not served here): an ad whose a() takes the loaded section,
// as unnamed/TaskDispatcher calls it. No ad is shown here; the ad keeps what it was given.
package com.my.target;

public class InstreamResearch {
    protected x6 section;

    public void a(x6 section, s source) {
        this.section = section;
    }
}

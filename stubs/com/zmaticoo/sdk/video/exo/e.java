// Stand-in for the zMaticoo ad SDK (not served here): its video player's listener, told a playback
// state, as unnamed/DispatchRunnable5 (kind 15) calls it.
package com.zmaticoo.sdk.video.exo;

public class e {
    protected int state;

    public void a(int state) {
        this.state = state;
    }
}

// Stand-in for the zMaticoo ad SDK (not served here): its media codec score function, the only member
// that unnamed/ComparatorAdapter (kind 13) calls through b0.
package com.zmaticoo.sdk.video.exo.mediacodec;

public interface a0 {
    /** Score of a decoder; higher is preferred. */
    int a(Object decoder);
}

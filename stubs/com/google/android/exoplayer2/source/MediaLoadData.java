// Stand-in for ExoPlayer 2 (not served here): what a media load was for.
package com.google.android.exoplayer2.source;

public class MediaLoadData {
    public final int dataType;

    public MediaLoadData(int dataType) {
        this.dataType = dataType;
    }
}

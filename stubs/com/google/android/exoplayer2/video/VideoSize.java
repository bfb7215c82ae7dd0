// Stand-in for ExoPlayer 2 (not served here): a video's size, restored from a Bundle.
package com.google.android.exoplayer2.video;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class VideoSize implements Bundleable {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width and height are read from the bundle; missing ones are 0. */
    public static VideoSize a(Bundle bundle) {
        return new VideoSize(bundle.getInt("width", 0), bundle.getInt("height", 0));
    }
}

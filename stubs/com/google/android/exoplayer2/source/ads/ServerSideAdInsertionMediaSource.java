// Stand-in for ExoPlayer 2 (not served here): a media source with server-side inserted ads; a()
// tells a prepare listener that it is prepared, as unnamed/ActionRunnable (kind 23) calls it.
package com.google.android.exoplayer2.source.ads;

public class ServerSideAdInsertionMediaSource {
    protected boolean prepared;

    public static void a(ServerSideAdInsertionMediaSource source, Object prepareListener) {
        source.prepared = true;
    }
}

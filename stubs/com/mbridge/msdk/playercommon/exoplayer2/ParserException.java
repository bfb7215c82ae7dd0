// Stand-in for Mintegral's copy of ExoPlayer (not served here): the error a media parser throws on malformed data.
package com.mbridge.msdk.playercommon.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}

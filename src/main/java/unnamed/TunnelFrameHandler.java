/*
 * Receives playback-position messages for a tunnelled renderer on its own handler, which it
 * registers with the codec at construction, and forwards each decoded position to the renderer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class TunnelFrameHandler implements Handler.Callback {
    public final Handler handler;
    public final TunnelRenderer renderer;

    public TunnelFrameHandler(TunnelRenderer tunnelRenderer, TunnelCodec tunnelCodec) {
        this.renderer = tunnelRenderer;
        this.handler = Constants.createHandler(this);
        tunnelCodec.register(this, this.handler);
    }

    public final void onPlaybackPositionUpdate(long playbackPositionMs) {
        TunnelRenderer tunnelRenderer = this.renderer;
        // Positions reaching a handler the renderer has since replaced, or arriving while there is
        // no codec, are dropped. Long.MAX_VALUE marks the end of output rather than a frame.
        if (this == tunnelRenderer.frameHandler) {
            if (tunnelRenderer.codec == null) {
                return;
            }
            if (playbackPositionMs == Long.MAX_VALUE) {
                tunnelRenderer.outputEnded = true;
                return;
            }
            // Playback errors are kept in pendingError instead of being thrown out of the handler
            // callback.
            try {
                tunnelRenderer.updateOutputFormat(playbackPositionMs);
                tunnelRenderer.onOutputFormat(tunnelRenderer.pendingFormat);
                tunnelRenderer.counters.renderedFrames++;
                tunnelRenderer.onFrameRendered();
                tunnelRenderer.onBufferProcessed(playbackPositionMs);
                return;
            } catch (ExoPlaybackException e) {
                tunnelRenderer.pendingError = e;
                return;
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        // Masking with 4294967295L stops a negative low half from sign-extending: arg1=1 and
        // arg2=-1 give 4294967296 + 4294967295 = 8589934591.
        int high = message.arg1;
        int low = message.arg2;
        int apiLevel = Constants.apiLevel;
        // the 64-bit position arrives split into two 32-bit message arguments
        onPlaybackPositionUpdate(((high & 4294967295L) << 32) | (4294967295L & low));
        return true;
    }
}

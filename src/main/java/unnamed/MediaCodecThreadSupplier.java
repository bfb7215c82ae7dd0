/*
 * Supplies, by type, either a factory result built from trackType by one of two asynchronous codec
 * adapter classes, or a new unstarted HandlerThread named from trackType and a fixed prefix.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;

public final class MediaCodecThreadSupplier implements Supplier2 {

  public final int type;
  public final int trackType;

  /**
   * The arguments are stored crosswise: the first becomes trackType and the second type, so (1, 2)
   * yields a HandlerThread for track type 1.
   */
  public MediaCodecThreadSupplier(int i, int i2) {
    this.type = i2;
    this.trackType = i;
  }

  @Override
  public final Object get() {
    switch (type) {
      case 0:
        return AsynchronousMediaCodecAdapter.Factory.a(trackType);
      case 1:
        return io.bidmachine.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter.Factory.b(trackType);
      case 2:
        return new HandlerThread(PermissionHelper.b(trackType, "ExoPlayer:MediaCodecAsyncAdapter:"));
      case 3:
        return AsynchronousMediaCodecAdapter.Factory.b(trackType);
      case 4:
        return io.bidmachine.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter.Factory.a(trackType);
      default:
        return new HandlerThread(PermissionHelper.b(trackType, "ExoPlayer:MediaCodecQueueingThread:"));
    }
  }
}

/*
 * Renders a camera-motion sample track by pulling samples from the source ahead of playback and
 * handing each one to a listener. handleMessage installs the listener. onPositionReset rewinds the
 * read time and releases the listener. render keeps reading until the source stops supplying
 * samples or the read time passes the playback position by a fixed margin. Samples timed before
 * the stream start are consumed but never delivered.
 */
package unnamed;

import androidx.media3.common.Format;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends AbstractRenderer {
    public final InputSampleBuffer buffer;
    public long lastTimeUs;
    public MotionListener listener;
    public final ByteReader scratch;

    public CameraMotionRenderer() {
        super(6);
        this.buffer = new InputSampleBuffer(1);
        this.scratch = new ByteReader();
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final void handleMessage(int messageId, Object messageObject) {
        // Only message id 8 carries the listener; other ids are ignored, and a non-listener object
        // here fails the cast.
        if (messageId == 8) {
            this.listener = (MotionListener) messageObject;
        }
    }

    @Override
    public final boolean isReady() {
        return isEnded();
    }

    @Override
    public final boolean isSourceReady() {
        return true;
    }

    @Override
    public final void onDisabled() {
        MotionListener listener = this.listener;
        if (listener != null) {
            listener.release();
        }
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        // Long.MIN_VALUE is below any position plus margin, so the next render call starts reading
        // again from the new position.
        this.lastTimeUs = Long.MIN_VALUE;
        MotionListener listener = this.listener;
        if (listener != null) {
            listener.release();
        }
    }

    @Override
    public final void onStreamChanged(Format[] formats, long offset, long startPositionUs) {
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads up to 100000 µs ahead: at positionUs 2,000,000 the loop continues while the last
        // sample time is below 2,100,000.
        while (!isEnded() && this.lastTimeUs < 100000 + positionUs) {
            InputSampleBuffer buffer = this.buffer;
            buffer.clear();
            ScanContext scanInfo = this.formatHolder;
            scanInfo.clear();
            int readResult = readSource(scanInfo, buffer, 0);
            // Stops on any result other than -4, or on a buffer carrying flag 4, and leaves the
            // remaining samples for the next render call.
            if (readResult != -4 || buffer.hasFlag(4)) {
                break;
            }
            this.lastTimeUs = buffer.timeUs;
            boolean beforeStream = this.lastTimeUs < this.streamStartUs;
            if (this.listener != null && !beforeStream) {
                buffer.flip();
                ByteBuffer data = buffer.data;
                int i = Constants.VALUE;
                // A motion sample carries three floats after a 4-byte header
                float[] angle = data.remaining() == 16 ? new float[3] : null;
                if (angle != null) {
                    byte[] byteBuffer = data.array();
                    int size = data.limit();
                    ByteReader buffer1 = this.scratch;
                    buffer1.reset(byteBuffer, size);

                    // Skips the header relative to the backing array's offset, because the reader
                    // indexes the raw array and that array may start before the buffer's content.
                    buffer1.setPosition(data.arrayOffset() + 4);
                    for (int i2 = 0; i2 < 3; i2++) {
                        angle[i2] = Float.intBitsToFloat(buffer1.readInt());
                    }
                    this.listener.onMotion();
                }
            }
        }
    }

    @Override
    public final int supportsFormat(Format sampleMimeType) {
        if ("application/x-camera-motion".equals(sampleMimeType.sampleMimeType)) {
            return CommonHelpers.combineFlagsAlt(4, 0, 0, 0);
        }
        return CommonHelpers.combineFlagsAlt(0, 0, 0, 0);
    }
}

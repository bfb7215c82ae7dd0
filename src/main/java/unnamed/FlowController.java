/*
 * Sends buffered data for one stream within two flow-control windows: the stream's own window and
 * a connection-wide one held by the FlowController stored in connection.lock. flushAvailable works
 * out how many bytes the quota and both windows allow and hands them to writeData. writeData
 * splits them into frames no larger than the peer's maximum frame size, charges each frame to both
 * windows and writes it. After each frame the stream allocation's queued byte count is lowered,
 * which may trigger a ready notification.
 */
package unnamed;

import java.io.IOException;

public final class FlowController {

    public final Buffer2 buffer;
    public final PaintWrapper connection;
    public final int streamId;
    public final StreamAllocation allocation;
    /**
     * Bytes this stream may still send; writeData lowers it and increaseWindow raises it.
     */
    public int window;
    public boolean endOfStream;
    public int pendingBytes;

    public FlowController(PaintWrapper connection, int streamId, int window, StreamAllocation allocation) {
        this.connection = connection;
        this.buffer = new Buffer2();
        this.endOfStream = false;
        this.streamId = streamId;
        this.window = window;
        this.allocation = allocation;
    }

    /**
     * Only a positive increase is checked: with window = Integer.MAX_VALUE - 10 and i = 20,
     * Integer.MAX_VALUE - 20 is below the window, so the overflow is reported instead of the sum
     * being stored. Negative values, used for sent bytes, are added unchecked.
     */
    public final int increaseWindow(int i) {
        if (i > 0) {
            int i2 = Integer.MAX_VALUE - i;
            int i3 = this.window;
            if (i2 < i3) {
                ProxyDispatcher.throwIllegalArgument(this.streamId, "Window size overflow for stream: ");
                return 0;
            }
        }
        int temp = this.window + i;
        this.window = temp;
        return this.window;
    }

    public final void writeData(int maxBytesToWrite, Buffer2 buffer, boolean endOfStream) {
        // The do-while sends at least one frame, so a call with zero bytes still writes an empty
        // frame; 40000 bytes with a maximum frame size of 16384 go out as 16384, 16384 and 7232.
        do {
            int maxByteCount = Math.min(maxBytesToWrite, ((DataFrameSink) this.connection.frameWriter).transport.settings.maxFrameSize);
            ((FlowController) this.connection.lock).increaseWindow(-maxByteCount);
            // Both windows are charged before the frame is written and are not restored when the
            // write fails.
            increaseWindow(-maxByteCount);
            try {
                boolean buffer1Size = false;
                // End of stream is flagged only on a frame that drains the whole remaining buffer.
                if (buffer.size == (long) maxByteCount && endOfStream) {
                    buffer1Size = true;
                }
                ((DataFrameSink) this.connection.frameWriter).data(buffer1Size, this.streamId, buffer, maxByteCount);
            } catch (IOException e) {
                WavExtractorsFactory.throwWrapped(e);
                return;
            }
            // Notify once the queued byte count drops below the ready threshold
            StreamAllocation allocation = this.allocation;
            boolean shouldNotify = false;
            synchronized (allocation.onReadyLock) {
                StateChecks.checkState("onStreamAllocated was not called, but it seems the stream is active", allocation.allocated);
                int queued = allocation.numSentBytesQueued;
                // Notification fires only when the queued count crosses from 32768 or more to
                // below it, and it runs outside the lock; 40000 queued minus a 16384 frame gives
                // 23616 and notifies once.
                boolean wasReady = queued < 32768;
                boolean isReady = (allocation.numSentBytesQueued = queued - maxByteCount) < 32768;
                if (!wasReady && isReady) {
                    shouldNotify = true;
                }
            }
            if (shouldNotify) {
                allocation.notifyIfReady();
            }
            maxBytesToWrite -= maxByteCount;
        } while (maxBytesToWrite > 0);
    }

    public final void flushAvailable(int quota, WriteCounter counter) {
        int result = 0;
        // With quota 100, stream window 60, connection window 80 and 150 buffered bytes, 60 bytes
        // are written without end of stream; the windows drop to 0 and 20, the budget becomes 0
        // and the loop returns.
        int min = Math.min(quota, Math.min(this.window, ((FlowController) this.connection.lock).window));
        while (true) {
            Buffer2 buffer = this.buffer;
            long size = buffer.size;
            if (size <= 0L || min <= 0) {
                return;
            }
            // When the whole buffer fits, it goes out with the stream's endOfStream flag; a
            // partial write never ends the stream.
            if (min >= size) {
                int bytes = (int) size;
                result += bytes;
                writeData(bytes, buffer, this.endOfStream);
            } else {
                result += min;
                writeData(min, buffer, false);
            }
            // counter counts writeData calls, not frames or bytes.
            counter.count++;
            min = Math.min(quota - result, Math.min(this.window, ((FlowController) this.connection.lock).window));
        }
    }

}

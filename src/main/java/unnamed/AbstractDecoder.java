/*
 * Pools ten input buffers and two output buffers for a subtitle-style decoder. Callers take an
 * input buffer, fill it and queue it, then pull output once the playback position set through
 * setPositionUs has caught up. Queued inputs wait in a priority queue. extractOutputBuffer takes
 * due heads one by one, runs the subclass's decodeBuffer on each, and wraps createSampleInfo's
 * result in a pooled output buffer whenever hasDecodedOutput reports output. Only one input buffer
 * can be pending between dequeueInputBuffer and queueInputBuffer, and flush returns every
 * scheduled and pending input to the pool.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class AbstractDecoder implements Decoder {
    public final ArrayDeque availableInputBuffers;
    public final ArrayDeque availableOutputBuffers;
    /**
     * Input buffer handed out by dequeueInputBuffer and not yet queued. It is null when none is
     * outstanding, which dequeueInputBuffer requires.
     */
    public DecoderInputBuffer pendingInputBuffer;
    public long positionUs;
    public final PriorityQueue scheduledBuffers;
    /**
     * Numbers each queued, non-discarded input in the order it was queued. flush resets it to
     * zero.
     */
    public long sequenceCounter;

    public AbstractDecoder() {
        this.availableInputBuffers = new ArrayDeque();
        // These ten buffers are the whole input pool; once all are scheduled or pending,
        // dequeueInputBuffer returns null.
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new DecoderInputBuffer(1));
        }
        this.availableOutputBuffers = new ArrayDeque();
        for (int j = 0; j < 2; j++) {
            // Each of the two output buffers gets its own ViewActionHandler, built with this
            // decoder, as its owner.
            ViewActionHandler viewActionHandler = new ViewActionHandler(this, 28);
            RecyclableSubtitleBuffer recyclableSubtitleBuffer = new RecyclableSubtitleBuffer();
            recyclableSubtitleBuffer.owner = viewActionHandler;
            this.availableOutputBuffers.add(recyclableSubtitleBuffer);
        }
        this.scheduledBuffers = new PriorityQueue();
    }

    public RecyclableSubtitleBuffer extractOutputBuffer() {
        // Without a free output buffer nothing can be returned, so scheduled inputs stay queued
        // untouched.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        while (!this.scheduledBuffers.isEmpty()) {
            DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) this.scheduledBuffers.peek();
            int sdkInt = Constants.SDK_INT;
            // Inputs timed after the current position stay queued and end the scan; e.g. with
            // positionUs 1000, a head at 1500 stops the loop and null is returned.
            if (decoderInputBuffer.timeUs > this.positionUs) {
                break;
            }
            DecoderInputBuffer inputBuffer = (DecoderInputBuffer) this.scheduledBuffers.poll();
            boolean hasFlag = inputBuffer.hasFlag(4);
            ArrayDeque inputBuffers = this.availableInputBuffers;
            // An input carrying flag 4 yields an output buffer with flag 4 set and no subtitle,
            // and the input goes straight back to the pool.
            if (hasFlag) {
                RecyclableSubtitleBuffer recyclableSubtitleBuffer = (RecyclableSubtitleBuffer) this.availableOutputBuffers.pollFirst();
                recyclableSubtitleBuffer.setFlags(4);
                inputBuffer.clear();
                inputBuffers.add(inputBuffer);
                return recyclableSubtitleBuffer;
            }
            decodeBuffer(inputBuffer);
            // Output is produced only when the subclass reports it after decoding. Otherwise the
            // input is recycled and the loop tries the next due buffer.
            if (hasDecodedOutput()) {
                AdSdkAdapter subtitle = createSampleInfo();
                RecyclableSubtitleBuffer outputBuffer = (RecyclableSubtitleBuffer) this.availableOutputBuffers.pollFirst();
                outputBuffer.timeUs = inputBuffer.timeUs;
                outputBuffer.subtitle = subtitle;
                // Both time fields of the output take the input's timeUs.
                outputBuffer.subsampleOffsetUs = inputBuffer.timeUs;
                inputBuffer.clear();
                inputBuffers.add(inputBuffer);
                return outputBuffer;
            }
            inputBuffer.clear();
            inputBuffers.add(inputBuffer);
        }
        return null;
    }

    @Override // unnamed.Decoder
    public final Object dequeueInputBuffer() {
        // Only one input buffer may be out at a time; a second dequeue before queueInputBuffer
        // fails this check.
        Preconditions3.checkTrue(this.pendingInputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) this.availableInputBuffers.pollFirst();
        this.pendingInputBuffer = decoderInputBuffer;
        return decoderInputBuffer;
    }

    @Override // unnamed.Decoder
    public RecyclableSubtitleBuffer dequeueOutputBuffer() {
        return extractOutputBuffer();
    }

    /**
     * Subclass hook that consumes one due input buffer; its outcome is read back through
     * hasDecodedOutput and createSampleInfo.
     */
    public abstract void decodeBuffer(DecoderInputBuffer decoderInputBuffer);

    @Override // unnamed.Decoder
    public void flush() {
        // Resets position and numbering, then returns every scheduled and pending input to the
        // pool, so all ten inputs are available again.
        this.sequenceCounter = 0L;
        this.positionUs = 0L;
        while (!this.scheduledBuffers.isEmpty()) {
            DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) this.scheduledBuffers.poll();
            int sdkInt = Constants.SDK_INT;
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        }
        DecoderInputBuffer pending = this.pendingInputBuffer;
        if (pending != null) {
            pending.clear();
            this.availableInputBuffers.add(pending);
            this.pendingInputBuffer = null;
        }
    }

    public abstract boolean hasDecodedOutput();

    @Override // unnamed.Decoder
    public void release() {
    }

    @Override // unnamed.Decoder
    public final void queueInputBuffer(InputBuffer inputBuffer) {
        // The buffer must be the very one last returned by dequeueInputBuffer.
        Preconditions3.checkState(inputBuffer == this.pendingInputBuffer);
        DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) inputBuffer;
        // Buffers flagged Integer.MIN_VALUE are recycled at once and are never scheduled or
        // numbered.
        if (decoderInputBuffer.hasFlag(Integer.MIN_VALUE)) {
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        } else {
            // Post-increment: the first scheduled buffer gets sequence 0, the next 1, and so on.
            long sequence = this.sequenceCounter;
            this.sequenceCounter = 1 + sequence;
            decoderInputBuffer.sequenceNumber = sequence;
            this.scheduledBuffers.add(decoderInputBuffer);
        }
        this.pendingInputBuffer = null;
    }

    public abstract AdSdkAdapter createSampleInfo();

    @Override // unnamed.Decoder
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }
}

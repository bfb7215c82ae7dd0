/*
 * Reorders or selects channels of 16-bit PCM audio by a channel map, where output channel i copies
 * input channel pendingChannelMap[i]. onConfigure checks the pending map against the input format
 * and decides whether the processor is active. onFlush then copies the pending map into
 * outputChannelMap, which queueInput reads, so a newly set map takes effect only after the next
 * flush. onReset clears both maps.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {
    public int[] pendingChannelMap;
    public int[] outputChannelMap;

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int[] channelMap = this.pendingChannelMap;
        if (channelMap == null) {
            // With no map set, NOT_SET keeps the processor inactive, so audio passes through.
            return AudioProcessor.AudioFormat.NOT_SET;
        }

        int encoding = inputFormat.encoding;
        int channelCount = inputFormat.channelCount;

        // Only encoding 2 is accepted, which matches the two-byte samples that queueInput reads
        // with getShort.
        if (encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
        }

        // The processor is active if the channel count changes or any entry differs from its own
        // index. For example, with stereo input the map {1,0} keeps the length but swaps channels,
        // so it is active, while {0,1} returns NOT_SET.
        boolean active = channelCount != channelMap.length;

        for (int i = 0; i < channelMap.length; i++) {
            int sourceChannel = channelMap[i];
            if (sourceChannel >= channelCount) {
                throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
            }
            active |= (sourceChannel != i);
        }

        if (active) {
            return new AudioProcessor.AudioFormat(inputFormat.sampleRate, channelMap.length, 2);
        }
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void onFlush() {
        this.outputChannelMap = this.pendingChannelMap;
    }

    @Override
    public final void onReset() {
        this.outputChannelMap = null;
        this.pendingChannelMap = null;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int[] channelMap = this.outputChannelMap;
        channelMap.getClass();
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Output size is the input frame count times the output frame size. For example, 400 bytes
        // of stereo at 4 bytes per frame is 100 frames, and a one-entry map then gives 100 * 2 =
        // 200 bytes.
        int encodedFrameSize = (limit - position) / this.inputAudioFormat.bytesPerFrame * this.outputAudioFormat.bytesPerFrame;
        ByteBuffer outputBuffer = this.replaceOutputBuffer(encodedFrameSize);
        while (position < limit) {
            for (int channelIndex : channelMap) {
                // Absolute getShort reads leave the input position alone, so it only moves when it
                // is set to limit after the loop.
                outputBuffer.putShort(inputBuffer.getShort(position + channelIndex * 2));
            }
            position += this.inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) outputBuffer).flip();
    }
}

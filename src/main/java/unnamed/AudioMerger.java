package unnamed;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Records the device's own sound during a screen recording (Android 10 and later, through the
 * screen capture), mixed with the microphone when withMic is set, into an AAC file (ADTS frames)
 * at outputPath. The recorder muxes that file with the video afterwards. The capture loop is
 * DispatchRunnable5 kind 10 (it reads mixMic, recording, internalRecord, micRecord, encoder and
 * keeps presentationTimeUs/totalBytes for 16-bit mono PCM), run on this merger's worker thread.
 */
public final class AudioMerger {
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BIT_RATE = 128000;

    private final String outputPath;
    public final AudioRecord internalRecord;
    public final AudioRecord micRecord;
    public final boolean mixMic;
    public final MediaCodec encoder;
    private final int bufferSize;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private FileOutputStream output;
    private Thread worker;
    public volatile boolean recording;
    public long presentationTimeUs;
    public long totalBytes;

    @SuppressLint("MissingPermission")
    public AudioMerger(String outputPath, MediaProjection projection, boolean withMic) throws IOException {
        this.outputPath = outputPath;
        AudioFormat format = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(SAMPLE_RATE)
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                .build();
        bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        AudioPlaybackCaptureConfiguration capture = new AudioPlaybackCaptureConfiguration.Builder(projection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .build();
        internalRecord = new AudioRecord.Builder()
                .setAudioFormat(format)
                .setBufferSizeInBytes(bufferSize * 2)
                .setAudioPlaybackCaptureConfig(capture)
                .build();
        mixMic = withMic;
        micRecord = withMic
                ? new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2)
                : null;
        MediaFormat aac = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, CHANNELS);
        aac.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        aac.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        aac.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        encoder.configure(aac, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    public void start() throws IOException {
        output = new FileOutputStream(outputPath);
        encoder.start();
        internalRecord.startRecording();
        if (micRecord != null) {
            micRecord.startRecording();
        }
        recording = true;
        worker = new Thread(new DispatchRunnable5(this, bufferSize, 10), "AudioMerger");
        worker.start();
    }

    /** Ends the recording, waits for the last frames to be written, and frees everything. */
    public void release() {
        recording = false;
        if (worker != null) {
            try {
                worker.join(3000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
        try {
            internalRecord.stop();
        } catch (IllegalStateException ignored) {
        }
        internalRecord.release();
        if (micRecord != null) {
            try {
                micRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            micRecord.release();
        }
        try {
            encoder.stop();
        } catch (IllegalStateException ignored) {
        }
        encoder.release();
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
            output = null;
        }
    }

    /** Writes the AAC frames the encoder has ready to the file (called by the capture loop). */
    public void drainEncoder() {
        try {
            drain(info);
        } catch (IOException | IllegalStateException e) {
            Logger3.error("AudioMerger", "audio write failed " + e.getMessage());
        }
    }

    /** Writes what the encoder has ready; true once the end of stream came out. */
    private boolean drain(MediaCodec.BufferInfo info) throws IOException {
        while (true) {
            int outIndex = encoder.dequeueOutputBuffer(info, 0L);
            if (outIndex < 0) {
                return false;
            }
            ByteBuffer out = encoder.getOutputBuffer(outIndex);
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                byte[] frame = new byte[info.size + 7];
                writeAdtsHeader(frame, frame.length);
                out.position(info.offset);
                out.get(frame, 7, info.size);
                output.write(frame);
            }
            encoder.releaseOutputBuffer(outIndex, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                return true;
            }
        }
    }

    /** The 7-byte ADTS header of one AAC-LC frame, 44.1 kHz stereo. */
    private static void writeAdtsHeader(byte[] packet, int packetLength) {
        int profile = 2; // AAC LC
        int frequencyIndex = 4; // 44100 Hz
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        packet[2] = (byte) (((profile - 1) << 6) + (frequencyIndex << 2) + (CHANNELS >> 2));
        packet[3] = (byte) (((CHANNELS & 3) << 6) + (packetLength >> 11));
        packet[4] = (byte) ((packetLength & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLength & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }
}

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
 * at outputPath. The recorder muxes that file with the video afterwards.
 */
public final class AudioMerger {
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 2;
    private static final int BIT_RATE = 128000;

    private final String outputPath;
    private final AudioRecord playbackRecord;
    private final AudioRecord micRecord;
    private final MediaCodec encoder;
    private final int bufferSize;
    private FileOutputStream output;
    private Thread worker;
    private volatile boolean running;

    @SuppressLint("MissingPermission")
    public AudioMerger(String outputPath, MediaProjection projection, boolean withMic) throws IOException {
        this.outputPath = outputPath;
        AudioFormat format = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(SAMPLE_RATE)
                .setChannelMask(AudioFormat.CHANNEL_IN_STEREO)
                .build();
        bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        AudioPlaybackCaptureConfiguration capture = new AudioPlaybackCaptureConfiguration.Builder(projection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .build();
        playbackRecord = new AudioRecord.Builder()
                .setAudioFormat(format)
                .setBufferSizeInBytes(bufferSize * 2)
                .setAudioPlaybackCaptureConfig(capture)
                .build();
        micRecord = withMic
                ? new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2)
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
        playbackRecord.startRecording();
        if (micRecord != null) {
            micRecord.startRecording();
        }
        running = true;
        worker = new Thread(this::loop, "AudioMerger");
        worker.start();
    }

    /** Ends the recording, waits for the last frames to be written, and frees everything. */
    public void release() {
        running = false;
        if (worker != null) {
            try {
                worker.join(3000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
        try {
            playbackRecord.stop();
        } catch (IllegalStateException ignored) {
        }
        playbackRecord.release();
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

    private void loop() {
        byte[] playback = new byte[bufferSize];
        byte[] mic = micRecord != null ? new byte[bufferSize] : null;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long framesRead = 0;
        boolean ending = false;
        try {
            while (true) {
                ending = !running;
                int read = playbackRecord.read(playback, 0, playback.length);
                if (read < 0) {
                    read = 0;
                }
                if (mic != null && read > 0) {
                    int micRead = micRecord.read(mic, 0, read);
                    mix(playback, mic, Math.max(micRead, 0));
                }
                int inIndex = encoder.dequeueInputBuffer(10000L);
                if (inIndex >= 0) {
                    ByteBuffer in = encoder.getInputBuffer(inIndex);
                    in.clear();
                    int length = Math.min(read, in.remaining());
                    in.put(playback, 0, length);
                    long presentationUs = framesRead * 1000000L / SAMPLE_RATE;
                    framesRead += length / (2 * CHANNELS);
                    encoder.queueInputBuffer(inIndex, 0, length, presentationUs, ending ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                }
                if (drain(info) || (ending && inIndex >= 0)) {
                    drainUntilEnd(info);
                    return;
                }
            }
        } catch (IOException | IllegalStateException e) {
            Logger3.error("AudioMerger", "audio capture failed " + e.getMessage());
        }
    }

    /** Adds the microphone into the captured sound, 16-bit little endian, clipped. */
    private static void mix(byte[] into, byte[] add, int length) {
        for (int i = 0; i + 1 < length; i += 2) {
            int a = (short) ((into[i] & 0xff) | (into[i + 1] << 8));
            int b = (short) ((add[i] & 0xff) | (add[i + 1] << 8));
            int sum = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, a + b));
            into[i] = (byte) sum;
            into[i + 1] = (byte) (sum >> 8);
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

    private void drainUntilEnd(MediaCodec.BufferInfo info) throws IOException {
        long deadline = System.currentTimeMillis() + 2000L;
        while (!drain(info) && System.currentTimeMillis() < deadline) {
            Thread.yield();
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

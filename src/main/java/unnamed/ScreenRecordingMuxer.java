package unnamed;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Joins a screen recording's picture and its separately captured sound into one MPEG-4 file:
 * the video track of the first input (the recorder's mp4) and the audio track of the second
 * (the ADTS AAC file AudioMerger writes) are copied sample by sample, without re-encoding.
 */
public final class ScreenRecordingMuxer {
    private static final int BUFFER_SIZE = 1024 * 1024;

    private final String outputPath;
    private final String[] inputs;

    public ScreenRecordingMuxer(String outputPath, String[] inputs) {
        this.outputPath = outputPath;
        this.inputs = inputs;
    }

    /** Writes the output file; throws IOException when an input cannot be read or has no such track. */
    @SuppressLint("WrongConstant")
    public void mux() throws IOException {
        if (inputs == null || inputs.length < 2) {
            throw new IOException("Need a video and an audio input");
        }
        MediaExtractor video = new MediaExtractor();
        MediaExtractor audio = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            video.setDataSource(inputs[0]);
            audio.setDataSource(inputs[1]);
            int videoIn = selectTrack(video, "video/");
            int audioIn = selectTrack(audio, "audio/");
            if (videoIn < 0) {
                throw new IOException("No video track in " + inputs[0]);
            }
            if (audioIn < 0) {
                throw new IOException("No audio track in " + inputs[1]);
            }
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int videoOut = muxer.addTrack(video.getTrackFormat(videoIn));
            int audioOut = muxer.addTrack(audio.getTrackFormat(audioIn));
            muxer.start();
            started = true;
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            copySamples(video, muxer, videoOut, buffer, info);
            copySamples(audio, muxer, audioOut, buffer, info);
        } finally {
            video.release();
            audio.release();
            if (muxer != null) {
                // stop() throws IllegalStateException when no sample was written.
                try {
                    if (started) {
                        muxer.stop();
                    }
                } finally {
                    muxer.release();
                }
            }
        }
    }

    /** Selects and returns the first track whose mime type starts with the prefix, or -1. */
    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return i;
            }
        }
        return -1;
    }

    @SuppressLint("WrongConstant")
    private static void copySamples(MediaExtractor extractor, MediaMuxer muxer, int track,
                                    ByteBuffer buffer, MediaCodec.BufferInfo info) {
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        while (true) {
            buffer.clear();
            int size = extractor.readSampleData(buffer, 0);
            if (size < 0) {
                break;
            }
            info.offset = 0;
            info.size = size;
            info.presentationTimeUs = extractor.getSampleTime();
            info.flags = extractor.getSampleFlags();
            muxer.writeSampleData(track, buffer, info);
            extractor.advance();
        }
    }
}

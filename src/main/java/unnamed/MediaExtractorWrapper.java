/*
 * Media extractor that probes the input, picks one of three stream readers and then drives it
 * through a small state machine. sniff and the first read share detectBitstreamType, which sets
 * reader. The first read also opens track 0 and wires the reader to the output. After that read
 * dispatches on the reader's state: 0 parses header packets, 1 skips dataStart bytes, 2 emits
 * samples and answers seek requests, 3 means end of input. seek resets the page reader and either
 * restarts the reader or sets a seek target.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;
import java.util.Arrays;

public final class MediaExtractorWrapper implements MediaExtractor {
    public MediaSource2 extractorOutput;
    public StreamReader reader;
    public boolean tracksEnded;

    @Override // unnamed.MediaExtractor
    public final void init(MediaSource2 output) {
        this.extractorOutput = output;
    }

    @Override // unnamed.MediaExtractor
    public final boolean sniff(Position position) throws EOFException {
        try {
            return detectBitstreamType(position);
        } catch (ParserException unused) {
            return false;
        }
    }

    @Override // unnamed.MediaExtractor
    public final int read(Position position, PositionHolder positionHolder) throws ParserException, EOFException {
        // init must run before read, since the output is required here.
        Preconditions3.checkNotNull(this.extractorOutput);
        if (this.reader == null) {
            if (!detectBitstreamType(position)) {
                throw ParserException.a(null, "Failed to determine bitstream type");
            }
            // Probing only peeks, so the peek position is reset and reading starts from the same
            // place.
            position.resetPeekPosition();
        }
        // tracksEnded guards one-time setup: one track is opened, the track list is closed, and
        // the reader gets the output and track before setup(true).
        if (!this.tracksEnded) {
            TrackOutput2 trackOutput = this.extractorOutput.track(0, 1);
            this.extractorOutput.endTracks();
            StreamReader streamReader = this.reader;
            streamReader.output = this.extractorOutput;
            streamReader.trackOutput = trackOutput;
            streamReader.setup(true);
            this.tracksEnded = true;
        }
        StreamReader streamReader2 = this.reader;
        PageReader pageReader = streamReader2.pageReader;
        Preconditions3.checkNotNull(streamReader2.trackOutput);
        int flags = Constants.flags;
        int state = streamReader2.state;
        // State 0 reads packets while readFrameHeader returns true, advancing dataStart past each
        // one; the first packet for which it returns false stays in the buffer as the first data
        // packet.
        if (state == 0) {
            ParsableByteArray packet;
            while (true) {
                boolean packetRead = pageReader.readPacket(position);
                packet = pageReader.packet;
                // Running out of packets while still reading headers ends the stream with -1 and
                // state 3.
                if (!packetRead) {
                    streamReader2.state = 3;
                    return -1;
                }
                long currentPosition = position.getPosition();
                long dataStart = streamReader2.dataStart;
                // pendingSkip records how far the input moved past dataStart; a positive value
                // later makes state 2 use the current packet without reading a new one.
                streamReader2.pendingSkip = currentPosition - dataStart;
                if (!streamReader2.readFrameHeader(packet, dataStart, streamReader2.frameInfo)) {
                    break;
                }
                streamReader2.dataStart = position.getPosition();
            }
            // timeScale is taken from field A of the parsed format; it divides sample counts when
            // timestamps are computed and scales seek times.
            androidx.media3.common.b format = (androidx.media3.common.b) streamReader2.frameInfo.format;
            streamReader2.timeScale = format.A;
            if (!streamReader2.formatSent) {
                streamReader2.trackOutput.format(format);
                streamReader2.formatSent = true;
            }
            // The seek source is chosen in order: the seeker from the parsed frame info, then
            // MixedHelper(19) when the input length is unknown (-1), else an IndexSeekMap built
            // from dataStart, the length, the last page's header and body sizes, its granule
            // position and whether flag bit 4 is set.
            FormatInfo formatInfo = (FormatInfo) streamReader2.frameInfo.seeker;
            if (formatInfo != null) {
                streamReader2.sink = formatInfo;
            } else if (position.getLength() == -1) {
                streamReader2.sink = new MixedHelper(19);
            } else {
                PageHeader pageHeader = pageReader.header;
                streamReader2.sink = new IndexSeekMap(streamReader2, streamReader2.dataStart, position.getLength(), pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, (pageHeader.flags & 4) != 0);
            }
            streamReader2.state = 2;
            byte[] data = packet.data;
            // The packet buffer is grown to at least 65025 bytes, keeping its current limit,
            // unless its length is already exactly 65025; both paths return 0 so read is called
            // again.
            if (data.length != 65025) {
                packet.reset(Arrays.copyOf(data, Math.max(65025, packet.limit)), packet.limit);
                return 0;
            }
            return 0;
        }
        if (state != 1) {
            if (state == 2) {
                // A non-negative result is a position to seek to, returned to the caller with 1; a
                // value below -1 encodes an adjustment, for example -7 gives adjustPosition(5); -1
                // means carry on reading.
                long seekPosition = streamReader2.sink.read(position);
                if (seekPosition >= 0) {
                    positionHolder.position = seekPosition;
                    return 1;
                }
                if (seekPosition < -1) {
                    streamReader2.adjustPosition(-(seekPosition + 2));
                }
                // The seek map is asked for and given to the output only once, on the first pass
                // through state 2.
                if (!streamReader2.seekMapSet) {
                    SeekMap seekMap = streamReader2.sink.createSeekMap();
                    Preconditions3.checkNotNull(seekMap);
                    streamReader2.output.seekMap(seekMap);
                    streamReader2.seekMapSet = true;
                }
                if (streamReader2.pendingSkip > 0 || pageReader.readPacket(position)) {
                    streamReader2.pendingSkip = 0L;
                    ParsableByteArray pagePacket = pageReader.packet;
                    long sampleCount = streamReader2.readPageSamples(pagePacket);
                    if (sampleCount >= 0) {
                        long written = streamReader2.bytesWritten;
                        // A sample is written only once the running count reaches seekTargetUs;
                        // after a write the target becomes -1, so later pages are written as they
                        // come.
                        if (written + sampleCount >= streamReader2.seekTargetUs) {
                            // Timestamp is the count before this page, in microseconds: for
                            // example 48000 written at a timeScale of 48000 gives 1000000.
                            long timeUs = (written * 1000000) / streamReader2.timeScale;
                            streamReader2.trackOutput.sampleData(pagePacket.limit, pagePacket);
                            streamReader2.trackOutput.sampleMetadata(timeUs, 1, pagePacket.limit, 0, null);
                            streamReader2.seekTargetUs = -1L;
                        }
                    }
                    streamReader2.bytesWritten += sampleCount;
                    return 0;
                }
                streamReader2.state = 3;
                return -1;
            }
            if (state != 3) {
                com.appodeal.ads.r4.e();
                return 0;
            }
            return -1;
        }
        // State 1 skips dataStart bytes and moves to state 2 without emitting anything.
        position.skipFully((int) streamReader2.dataStart);
        streamReader2.state = 2;
        return 0;
    }

    @Override // unnamed.MediaExtractor
    public final void seek(long position, long timeUs) {
        StreamReader streamReader = this.reader;
        if (streamReader != null) {
            PageReader pageReader = streamReader.pageReader;
            PageHeader pageHeader = pageReader.header;
            // Every seek clears the page header and packet state, so the next read starts on a
            // fresh page.
            pageHeader.flags = 0;
            pageHeader.granulePosition = 0L;
            pageHeader.segmentCount = 0;
            pageHeader.headerSize = 0;
            pageHeader.bodySize = 0;
            pageReader.packet.reset(0);
            pageReader.segmentIndex = -1;
            pageReader.populated = false;
            // Seeking to position 0 reruns setup, passing whether the seek map is still unset;
            // otherwise, once headers are parsed, the time is turned into timeScale units, for
            // example 500000 us at 48000 gives 24000.
            if (position == 0) {
                streamReader.setup(!streamReader.seekMapSet);
            } else if (streamReader.state != 0) {
                long targetUs = (streamReader.timeScale * timeUs) / 1000000;
                streamReader.seekTargetUs = targetUs;
                EventSink2 eventSink = streamReader.sink;
                int flags = Constants.flags;
                eventSink.startSeek(targetUs);
                streamReader.state = 2;
            }
        }
    }

    @Override // unnamed.MediaExtractor
    public final void release() {
    }

    @Override // unnamed.MediaExtractor
    public final MediaExtractor getUnderlyingImplementation() {
        return this;
    }

    /**
     * Reads a page header without consuming input and requires flag bit 2, then peeks up to 8 body
     * bytes. The checks run in order: a 127 byte followed by a fixed 32-bit value picks
     * FlacStreamReader, ReaderProbe.checkType picks VorbisStreamReader, and ChunkReader's
     * signature picks ChunkReader. No match returns false and leaves reader unchanged.
     */
    public final boolean detectBitstreamType(Position position) throws ParserException, EOFException {
        PageHeader pageHeader = new PageHeader();
        if (pageHeader.tryRead(position, true) && (pageHeader.flags & 2) == 2) {
            int length = Math.min(pageHeader.bodySize, 8);
            ParsableByteArray parsableByteArray = new ParsableByteArray(length);
            position.peekFully(parsableByteArray.data, 0, length);
            parsableByteArray.setPosition(0);
            if (parsableByteArray.bytesLeft() >= 5 && parsableByteArray.readUnsignedByte() == 127 && parsableByteArray.readUnsignedInt() == 1179402563L) {
                this.reader = new FlacStreamReader();
            } else {
                // Each check reads from the buffer, so the position is reset to 0 before the next
                // one; a ParserException from the second check counts as no match.
                parsableByteArray.setPosition(0);
                boolean vorbis = false;
                try {
                    vorbis = ReaderProbe.checkType(1, parsableByteArray, true);
                } catch (ParserException unused) {
                }
                if (vorbis) {
                    this.reader = new VorbisStreamReader();
                } else {
                    parsableByteArray.setPosition(0);
                    if (!ChunkReader.hasSignature(parsableByteArray, ChunkReader.signature)) {
                        return false;
                    }
                    this.reader = new ChunkReader();
                }
            }
            return true;
        }
        return false;
    }
}

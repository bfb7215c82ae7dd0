/*
 * Detects and demuxes a raw ADTS audio stream. sniff skips any leading ID3 tags, then looks for a
 * run of frame headers whose lengths chain together. read publishes an unseekable seek map once,
 * signals a packet start once per creation or seek, and passes each read of up to 2048 bytes to
 * the AdtsStreamReader. seek clears the started flag so the next read begins a new packet at the
 * new time.
 */
package unnamed;

import androidx.media3.common.ParserException;

public final class AdtsExtractor2 implements TrackExtractor {
	public final AdtsStreamReader reader;
	public final ParsableBuffer readBuffer;
	public final ParsableBuffer id3Header;

	public AdtsExtractor2(int i) {
		this.reader = new AdtsStreamReader(true, null);
		this.readBuffer = new ParsableBuffer(2048);
		// -1 means no frame position is recorded yet, and sniff sets it only once.
		this.firstFramePosition = -1L;
		this.id3Header = new ParsableBuffer(10);
		// Shares id3Header's backing array, so bit reads see whatever bytes were last peeked into
		// it.
		this.bitReader = new BitBuffer(this.id3Header.data, this.id3Header.data.length);
	}

	public final BitBuffer bitReader;

	@Override
	public final void init(MediaSource2 output) {
		this.output = output;
		TrackIdAllocator tracks = new TrackIdAllocator(0, 1);

		this.reader.createTracks(output, tracks);
		output.endTracks();
	}

	public boolean started;
	public MediaSource2 output;
	public boolean outputSeeked;
	public long firstFramePosition;

	@Override
	public final boolean sniff(Position position) {
		int offset = 0;
		while (true) {
			ParsableBuffer id3Header = this.id3Header;
			position.peekFully(id3Header.data, 0, 10);

			id3Header.setPosition(0);
			// 4801587 is the "ID3" tag marker; such tags are skipped before looking for frames
			if (id3Header.readUnsignedInt24() != 4801587) {
				position.resetPeekPosition();
				position.advancePeekPosition(offset);
				if (this.firstFramePosition == -1L) {
					this.firstFramePosition = offset;
				}
				int syncCount = 0;
				int frameBytes = 0;
				int scanOffset = offset;
				do {
					byte[] buffer = id3Header.data;
					PeekableInput input = (PeekableInput) position;
					// Each candidate header is peeked from the current peek position, because a
					// mismatch resets that position to scanOffset.
					input.peekFully(buffer, 0, 2, false);
					id3Header.setPosition(0);
					if ((id3Header.readUnsignedShort() & '\ufff6') == '\ufff0') {
						syncCount++;
						// Accepts at the fourth header only if more than 188 bytes of earlier
						// frames chained. For example, three 100-byte frames give 300 when the
						// fourth header matches.
						if (syncCount >= 4 && frameBytes > 188) {
							return true;
						}
						// These four bytes follow the two already peeked, so six header bytes are
						// now consumed, hence the frameLength - 6 skip below.
						input.peekFully(id3Header.data, 0, 4, false);
						BitBuffer bitReader = this.bitReader;
						bitReader.setPosition(14);
						int frameLength = bitReader.readBits(13);
						// A length of six or less cannot hold its own header, so the run is
						// dropped and scanning resumes one byte further on.
						if (frameLength <= 6) {
							scanOffset++;
							input.peekBufferPosition = 0;
							input.advancePeekPosition(scanOffset, false);
							syncCount = 0;
							frameBytes = 0;
						} else {
							input.advancePeekPosition(frameLength - 6, false);
							frameBytes += frameLength;
						}
					} else {
						syncCount = 0;
						frameBytes = 0;
						scanOffset++;
						input.peekBufferPosition = 0;
						input.advancePeekPosition(scanOffset, false);
					}
				} while (scanOffset - offset < 8192);
				return false;
			}

			// Skips the rest of the fixed ID3 header so the synch-safe size is read from bytes 6
			// to 9. For example, a size of 1000 moves offset by 1010.
			id3Header.skipBytes(3);
			int tagSize = id3Header.readSynchSafeInt();
			offset += tagSize + 10;
			position.advancePeekPosition(tagSize);
		}
	}

	public long timeUs;

	@Override
	public final int read(Position position, SeekPosition options) throws ParserException {
		Preconditions3.checkNotNull(this.output);
		position.getLength();
		ParsableBuffer readBuffer = this.readBuffer;
		int read = position.read(readBuffer.data, 0, 2048);
		int end = read == -1 ? 1 : 0;
		// The seek map is sent before the end check, so even an empty stream reports it once.
		if (!this.outputSeeked) {
			output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
			this.outputSeeked = true;
		}

		if (end != 0) {
			return -1;
		} else {
			readBuffer.setPosition(0);
			readBuffer.setLimit(read);
			// packetStarted runs only on the first read after creation or seek, using timeUs from
			// the last seek.
			if (!this.started) {
				this.reader.packetStarted(this.timeUs, 4);
				this.started = true;
			}

			this.reader.consume(readBuffer);
			return 0;
		}
	}

	@Override
	public final TrackExtractor getUnderlyingImplementation() {
		return this;
	}

	@Override
	public final void release() {
	}

	@Override
	public final void seek(long position, long timeUs) {
		this.started = false;
		this.reader.seek();
		this.timeUs = timeUs;
	}
}

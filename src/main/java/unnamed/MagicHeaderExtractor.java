/*
 * Treats a whole input as one sample of a single track. sniff accepts input whose first headerSize
 * bytes, read as a number, equal magic. init must run before read, because it creates the track
 * with the mime type and a seek map. read then copies chunks of up to 1024 bytes and, at end of
 * input, writes one sample's metadata covering every byte copied.
 */
package unnamed;

public final class MagicHeaderExtractor implements ContainerExtractor {
  public final int magic;
  public final int headerSize;
  public final String mimeType;

  public TrackOutput2 trackOutput;
  public MediaSource2 output;

  // 1 while samples are read, 2 once the input is exhausted
  public int state;
  public int bytesWritten;

  public MagicHeaderExtractor(int magic, int headerSize, String mimeType) {
    this.magic = magic;
    this.headerSize = headerSize;
    this.mimeType = mimeType;
  }

  @Override
  public final boolean sniff(Position input) {
    // Sniffing needs both magic and headerSize set; -1 in either fails this check.
    Preconditions3.checkTrue(magic != -1 && headerSize != -1);

    final ParsableBytes scratch = new ParsableBytes(headerSize);
    PeekableInput fileInput = (PeekableInput) input;
    fileInput.peekFully(scratch.data, 0, headerSize, false);

    return scratch.readNumber() == magic;
  }

  @Override
  public final void init(MediaSource2 output) {
    this.output = output;
    trackOutput = output.track(1024, 4);

    final FormatBuilder format = new FormatBuilder();
    format.mimeType = mimeType;
    format.horizontalCount = 1;
    format.verticalCount = 1;

    trackOutput.setFormat(new androidx.media3.common.b(format));

    output.endTracks();
    output.seekMap(new ZeroSeekMap());

    // Only from this state does read copy data; the initial state 0 falls to the default branch.
    state = 1;
  }

  @Override
  public final int read(Position input, SeekPositionHolder seekPosition) {
    switch (state) {
      case 1:
        final TrackOutput2 trackOutput = this.trackOutput;
        trackOutput.getClass();
        int amount = trackOutput.readSampleData(input, 1024, true);
        if (amount == -1) {
          state = 2;
          // At end of input one sample of size bytesWritten at time 0 is committed; for example,
          // chunks of 1024, 1024 and 300 give a 2348-byte sample.
          trackOutput.writeSampleMetadata(0L, 1, bytesWritten, 0, null);
          bytesWritten = 0;
        } else {
          bytesWritten += amount;
        }
        // Returning 0 asks for another call; once ended, every call returns -1.
        return 0;
      case 2:
        return -1;
      default:
        com.appodeal.ads.r4.e();
        return 0;
    }
  }

  @Override
  public final void seek(long position, long timeUs) {
    // Seeking to 0 restarts reading even after the end; any other position resets the count only
    // while still reading, so after the end, seeking to 500 keeps read returning -1.
    if (position == 0 || state == 1) {
      state = 1;
      bytesWritten = 0;
    }
  }

  @Override
  public final void release() {
    // do nothing
  }

  @Override
  public final ContainerExtractor getUnderlyingImplementation() {
    return this;
  }
}

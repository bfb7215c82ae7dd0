package unnamed;

import androidx.media3.common.ParserException;

/** Reads the payload of a packetized stream. */
public interface StreamPacketReader {

  /**
   * Sets up the reader's outputs.
   *
   * @param generator The source of the outputs.
   * @param outputComparator Supplies the track ids.
   */
  void createTracks(MediaSource2 generator, TrackIdSource outputComparator);

  /**
   * Called to indicate that a packet is beginning.
   *
   * @param pesTimeUs The timestamp associated with the packet.
   * @param flags The packet's flags.
   */
  void packetStarted(long pesTimeUs, int flags);

  /**
   * Called to consume the data of the packet currently being read.
   *
   * @throws ParserException If the data cannot be parsed.
   */
  void consume(PacketData data) throws ParserException;

  /**
   * Called to indicate that a packet has been completely read.
   *
   * @param isEndOfStream Whether the packet was terminated by the end of the stream.
   */
  void packetFinished(boolean isEndOfStream);

  /** Resets the reader for a seek. */
  void seek();

}

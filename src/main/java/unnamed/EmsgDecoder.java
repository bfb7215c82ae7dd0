/*
 * Decodes an event-message payload into a single-entry Metadata. The payload is read as two
 * null-terminated strings (scheme id and value), then duration and id as longs, and every
 * remaining byte becomes the message data.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EmsgDecoder extends SimpleMetadataDecoder {

  @Override
  public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    // Wraps the buffer's backing array from index 0 up to limit, ignoring the buffer's position.
    ParsableByteArray reader = new ParsableByteArray(buffer.array(), buffer.limit());
    return new Metadata(parseEventMessage(reader));
  }

  /** Decodes an event message from {@link ParsableByteArray}. */
  public static EventMessage parseEventMessage(ParsableByteArray reader) {
    // A null string from the reader raises NullPointerException here.
    String schemeIdUri = Objects.requireNonNull(reader.readNullTerminatedString());
    String value = Objects.requireNonNull(reader.readNullTerminatedString());
    long durationMs = reader.readLong();
    long id = reader.readLong();
    // Copies from the position after the two longs up to the limit; if nothing is left, the array
    // is empty.
    byte[] messageData =
        Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit());
    return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
  }
}

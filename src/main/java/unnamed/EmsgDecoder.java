package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EmsgDecoder extends BaseMetadataDecoder {

  @Override
  public final Metadata decode(DecoderInput inputBuffer, ByteBuffer buffer) {
    // The buffer must expose a backing array. Reading starts at array index 0 and stops at limit.
    EventMessageReader reader = new EventMessageReader(buffer.array(), buffer.limit());
    return new Metadata(parseEventMessage(reader));
  }

  /** Decodes an event message from {@link EventMessageReader}. */
  public static EventMessage parseEventMessage(EventMessageReader reader) {
    // A missing scheme or value string throws NullPointerException.
    String schemeIdUri = Objects.requireNonNull(reader.readString());
    String value = Objects.requireNonNull(reader.readString());
    long durationMs = reader.readLong();
    long id = reader.readLong();
    // All bytes left before limit become the message data, which may be empty.
    byte[] messageData =
        Arrays.copyOfRange(reader.data, reader.position, reader.limit);
    return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
  }
}

/*
 * Writes a payload's content string to an encoding context under a field key named content,
 * reading the payload as an AutoContentPayload.
 */
package unnamed;

import java.io.IOException;

/** Encodes the "content" field. */
public final class ContentFieldEncoder implements ExtendedCallback {
  public static final ContentFieldEncoder INSTANCE = new ContentFieldEncoder();
  public static final FieldDescriptor2 CONTENT_KEY =
      FieldDescriptor2.of("content");

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ContentPayload clientMetrics = (ContentPayload) obj;
    EncodingContext encoderConfig = (EncodingContext) obj2;
    String content = ((AutoContentPayload) clientMetrics).content;
    encoderConfig.add(CONTENT_KEY, content);
  }
}

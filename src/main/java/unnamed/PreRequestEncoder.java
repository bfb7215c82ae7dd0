/*
 * Encodes a PrivacyContext's preRequest value under the field name prequest, through one shared
 * instance.
 */
package unnamed;

import java.io.IOException;

public final class PreRequestEncoder implements ExtendedCallback {

    public static final PreRequestEncoder INSTANCE = new PreRequestEncoder();
    public static final FieldDescriptor2 PREQUEST_KEY = FieldDescriptor2.of("prequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((EncodingContext) obj2).add(PREQUEST_KEY, ((PrivacyContext) ((PrivacyHolder) obj)).preRequest);
    }
}

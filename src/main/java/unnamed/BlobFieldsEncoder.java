/*
 * Writes an ExperimentIds object's clearBlob and encryptedBlob into an EncodingContext under the
 * keys "clearBlob" and "encryptedBlob". The single INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

public final class BlobFieldsEncoder implements ExtendedCallback {
    public static final BlobFieldsEncoder INSTANCE = new BlobFieldsEncoder();
    public static final FieldDescriptor2 CLEAR_BLOB_KEY = FieldDescriptor2.of("clearBlob");
    public static final FieldDescriptor2 ENCRYPTED_BLOB_KEY = FieldDescriptor2.of("encryptedBlob");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The object must be an ExperimentIdsValue, or this cast throws ClassCastException.
        ExperimentIdsValue experimentIds = (ExperimentIdsValue) ((ExperimentIds) obj);
        EncodingContext encodingContext = (EncodingContext) obj2;
        encodingContext.add(CLEAR_BLOB_KEY, experimentIds.clearBlob);
        encodingContext.add(ENCRYPTED_BLOB_KEY, experimentIds.encryptedBlob);
    }
}

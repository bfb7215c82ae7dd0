/*
 * Writes a compliance record into an encoding context as two fields: the record's privacyContext
 * under "privacyContext", and the fixed ProductOrigin.EVENT_OVERRIDE under "productIdOrigin". A
 * single shared INSTANCE and two static keys are reused for every call.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyEventEncoder implements ExtendedCallback {

    public static final PrivacyEventEncoder INSTANCE = new PrivacyEventEncoder();

    public static final FieldKey PRIVACY_CONTEXT_KEY = FieldKey.create("privacyContext");
    public static final FieldKey PRODUCT_ID_ORIGIN_KEY = FieldKey.create("productIdOrigin");

    @Override
    public final void encode(Object o, Object context) throws IOException {
        // Both casts throw ClassCastException when the arguments are not of these types.
        ComplianceData complianceData = (ComplianceData) o;
        EncodingContext encodingContext = (EncodingContext) context;

        PrivacyContext privacyContext = ((ComplianceDataValue) complianceData).privacyContext;
        encodingContext.add(PRIVACY_CONTEXT_KEY, privacyContext);
        encodingContext.add(PRODUCT_ID_ORIGIN_KEY, ProductOrigin.EVENT_OVERRIDE);
    }
}

/*
 * Builds once, at class load, metadata pairing the STRING and MESSAGE field types with the default
 * ValueMessage instance.
 */
package unnamed;

public abstract class FieldTypes {
    public static final EntryMetadata descriptor;

    static {
        FieldType stringType = FieldType.STRING;
        FieldType messageType = FieldType.MESSAGE;
        ValueMessage defaultMessage = ValueMessage.defaultInstance();
        descriptor = new EntryMetadata(stringType, messageType, defaultMessage);
    }
}

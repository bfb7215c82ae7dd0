/*
 * Converts a JsonElement into a JsonPrimitive. Any other element kind is reported as an illegal
 * argument that names the element's Kotlin class. The class also defines an inline descriptor for
 * unquoted JSON literals that wraps the string serializer.
 */
package unnamed;

public abstract class JsonPrimitiveUtils {

    public static final InlineClassDescriptor JSON_UNQUOTED_LITERAL_DESCRIPTOR = InlineDescriptors.create(StringSerializer.INSTANCE, "kotlinx.serialization.json.JsonUnquotedLiteral");

    public static final JsonPrimitive asJsonPrimitive(JsonElement element) {
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive)element;
        } else {
            primitive = null;
        }

        if (primitive == null) {
            // A null element fails here with NullPointerException before any message is built.
            Class elementClass = element.getClass();
            ErrorMessages.throwIllegalArgument(KotlinReflection.factory.getOrCreateKotlinClass(elementClass), " is not a JsonPrimitive", "Element ");
            primitive = null;
        }

        return primitive;
    }
}

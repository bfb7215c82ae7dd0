/*
 * Returns the shared ProtoSerializers.INSTANCE adapter on every call to serializer.
 */
package unnamed;

public final class SerializerHolder
{
    public final ProtoTypeAdapter serializer() {
        return ProtoSerializers.INSTANCE;
    }
}

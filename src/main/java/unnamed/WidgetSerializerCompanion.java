/*
 * Gives access to the one shared WidgetSerializer instance as a ProtoTypeAdapter.
 */
package unnamed;

public final class WidgetSerializerCompanion {

    public final ProtoTypeAdapter serializer() {
        return WidgetSerializer.INSTANCE;
    }
}

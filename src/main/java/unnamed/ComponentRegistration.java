package unnamed;

/**
 * A component as registered: its name and the creator that builds it.
 */
public final class ComponentRegistration {
    public final String name;
    public final ComponentCreator factory;

    public ComponentRegistration(String name, ComponentCreator factory) {
        this.name = name;
        this.factory = factory;
    }
}

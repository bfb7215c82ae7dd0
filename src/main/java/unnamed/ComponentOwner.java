package unnamed;

/** Something that holds a dependency component and hands it out on request. */
public interface ComponentOwner {

    Object generatedComponent();
}

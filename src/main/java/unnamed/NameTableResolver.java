package unnamed;

/**
 * Resolves the string and qualified-name tables of serialized class metadata: getString(i) is the
 * i-th string, getNameForId(i) the qualified class name with id i ("a/b/C.D"), isMatch(i) whether
 * that name is a local class.
 */
public interface NameTableResolver {
    String getString(int index);

    String getNameForId(int index);

    boolean isMatch(int index);
}

/*
 * Holds a single Class reference in one immutable public field.
 */
package unnamed;

public final class ClassWrapper {
    public final Class clazz;

    public ClassWrapper(Class cls) {
        this.clazz = cls;
    }
}

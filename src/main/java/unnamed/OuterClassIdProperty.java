/*
 * Property reference for ClassId.outerClassId. The single OUTER_CLASS_ID instance records owner,
 * name and JVM getter signature, and get casts the receiver to ClassId.
 */
package unnamed;

public final class OuterClassIdProperty extends PropertyGetterAdapter {
    public static final OuterClassIdProperty OUTER_CLASS_ID;

    static {
        OUTER_CLASS_ID = new OuterClassIdProperty(ClassId.class, "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);
    }

    public OuterClassIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ClassId)receiver).getOuterClassId();
    }
}

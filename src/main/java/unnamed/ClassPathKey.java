/*
 * Key made of a class name and a short name, and equal only when both parts match. toString gives
 * the class path with dots turned into slashes, then "/" and the short name.
 */
package unnamed;

public final class ClassPathKey {
    public final Collector shortName;
    public final ClassName classId;

    static {
        Collector defaultName = NameConstants.DEFAULT_NAME;
        ClassName root = ClassName.ROOT;
        NameUtils.check(defaultName);
    }

    public ClassPathKey(final ClassName classId, final Collector shortName) {
        // A null classId fails here with a NullPointerException.
        classId.getClass();
        this.classId = classId;
        this.shortName = shortName;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ClassPathKey
                && ObjectsUtil.areEqual(this.classId, ((ClassPathKey)o).classId)
                && this.shortName.equals(((ClassPathKey)o).shortName));
    }

    @Override
    public final int hashCode() {
        // Worked example: a class hash of 1 and a short-name hash of 2 give 528 * 961 + 2 =
        // 507410; larger values wrap in int arithmetic.
        return (this.classId.hashCode() + 527) * 961 + this.shortName.hashCode();
    }

    @Override
    public final String toString() {
        // For example, path "a.b.C" with short name "x" gives "a/b/C/x".
        return StringUtils.replace(this.classId.path.value, '.', '/') + "/" + this.shortName;
    }
}

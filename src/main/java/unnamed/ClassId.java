/*
 * Identifies a class by package name, a dotted name relative to that package, and a local flag,
 * and derives paths, full names, and nested or outer identifiers from them. Equality and hashing
 * use all three fields, and derived identifiers carry the package and local flag over unchanged.
 */
package unnamed;

public final class ClassId {

    // Fully qualified package name
    public final ClassName packageFqName;

    // Relative to package fq name segments of this classId
    public final ClassName relativeClassName;

    // True if this classId is local
    public final boolean local;

    public ClassId(ClassName packageFqName, ClassName relativeClassName, boolean isLocal) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.local = isLocal;
        this.relativeClassName.nameUnsafe.isRoot();
    }

    public ClassId(ClassName packageFqName, Collector topLevelName) {
        this(packageFqName, ClassNames.topLevel(topLevelName), false);
    }

    /**
     * Returns the relative name's full text, wrapped in backticks when it contains a slash, so
     * that slash is not read as one of the separators getRelativePath adds.
     */
    public static final String escapeSegment(ClassName shortName) {
        String string = shortName.nameUnsafe.fqName;
        String identifier = string;
        if (StringKt.contains(identifier, (char) 0x002f)) {
            return ConstantsVB.surround('`', "`", identifier);
        }

        return identifier;
    }

    @Override
    public String toString() {
        boolean isRootPackage = packageFqName.nameUnsafe.isRoot();
        String path = getRelativePath();
        // A root package adds a leading slash. Example: relative name Outer.Inner gives
        // /Outer.Inner in the root package and a/b/Outer.Inner in package a.b.
        return isRootPackage ? "/".concat(path) : path;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ClassId classId)) return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(packageFqName, classId.packageFqName))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(relativeClassName, classId.relativeClassName))
            return false;
        return local == classId.local;
    }

    @Override
    public int hashCode() {
        int result = packageFqName.hashCode();
        result = 31 * result + relativeClassName.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (local ?
                1231
                : 1237);
        return result;
    }

    public final ClassName getFullFqName() {
        var relativeClassName = this.relativeClassName;
        var packageFqName = this.packageFqName;

        boolean isRootPackage = packageFqName.nameUnsafe.isRoot();
        if (isRootPackage) {
            return relativeClassName;
        } else {
            // Example: package a.b with relative name Outer.Inner gives a.b.Outer.Inner; in the
            // root package the relative name is returned itself.
            return new ClassName(packageFqName.nameUnsafe.fqName + '.' + relativeClassName.nameUnsafe.fqName);
        }
    }

    public final boolean isNested() {
        // True when the relative name has a parent segment, as in Outer.Inner but not Outer.
        return !relativeClassName.parent().nameUnsafe.isRoot();
    }

    public final String getRelativePath() {
        var relativeClassName = this.relativeClassName;
        var packageFqName = this.packageFqName;

        boolean isRootPackage = packageFqName.nameUnsafe.isRoot();
        if (isRootPackage) {
            return escapeSegment(relativeClassName);
        }

        // Only the package's dots become slashes; dots inside the relative name stay.
        String packagePath = StringUtils.replace(packageFqName.nameUnsafe.fqName, '.', '/');
        return packagePath + '/' + escapeSegment(relativeClassName);
    }

    public final Collector getShortName() {
        return relativeClassName.nameUnsafe.shortName();
    }

    public final ClassId createNestedClassId(Collector name) {
        ClassName nested = relativeClassName.child(name);
        return new ClassId(packageFqName, nested, this.local);
    }

    /**
     * A top-level class, whose relative name's parent is root, has no outer class and gets null.
     */
    public final ClassId getOuterClassId() {
        ClassName newRelativeClassName = relativeClassName.parent();
        boolean isTopLevel = newRelativeClassName.nameUnsafe.isRoot();
        if (isTopLevel) {
            return null;
        } else {
            return new ClassId(packageFqName, newRelativeClassName, this.local);
        }
    }
}

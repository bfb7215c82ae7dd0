/*
 * Builds, once at class load, an insertion-ordered set of six ClassId values from the
 * SignatureNames constants, plus a separate default ClassId built the same way. Each ClassId pairs
 * a qualified name's parent with the short form of its unsafeName.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class CommonSignatures {
    public static final LinkedHashSet signatures;
    public static final ClassId defaultSignature;

    static {
        Iterable names = (Iterable) CollectionUtils.listOf(new QualifiedName[]{SignatureNames.FIRST_LISTED, SignatureNames.SECOND_LISTED, SignatureNames.THIRD_LISTED, SignatureNames.FOURTH_LISTED, SignatureNames.FIFTH_LISTED, SignatureNames.SIXTH_LISTED});
        LinkedHashSet destination = new LinkedHashSet<>();

        for (QualifiedName name : (Iterable<QualifiedName>) names) {
            // getClass() serves only as a null check, so a null name fails class initialization
            // with a NullPointerException.
            name.getClass();
            destination.add(new ClassId(name.parent(), name.unsafeName.shortName()));
        }

        signatures = destination;
        QualifiedName defaultName = SignatureNames.DEFAULT;
        defaultName.getClass();
        defaultSignature = new ClassId(defaultName.parent(), defaultName.unsafeName.shortName());
    }
}

/*
 * Class descriptor built from a ClassProto. The constructor derives the class id from the proto's
 * name index through the type reference, and it decodes kind and inner status from the proto's
 * flag bits. getFqName converts the stored id.
 */
package unnamed;

public final class DeserializedClassDescriptor extends AbstractClassDescriptor {
    public final ClassProto classProto;
    public final ClassId classId;
    public final ClassKind kind;
    public final DeserializedClassDescriptor parent;
    public final boolean isInner;

    public DeserializedClassDescriptor(ClassProto proto, TypeReference typeReference, AppCoordinator appCoordinator, Annotations sourceElement, DeserializedClassDescriptor outer) {
        super(typeReference, appCoordinator, sourceElement);
        // A null proto or type reference fails here before any field is set.
        proto.getClass();
        typeReference.getClass();
        this.classProto = proto;
        this.parent = outer;
        this.classId = TypeUtils.classIdOf(typeReference, proto.fqNameIndex);
        ClassKind kind = (ClassKind) ProtoFlags.CLASS_KIND.get(proto.flags);
        // Flags that decode to no kind fall back to ClassKind.CLASS, so kind is never null.
        this.kind = kind == null ? ClassKind.CLASS : kind;
        this.isInner = ProtoFlags.IS_INNER.get(proto.flags);
    }

    @Override
    public final ClassName getFqName() {
        return this.classId.asFqName();
    }
}

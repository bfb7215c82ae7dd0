/*
 * Type parameter descriptor built from a proto entry. The constructor passes the name, variance,
 * reified flag and index to the superclass, and keeps a separate annotations holder. Each call to
 * getUpperBounds resolves the bounds again. It takes the inline bound entries when there are any,
 * and otherwise maps the id numbers through the context's writer. Each entry then becomes a
 * KotlinType through the context's deserializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LazyTypeParameter extends ClassifierDescriptor {
    public final LazyContext lazyContext;
    public final TypeParameterProto typeParameterProto;
    public final LazyAnnotations annotations;

    public LazyTypeParameter(LazyContext lazyContext, TypeParameterProto typeParameterProto, int index) {
        // The superclass gets the empty annotation set; getAnnotations returns the holder built
        // below.
        super(
            ((ContextComponents) lazyContext.components).appInfo,
            (PackageFragmentProvider) lazyContext.packageFragmentProvider,
            AnnotationsUtil.NO_ANNOTATIONS,
            TypeUtils.createKotlinType((TypeReference) lazyContext.typeReference, typeParameterProto.name),
            toTypeVariance(typeParameterProto.variance),
            typeParameterProto.reified,
            index,
            SourceElement.NO_SOURCE);

        this.lazyContext = lazyContext;
        this.typeParameterProto = typeParameterProto;
        // Built after lazyContext and typeParameterProto are set. The DeferredLambda it holds
        // captures this instance.
        this.annotations = new LazyAnnotations(
            ((ContextComponents) lazyContext.components).appInfo,
            new DeferredLambda(this, 11));
    }

    // Maps the proto variance to the descriptor variance.
    private static TypeVariance toTypeVariance(Variance variance) {
        // A null variance throws NullPointerException here, before its ordinal is read.
        variance.getClass();
        // Only ordinals 0, 1 and 2 are mapped. Any other ordinal goes to the unreachable call, and
        // throw null ends the method with no return value.
        switch (variance.ordinal()) {
            case 0:
                return TypeVariance.IN_VARIANCE;
            case 1:
                return TypeVariance.OUT_VARIANCE;
            case 2:
                return TypeVariance.INVARIANT;
        }
        Preconditions2.unreachable();
        throw null;
    }

    @Override
    public final List getUpperBounds() {
        Object list;
        LazyContext context = this.lazyContext;
        ProtoWriter protoWriter = (ProtoWriter) context.protoWriter;
        TypeParameterProto proto = this.typeParameterProto;
        proto.getClass();
        List<TypeId> upperBounds = proto.upperBounds;
        // An empty inline list counts as missing, so the id list is used next.
        if (upperBounds.isEmpty()) {
            upperBounds = null;
        }
        // Without inline bounds, the bounds are looked up by their ids.
        if (upperBounds == null) {
            List<Integer> upperBoundIds = proto.upperBoundIds;
            upperBoundIds.getClass();
            Iterable $this$map$iv = upperBoundIds;
            Collection destination$iv$iv = new ArrayList(CollectionUtils2.collectionSizeOrDefault($this$map$iv, 10));
            for (Object item$iv$iv : $this$map$iv) {
                int it = ((Number) item$iv$iv).intValue();
                int id = (int) it;
                // Ids are resolved in list order, so the result keeps the order of the bounds in
                // the proto.
                TypeId typeId = protoWriter.getItem(id);
                destination$iv$iv.add(typeId);
            }
            list = (List) destination$iv$iv;
            upperBounds = (List<TypeId>) list;
        }
        // No bounds at all: fall back to the default bound.
        if (upperBounds.isEmpty()) {
            ModuleDescriptor module = DescriptorUtils.getContainingModule(this);
            KotlinType defaultBound = module.getDefaultBound();
            // Returns a one-element list that holds the containing module's default bound.
            return CollectionUtils2.listOf(defaultBound);
        }
        Iterable $this$map$iv = upperBounds;
        TypeDeserializer typeDeserializer = (TypeDeserializer) context.typeDeserializer;
        Collection destination$iv$iv = new ArrayList(CollectionUtils2.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv : $this$map$iv) {
            TypeId it = (TypeId) item$iv$iv;
            // Each TypeId is deserialized separately. A new list is built on every call, and
            // nothing is cached.
            KotlinType kotlinType = typeDeserializer.typeFor(it);
            destination$iv$iv.add(kotlinType);
        }
        return (List) destination$iv$iv;
    }

    @Override
    public final AnnotationsHolder getAnnotations() {
        return this.annotations;
    }
}

/*
 * Computes one of three values for a LazyAnnotationDescriptor, chosen by the integer given at
 * construction. Case 0 turns the annotation's type name into a class lookup. Case 1 resolves the
 * annotation's type, trying a mapped built-in class, then a Java class, then a not-found stub. Any
 * other value maps argument names to resolved values. Each invoke computes again; nothing is
 * cached here.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class LazyAnnotationValue implements Function0 {
    public final int switching_field;
    public final LazyAnnotationDescriptor owner;

    public LazyAnnotationValue(LazyAnnotationDescriptor descriptor, int i) {
        this.switching_field = i;
        this.owner = descriptor;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        LazyAnnotationDescriptor owner = this.owner;
        // Only 0 and 1 have their own cases; any other code, including negatives, builds the
        // argument map.
        switch (i) {
            case 0:
                return ClassLookup.forName(NameConversions.parse(NameConversions.normalize(owner.javaAnnotation.typeName))).resolve();
            case 1:
            {
                ClassName classFqNameFromAnnotation = owner.resolveFqName();
                SourceAnnotation annotation = owner.javaAnnotation;
                BindingHolder bindingHolder = owner.context;
                ResolvedType result;
                // A missing fully qualified name gives an error type that carries the annotation's
                // text, instead of throwing.
                if (classFqNameFromAnnotation == null) {
                    String[] formatArgs = {annotation.toString()};
                    result = ErrorTypes.create(ErrorKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, formatArgs);
                } else {
                    ResolverComponents components = (ResolverComponents) bindingHolder.components;
                    ModuleContext module = components.module;
                    BuiltInsLookup builtIns = module.descriptors();
                    String mappingTag = ClassMapping.tag;
                    ClassId mappedId = ClassMapping.mapClass(classFqNameFromAnnotation);
                    ContainingDeclaration classifier;
                    // A null mapping skips the built-ins lookup and goes straight to the Java
                    // class search.
                    if (mappedId != null) {
                        classifier = builtIns.findClass(mappedId.asFqName());
                    } else {
                        classifier = null;
                    }
                    // This covers both an unmapped name and a mapped name that the built-ins do
                    // not contain.
                    if (classifier == null) {
                        JavaClassRef wrapper = new JavaClassRef(NameConversions.parse(NameConversions.normalize(annotation.typeName)));
                        DeferredHolder registry = components.resolverHolder;
                        BrowserHolder resolver = (BrowserHolder) registry.value;
                        // The resolver is set after construction, so reaching this point before it
                        // is set throws an uninitialized-property error.
                        if (resolver == null) {
                            ObjectsUtil.throwUninitializedProperty("resolver");
                            throw null;
                        }
                        classifier = resolver.findJavaClass(wrapper);
                        if (classifier == null) {
                            // Last resort: a stub built from the name's parent and last segment,
                            // so a.b.Ann becomes parent a.b with name Ann and a type is still
                            // produced.
                            classifier = ClassStubs.createNotFound(module, new ClassId(classFqNameFromAnnotation.parent(), classFqNameFromAnnotation.path.lastSegment()), components.deserialization.components().typeContext);
                        }
                    }
                    result = classifier.defaultType();
                }
                return result;
            }
            default:
            {
                ArrayList arrayAttr = owner.javaAnnotation.arguments();
                ArrayList result = new ArrayList();
                for (AnnotationArgument arg : (ArrayList<AnnotationArgument>) arrayAttr) {
                    Collector name = arg.name;
                    // An argument written without a name is stored under the default annotation
                    // member name.
                    if (name == null) {
                        name = JvmNames.DEFAULT_ANNOTATION_MEMBER_NAME;
                    }
                    ValueHolder immutableValue = owner.resolveArgument(arg);
                    // Arguments whose value resolves to null are left out of the map.
                    Pair pair = immutableValue != null ? new Pair(name, immutableValue) : null;
                    if (pair != null) {
                        result.add(pair);
                    }
                }
                // Pairs are added in declaration order before conversion.
                return MapUtilsKt.toMap(result);
            }
        }
    }
}

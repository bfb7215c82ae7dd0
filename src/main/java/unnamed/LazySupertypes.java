/*
 * Computes and lazily serves the supertypes of one classifier, in one of two modes fixed by the
 * constructor. Kind 0 wraps an ObjectTypeSource and builds its supertypes from the proto's type
 * ids (or type indices) plus a context supertype provider. Kind 1 wraps a ClassTypeSource and
 * builds them from the reflected Java class's generic superclass and interfaces, an optional extra
 * type found through an annotation or a predefined Java-to-Kotlin name mapping, and the outer
 * class. Every override switches on kind and casts source to match, so kind and source type must
 * agree. Both modes report selected supertype names to the context reporter before returning.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class LazySupertypes extends SupertypeSource {
    /**
     * 0 for the ObjectTypeSource constructor and 1 for the ClassTypeSource one; every switch
     * treats any value other than 0 as the ClassTypeSource case.
     */
    public final int kind;
    public final TypeSource source;
    /**
     * Built over the same storage that is passed to the superclass; getParameters invokes it for
     * both kinds.
     */
    public final LazyValue supertypes;

    /**
     * Kind 1 mode; binding.context must be a ModuleContext, or the cast in the super call fails.
     */
    public LazySupertypes(ClassTypeSource typeSource) {
        super(((ModuleContext) typeSource.binding.context).storage);
        this.kind = 1;
        this.source = typeSource;
        FallbackLoaderBase fallbackLoaderBase = ((ModuleContext) typeSource.binding.context).storage;
        TypeParametersLoader loader = new TypeParametersLoader(typeSource, 2);
        this.supertypes = new LazyValue(fallbackLoaderBase, loader);
    }

    /**
     * Kind 0 mode; components.context must be a ContextComponents.
     */
    public LazySupertypes(ObjectTypeSource typeParameter) {
        super(((ContextComponents) typeParameter.components.context).storage);
        this.kind = 0;
        this.source = typeParameter;
        FallbackLoaderBase fallbackLoaderBase = ((ContextComponents) typeParameter.components.context).storage;
        SupertypeComputation kt = new SupertypeComputation(typeParameter, 6);
        this.supertypes = new LazyValue(fallbackLoaderBase, kt);
    }

    @Override
    public final ClassifierDescriptor getDescriptor() {
        switch (this.kind) {
            case 0:
                return (ObjectTypeSource)this.source;
            default:
                return  (ClassTypeSource) this.source;
        }
    }

    @Override
    public final boolean isLazy() {
        // Both branches return true, so the result never depends on kind.
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final Collection computeSupertypes() {
        switch (this.kind) {
            case 0: {
                // Kind 0: supertypes come from serialized type data plus the context's supertype
                // provider.
                ObjectTypeSource typeParameter = (ObjectTypeSource) this.source;
                TypeProto proto = typeParameter.proto;
                FormComponents components = typeParameter.components;
                AppCoordinator coordinator = (AppCoordinator) components.appCoordinator;
                List typeIds = proto.typeIds;
                // Explicit type ids win. Only when that list is empty are typeIndices resolved
                // through the coordinator, so empty ids with indices [3, 5] yield getItem(3) and
                // getItem(5) in that order.
                Iterable iterable = typeIds.isEmpty() ? null : typeIds;
                if (iterable == null) {
                    List typeIndices = proto.typeIndices;
                    Iterable iterable2 = typeIndices;
                    iterable = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                    Iterator it = iterable2.iterator();
                    while (it.hasNext()) {
                        ((ArrayList)iterable).add(coordinator.getItem(((Integer)it.next()).intValue()));
                    }
                }
                Iterable<TypeId> iterable2 = iterable;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                Iterator arrayList2 = iterable2.iterator();
                while (arrayList2.hasNext()) {
                    // Each id becomes a KotlinType through the components' type deserializer,
                    // keeping source order.
                    arrayList.add(((TypeDeserializer) components.typeDeserializer).toType((TypeId)arrayList2.next()));
                }
                // Combines the provider's supertypes for this object with the deserialized list;
                // the merged list is both scanned below and returned.
                List merged = (List)ListUtils.merge((Iterable) ((ContextComponents) components.context).supertypeProvider.getSupertypes(typeParameter), arrayList);
                ArrayList arrayList3 = new ArrayList();
                Iterator arrayList4 = merged.iterator();
                while (arrayList4.hasNext()) {
                    // Only types whose constructor resolves to a ClassDescriptor are collected for
                    // the report; the others are left out of the report but stay in the returned
                    // list.
                    ClassifierDescriptor classifier = ((KotlinType)arrayList4.next()).getConstructor().getDescriptor();
                    ClassDescriptor descriptor;
                    if (classifier instanceof ClassDescriptor) {
                        descriptor = (ClassDescriptor)classifier;
                    } else {
                        descriptor = null;
                    }
                    if (descriptor != null) {
                        arrayList3.add(descriptor);
                    }
                }
                // The reporter is called only when at least one class supertype was found.
                if (!arrayList3.isEmpty()) {
                    Reporter f = ((ContextComponents) components.context).reporter;
                    ArrayList classDecl = new ArrayList(CollectionUtils.sizeOrDefault(arrayList3, 10));
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        ClassDescriptor missingClass = (ClassDescriptor)it.next();
                        ClassId id = DescriptorUtils.getClassId(missingClass);
                        ClassName className;
                        String fqName;
                        // Prefers the full qualified name from the class id and falls back to the
                        // simple name when the id, its full name or that name's string is null.
                        if (id == null || (className = id.getFullFqName()) == null || (fqName = className.fqName.value) == null) {
                            fqName = missingClass.getName().asString();
                        }
                        classDecl.add(fqName);
                    }
                    f.collectMembers(typeParameter, classDecl);
                }
                // Returns every merged type, not only the reported class ones.
                return (Collection)ListUtils.toArrayList(merged);
            }
            default: {
                // Kind 1: starts from the Java reflection data of the wrapped class.
                ClassTypeSource typeSource = (ClassTypeSource) this.source;
                BindingHolder resolverBinding = typeSource.binding;
                Class klass = typeSource.reflectClass.klass;
                Type objectType = Object.class;
                boolean isObject = Equality.areEqual(klass, Object.class);
                EmptyItems emptyItems = EmptyItems.INSTANCE;
                Collection genericSupertypeCollection;
                // java.lang.Object itself gets no Java supertypes. Any other class lists its
                // generic superclass first, or Object when getGenericSuperclass returns null as it
                // does for interfaces, followed by its generic interfaces in declaration order;
                // class Foo extends Bar<String> implements Runnable gives [Bar<String>, Runnable].
                if (isObject) {
                    genericSupertypeCollection = emptyItems;
                } else {
                    Spread spread = new Spread(2);
                    Type genericSuperclass = klass.getGenericSuperclass();
                    spread.add(genericSuperclass != null ? genericSuperclass : objectType);
                    spread.addSpread(klass.getGenericInterfaces());
                    ArrayList spreadList = spread.list;
                    Iterable genericSupertypes = (Iterable) CollectionUtils.listOf(spreadList.toArray(new Type[spreadList.size()]));
                    ArrayList wrappedSupertypes = new ArrayList<>(CollectionUtils.sizeOrDefault(genericSupertypes, 10));
                    genericSupertypeCollection = wrappedSupertypes;
                    // Each reflected Type is wrapped so that the type resolver below can read it.
                    for (Type java : (Iterable<Type>) genericSupertypes) {
                        wrappedSupertypes.add(new JavaReflectType(java));
                    }
                }
                // resolvedSupertypes gathers the final KotlinTypes, while fixedSupertypes gathers
                // the Java types that resolved to a class, for the report near the end.
                ArrayList resolvedSupertypes = new ArrayList<>(genericSupertypeCollection.size());
                ArrayList fixedSupertypes = new ArrayList<>(0);
                AnnotationsHolder annotationsHolder = typeSource.annotations;
                ClassName annotationName = JvmAnnotationNames.NAME;
                // Without this annotation, implementedName ends up null and only the predefined
                // mapping below can supply an extra type.
                Annotation annotation = annotationsHolder.findAnnotation(annotationName);
                ClassName implementedName;
                // Reads the annotation's first string argument and accepts it only if it is a dotted Java identifier
                l1: {
                    if (annotation != null) {
                        Object firstArgument = ListUtils.first((Iterable) annotation.getArguments().values());
                        ValueHolder valueHolder;
                        if (firstArgument instanceof StringValue) {
                            valueHolder = (StringValue) firstArgument;
                        } else {
                            valueHolder = null;
                        }
                        if (valueHolder != null) {
                            String implementedFqName = (String) valueHolder.value;
                            if (implementedFqName != null) {
                                // One pass over the string: ordinals 0 and 2 require an
                                // identifier-start character and move to MIDDLE, ordinal 1 turns
                                // '.' into AFTER_DOT and otherwise requires an identifier-part
                                // character, and any other ordinal is treated as impossible.
                                ParseState state = ParseState.BEGINNING;
                                int i = 0;
                                while (true) {
                                    int length = implementedFqName.length();
                                    ParseState afterDot = ParseState.AFTER_DOT;
                                    if (i < length) {
                                        char charAt = implementedFqName.charAt(i);
                                        int ordinal = state.ordinal();
                                        l3: {
                                            if (ordinal != 0) {
                                                if (ordinal == 1) {
                                                    if (charAt == '.') {
                                                        state = afterDot;
                                                        break l3;
                                                    }
                                                    if (!Character.isJavaIdentifierPart(charAt)) {
                                                        // A rejected character breaks out of the while loop
                                                        // and falls through to the null assignment below.
                                                        break;
                                                    }
                                                    break l3;
                                                }
                                                if (ordinal != 2) {
                                                    Unreachable.fail();
                                                    return null;
                                                }
                                            }
                                            if (!Character.isJavaIdentifierStart(charAt)) {
                                                break;
                                            }
                                            state = ParseState.MIDDLE;
                                        }
                                        i++;
                                        continue;
                                    }
                                    // At end of input, the state is AFTER_DOT only if the last
                                    // character was a dot, so a name ending in '.' is rejected and
                                    // any other fully scanned name is accepted.
                                    if (state != afterDot) {
                                        implementedName = new ClassName(implementedFqName);
                                        break l1;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Reached by every path that does not accept a name: no annotation, a first
                    // argument that is not a StringValue, a null value or a rejected string.
                    implementedName = null;
                }
                // A parsed name is still discarded when it is the root name or lies outside
                // FqNames.BASE_PACKAGE.
                if (implementedName == null || implementedName.fqName.isRoot() || !implementedName.startsWith(FqNames.BASE_PACKAGE)) {
                    implementedName = null;
                }
                TypeVariance variance = TypeVariance.INVARIANT;
                KotlinType mutableVersionType;
                l4: {
                    ClassName listInvariantClass;
                    // With no usable annotation name, the PredefinedMappings.javaToKotlin entry
                    // for this class's name is used; with neither, no extra supertype is built.
                    if (implementedName == null) {
                        LinkedHashMap mappings = PredefinedMappings.mappings;
                        ClassName classFqName = DescriptorUtils.getClassName(typeSource);
                        listInvariantClass = (ClassName) PredefinedMappings.javaToKotlin.get(classFqName);
                        if (listInvariantClass == null) {
                            mutableVersionType = null;
                            break l4;
                        }
                    } else {
                        listInvariantClass = implementedName;
                    }
                    ClassResolver module = ((ModuleContext) resolverBinding.context).module;
                    int flags = DescriptorUtils.DEFAULT_FLAGS;
                    QualifiedName classFqName = listInvariantClass.fqName;
                    classFqName.isRoot();
                    // The target is looked up by short name in its package's member scope in the
                    // module; a classifier that is not a ContainingDeclaration counts as not
                    // found.
                    ClassifierDescriptor classifier = module.getPackage(listInvariantClass.getPackageName()).memberScope.getClassifier(classFqName.shortName(), LookupSource.FROM_JAVA_LOADER);
                    ContainingDeclaration classifierDescriptor;
                    if (classifier instanceof ContainingDeclaration) {
                        classifierDescriptor = (ContainingDeclaration) classifier;
                    } else {
                        classifierDescriptor = null;
                    }
                    if (classifierDescriptor != null) {
                        int parametersSize = classifierDescriptor.getTypeConstructor().getParameters().size();
                        List parametersFromType = typeSource.typeConstructor.getParameters();
                        int parametersFromTypeSize = parametersFromType.size();
                        ArrayList orCreateType;
                        // When the parameter counts are equal, each of this class's type
                        // parameters becomes, in order, an invariant argument: Foo<K, V> against a
                        // two-parameter target gives Target<K, V>.
                        if (parametersFromTypeSize == parametersSize) {
                            Iterable parameters = (Iterable) parametersFromType;
                            orCreateType = new ArrayList<>(CollectionUtils.sizeOrDefault(parameters, 10));
                            Iterator iterator = parameters.iterator();
                            while (iterator.hasNext()) {
                                ClassifierDescriptor n = (TypeParameter) iterator.next();
                                orCreateType.add(new TypeProjection(n.getDefaultType(), variance));
                            }
                            mutableVersionType = ArrayUtils.buildType(TypeAttributes.EMPTY, classifierDescriptor, orCreateType);
                        } else if (parametersFromTypeSize != 1 || parametersSize <= 1 || implementedName != null) {
                            mutableVersionType = null;
                        } else {
                            TypeProjection gp = new TypeProjection(((TypeParameter)ListUtils.single(parametersFromType)).getDefaultType(), variance);
                            IntProgression iterable4 = new IntRange(1, parametersSize, 1);
                            orCreateType = new ArrayList<>(
                                    CollectionUtils.sizeOrDefault(
                                            iterable4,
                                            10));
                            IntIterator is = iterable4.iterator();
                            while (is.hasNext) {
                                is.nextInt();
                                orCreateType.add(gp);
                            }
                            mutableVersionType = ArrayUtils.buildType(TypeAttributes.EMPTY, classifierDescriptor, orCreateType);
                        }
                    } else {
                        mutableVersionType = null;
                    }
                }
                for (JavaReflectType annotatedType : (Collection<JavaReflectType>) genericSupertypeCollection) {
                    // Each Java supertype is resolved with SUPERTYPE usage and then passed to the
                    // enhancer; a null from adjust keeps the resolved type.
                    KotlinType substituted = ((CallContext) resolverBinding.typeResolver).resolveType(annotatedType, AttributeFactory.create(TypeUsage.SUPERTYPE, false, null, 7));
                    TypeEnhancer enhancer = ((ModuleContext) resolverBinding.context).enhancer;
                    TypeUsageContext usageContext = new TypeUsageContext(null, false, resolverBinding, ApplicabilityTarget.TYPE_USE, true);
                    KotlinType adjusted = enhancer.adjust(usageContext, substituted, emptyItems, null, false);
                    if (adjusted != null) {
                        substituted = adjusted;
                    }
                    // Records the Java type for the report whenever it resolves to a class.
                    if (substituted.getConstructor().getDescriptor() instanceof ClassDescriptor) {
                        fixedSupertypes.add(annotatedType);
                    }
                    // Skips a type whose constructor matches the extra type's, because that type
                    // is appended once after the loop, and drops error types.
                    if (!Equality.areEqual(substituted.getConstructor(), mutableVersionType != null ? mutableVersionType.getConstructor() : null) && !TypeChecks.isError(substituted)) {
                        resolvedSupertypes.add(substituted);
                    }
                }
                ContainingDeclaration outerClassDeclaration = typeSource.outerClass;
                KotlinType outerType;
                // For a class with an outer class, adds the outer class's default type,
                // substituted invariantly through a substitutor built from the outer class and
                // this one.
                if (outerClassDeclaration != null) {
                    Substitutor erasedSupertype = SubstitutorFactory.create(outerClassDeclaration, typeSource);
                    outerType = new SubstitutingType(erasedSupertype).substitute(outerClassDeclaration.getDefaultType(), variance);
                } else {
                    outerType = null;
                }
                if (outerType != null) {
                    resolvedSupertypes.add(outerType);
                }
                // Appended after the Java supertypes and the outer type, so when present it is
                // always last.
                if (mutableVersionType != null) {
                    resolvedSupertypes.add(mutableVersionType);
                }
                // Reports the string form of each Java supertype that resolved to a class, such as
                // "java.util.AbstractList<E>" for a parameterized superclass.
                if (!fixedSupertypes.isEmpty()) {
                    Reporter i = ((ModuleContext) resolverBinding.context).reporter;
                    ArrayList<String> supertypeTypeArguments = new ArrayList<>(CollectionUtils.sizeOrDefault(fixedSupertypes, 10));
                    for (AnnotatedTypeBase typeArgument : (ArrayList<AnnotatedTypeBase>) fixedSupertypes) {
                        supertypeTypeArguments.add(((JavaReflectType) typeArgument).type.toString());
                    }
                    i.collectMembers(typeSource, supertypeTypeArguments);
                }
                // If no type survived, the built-in Any type from the module's built-ins is used
                // instead.
                return (Collection) (!resolvedSupertypes.isEmpty() ? ListUtils.toArrayList(resolvedSupertypes) : CollectionUtils.ifEmpty(((ModuleContext) resolverBinding.context).module.getBuiltIns().getAnyType()));
            }
        }
    }

    @Override
    public final List getParameters() {
        switch (this.kind) {
            case 0:
                // Both kinds return the value computed by the LazyValue built in the constructor,
                // and the cast requires that value to be a List.
                List result = (List)this.supertypes.invoke();
                return (List)result;
            default:
                List result2 = (List)this.supertypes.invoke();
                return (List)result2;
        }
    }

    @Override
    public final SourceElement getSource() {
        switch (this.kind) {
            case 0:
                // Kind 0 has no source element; kind 1 uses the one held by its ModuleContext.
                return SourceElement.EMPTY;
            default:
                return ((ModuleContext) ((ClassTypeSource) this.source).binding.context).source;
        }
    }

    @Override
    public final ContainingDeclaration getContainer() {
        switch (this.kind) {
            case 0:
                return (ObjectTypeSource) this.source;
            default:
                return (ClassTypeSource) this.source;
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the name's value field, and kind 1 returns its asString form.
                return ((ObjectTypeSource) this.source).getName().value;
            default:
                return ((ClassTypeSource) this.source).getName().asString();
        }
    }
}

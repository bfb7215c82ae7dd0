/*
 * Lazily computes one reflective fact about a CallableImpl, chosen by the kind given at
 * construction. The facts are annotations, the parameter list, the return type, type parameters,
 * an argument array pre-filled for calls that rely on default values, whether any parameter has an
 * inline class type, and the Java return type. Each kind reads only the shared callable and
 * returns a fresh result. Kind 2 builds a nested reflector of kind 6, which takes the default
 * branch and supplies the Java type behind the wrapped return type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KParameter;

public final class CallableReflector implements Function0 {
    public final CallableImpl callable;
    public final int kind;

    public CallableReflector(CallableImpl callableImpl, int i) {
        this.kind = i;
        this.callable = callableImpl;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ParameterKind valueKind = ParameterKind.VALUE;
        Type type = null;
        int i = 0;
        CallableImpl callableImpl = this.callable;
        switch (kind) {
            case 0:
                return ReflectionUtils.computeAnnotations(callableImpl.getDescriptor());
            case 1:
                {
                    MutableItemList m = callableImpl.getDescriptor();
                    ArrayList list = new ArrayList<>();
                    int index;
                    // A bound callable already has its receiver fixed, so only value parameters
                    // are listed and indexing starts at 0.
                    if (!callableImpl.isBound()) {
                        Descriptor instanceReceiver = ReflectionUtils.instanceReceiver(m);
                        if (instanceReceiver != null) {
                            Object properties = ParameterImpl.properties;
                            ReceiverSupplier supplier = new ReceiverSupplier(instanceReceiver, 0);
                            ParameterKind parameterKind = ParameterKind.INSTANCE;
                            list.add(new ParameterImpl(callableImpl, 0, parameterKind, supplier));
                            // The instance receiver, when present, always takes index 0, which
                            // pushes every later parameter up by one.
                            index = 1;
                        } else {
                            index = 0;
                        }
                        Descriptor extensionReceiver = m.getExtensionReceiver();
                        if (extensionReceiver != null) {
                            Object properties = ParameterImpl.properties;
                            ReceiverSupplier supplier = new ReceiverSupplier(extensionReceiver, 1);
                            ParameterKind parameterKind = ParameterKind.EXTENSION_RECEIVER;
                            // The extension receiver takes the next free index: 1 after an
                            // instance receiver, otherwise 0.
                            list.add(new ParameterImpl(callableImpl, index, parameterKind, supplier));
                            index++;
                        }
                    } else {
                        index = 0;
                    }
                    // Value parameters continue the shared index. For example, an unbound member
                    // extension with two value parameters gets indexes 0 and 1 for the receivers,
                    // then 2 and 3.
                    int size = ((Collection) m.getValueParameters()).size();
                    while (i < size) {
                        Object properties = ParameterImpl.properties;
                        ValueParameterSupplier supplier = new ValueParameterSupplier(m, i);
                        list.add(new ParameterImpl(callableImpl, index, valueKind, supplier));
                        i++;
                        index++;
                    }
                    // For annotation constructors with at least two entries, the list is reordered
                    // with the comparator. The indexes already stored in each ParameterImpl stay
                    // unchanged.
                    if (callableImpl.isAnnotationConstructor() && m instanceof ConstructorDescriptor && list.size() > 1) {
                        ListSorter.sortWith(list, new VolumeComparator(20));
                    }
                    // The final size is known here, so spare capacity is released before the list
                    // is returned.
                    list.trimToSize();
                    return list;
                }
            case 2:
                {
                    Object properties = TypeImpl.properties;
                    KotlinType returnType = callableImpl.getDescriptor().getReturnType();
                    // getClass() throws NullPointerException on a null return type, so the failure
                    // happens here and not later inside TypeImpl.
                    returnType.getClass();
                    // Kind 6 falls to the default branch, which lets the type resolve its Java
                    // form lazily from the caller's signature.
                    CallableReflector callableReflector = new CallableReflector(callableImpl, 6);
                    return new TypeImpl(returnType, callableReflector);
                }
            case 3:
                {
                    List typeParameters = callableImpl.getDescriptor().getTypeParameters();
                    // Sized from the type parameter count when it is known; otherwise 10 is used.
                    ArrayList list = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault((Iterable) typeParameters, 10));
                    Iterator iterator = typeParameters.iterator();
                    while (iterator.hasNext()) {
                        TypeParameter typeParameter = (TypeParameter) iterator.next();
                        Object properties = TypeParameterImpl.properties;
                        typeParameter.getClass();
                        list.add(new TypeParameterImpl(callableImpl, typeParameter));
                    }
                    return list;
                }
            case 4:
                {
                    List parameters = callableImpl.getParameters();
                    int size = parameters.size();
                    // A suspend callable needs one extra slot after its parameters for the
                    // continuation.
                    int slots = (callableImpl.isSuspend() ? 1 : 0) + size;
                    int count;
                    // With inline types, a value parameter may need more than one slot, so
                    // slotCount decides the count. Otherwise each VALUE parameter counts as one.
                    if ((Boolean) callableImpl.usesInlineTypes.getValue()) {
                        count = 0;
                        for (KParameter parameter : (List<KParameter>) parameters) {
                            count += parameter.getKind() == valueKind ? callableImpl.slotCount(parameter) : 0;
                        }
                    } else {
                        Iterable iterable = (Iterable) parameters;
                        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                            count = 0;
                        } else {
                            count = 0;
                            for (KParameter parameter : (Iterable<KParameter>) iterable) {
                                // The counter going negative means int overflow, which is reported
                                // instead of producing a wrong mask count.
                                if (parameter.getKind() == valueKind && ++count < 0) {
                                    CollectionUtils2.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    // Rounds up to whole 32-bit masks. Thirty-three value slots give (33+31)/32 =
                    // 2 masks, and zero give 31/32 = 0.
                    count += 31;
                    int maskCount = count / 32;
                    // The layout is parameter slots, then the mask slots, then one final slot left
                    // null.
                    Object[] args = new Object[slots + maskCount + 1];
                    for (KParameter parameter : (List<KParameter>) parameters) {
                        optionalCheck: {
                            // When h() holds and the type is not an inline class, the slot gets
                            // the primitive default for its Java type. Inline class types skip
                            // this and fall through to the g() check.
                            if (parameter.h()) {
                                TypeImpl parameterType = parameter.getType();
                                ReflectionConfig config = ReflectionUtils.DEFAULT;
                                KotlinType kotlinType = parameterType.kotlinType;
                                if (kotlinType != null) {
                                    int flag = TypeUtils.FLAG;
                                    Classifier classifier = kotlinType.getTypeConstructor().getClassifier();
                                    if (classifier != null ? TypeUtils.isInlineClass(classifier) : false) {
                                        break optionalCheck;
                                    }
                                }
                                int index = parameter.getIndex();
                                TypeImpl indexedType = parameter.getType();
                                TypeSupplier supplier = indexedType.javaTypeSupplier;
                                Type javaType;
                                // The Java type comes from the type's supplier when it has one and
                                // it yields non-null. Otherwise it is computed from the TypeImpl
                                // itself.
                                if (supplier != null) {
                                    javaType = (Type) supplier.invoke();
                                } else {
                                    javaType = null;
                                }
                                if (javaType == null) {
                                    if (supplier != null) {
                                        javaType = (Type) supplier.invoke();
                                    } else {
                                        javaType = null;
                                    }
                                    if (javaType == null) {
                                        javaType = JavaTypes.compute(indexedType, false);
                                    }
                                }
                                args[index] = ReflectionUtils.defaultPrimitiveValue(javaType);
                                continue;
                            }
                        }
                        // Parameters where g() holds get a value built from their Kotlin type.
                        // Slots for other parameters stay null.
                        if (parameter.g()) {
                            args[parameter.getIndex()] = CallableImpl.defaultValue(parameter.getType());
                        }
                    }
                    // trailing bit masks for default arguments start cleared
                    for (int mask = 0; mask < maskCount; mask++) {
                        args[slots + mask] = 0;
                    }
                    return args;
                }
            case 5:
                {
                    Iterable parameters = (Iterable) callableImpl.getParameters();
                    // An empty collection is answered false at once. Any other iterable is scanned
                    // until the first parameter whose Kotlin type is known and is an inline class
                    // type.
                    if (!(parameters instanceof Collection) || !((Collection) parameters).isEmpty()) {
                        Iterator iterator = parameters.iterator();
                        KotlinType kotlinType;
                        do {
                            if (!iterator.hasNext()) {
                                return i != 0;
                            }
                            TypeImpl parameterType = ((KParameter) iterator.next()).getType();
                            ReflectionConfig config = ReflectionUtils.DEFAULT;
                            kotlinType = parameterType.kotlinType;
                        } while (kotlinType == null || !TypeUtils.isInlineClassType(kotlinType));
                        i = 1;
                    }
                    // Reached with i still 0 for an empty collection, or with i set to 1 after the
                    // loop stopped on a match.
                    return i != 0;
                }
            default:
                // A suspend function's declared Java return type is the erased Object, so the real
                // result type is recovered from the last parameter, its Continuation.
                if (callableImpl.isSuspend()) {
                    Object last = CollectionUtils.lastOrNull(callableImpl.getCaller().getParameterTypes());
                    ParameterizedType parameterizedType;
                    if (last instanceof ParameterizedType) {
                        parameterizedType = (ParameterizedType) last;
                    } else {
                        parameterizedType = null;
                    }
                    // Only a last parameter typed Continuation<...> qualifies. Its single type
                    // argument is normally a wildcard such as ? super T, and T is read from the
                    // wildcard's lower bound.
                    if (Intrinsics2.areEqual(parameterizedType != null ? parameterizedType.getRawType() : null, Continuation.class)) {
                        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                        actualTypeArguments.getClass();
                        Object argument = SetFactory.singleOrNull(actualTypeArguments);
                        WildcardType wildcardType;
                        if (argument instanceof WildcardType) {
                            wildcardType = (WildcardType) argument;
                        } else {
                            wildcardType = null;
                        }
                        if (wildcardType != null) {
                            Type[] lowerBounds = wildcardType.getLowerBounds();
                            if (lowerBounds != null) {
                                type = (Type) SetFactory.first(lowerBounds);
                            }
                        }
                    }
                }
                // Falls back to the caller's Java return type for non-suspend callables, or
                // whenever the Continuation pattern does not match.
                return type == null ? callableImpl.getCaller().getReturnType() : type;
        }
    }
}

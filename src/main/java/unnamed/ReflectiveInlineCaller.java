/*
 * Calls a value-class constructor reflectively by flattening its arguments. The constructor
 * resolves a static "constructor-impl" and a "box-impl" method. For each value parameter it
 * records either a list of unboxing methods or null, meaning the argument is passed as is. It also
 * derives the parameter types from those methods' return types or from the parameter's own class.
 * call() expands each argument into its unboxed values, invokes constructor-impl and then box-impl
 * with the same flat values, and returns the boxed result.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class ReflectiveInlineCaller implements l31 {
    public final Method constructorMethod;
    public final Method boxMethod;
    public final ArrayList parameterMethods;
    public final ArrayList parameterTypes;
    public final ArrayList flatParameterTypes;

    public ReflectiveInlineCaller(ou3 functionDescriptor, ReflectionHelper reflectionHelper, String methodName, List valueParameters) {
        reflectionHelper.getClass();
        methodName.getClass();
        // methodName is a JVM descriptor used to pick the overload, and findMethod's result must
        // be non-null.
        Method findMethod = reflectionHelper.findMethod("constructor-impl", methodName);
        findMethod.getClass();
        this.constructorMethod = findMethod;
        // The box method's descriptor is the constructor's with a trailing "V" dropped and the
        // underlying type's descriptor appended. For example, "(II)V" becomes "(II)" followed by
        // that descriptor, so box-impl returns the class.
        Method findMethod2 = reflectionHelper.findMethod("box-impl", StringKt.removeSuffix(methodName, "V").concat(ReflectionNames.descriptorOf(reflectionHelper.getUnderlyingType())));
        findMethod2.getClass();
        this.boxMethod = findMethod2;
        Iterable iterable = valueParameters;
        ArrayList methodLists = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (true) {
            // methods is reset on each pass, so a parameter that is not an inline type records
            // null rather than the previous parameter's list.
            List methods = null;
            if (!it.hasNext()) {
                break;
            }
            py4 unsubstitutedUnderlyingType = ((ValueParam) it.next()).getType();
            unsubstitutedUnderlyingType.getClass();
            JvmType mappedType = TypeMapper.mapType(unsubstitutedUnderlyingType);
            ArrayList inlineMethods = InlineClassHelper.getInlineMethods(mappedType);
            // A direct list of inline methods wins. Otherwise, if the mapped type is an inline
            // class, its single parameter method is wrapped as a one-element list.
            if (inlineMethods == null) {
                Class inlineClassOrNull = InlineClassHelper.getInlineClassOrNull(mappedType);
                if (inlineClassOrNull != null) {
                    methods = CollectionUtils.singletonList(InlineClassHelper.getParameterMethods(inlineClassOrNull, functionDescriptor));
                }
            } else {
                methods = inlineMethods;
            }
            methodLists.add(methods);
        }
        this.parameterMethods = methodLists;
        Iterable<ValueParam> valueParams = valueParameters;
        ArrayList typeLists = new ArrayList(CollectionUtils.sizeOrDefault(valueParams, 10));
        int i = 0;
        for (ValueParam valueParameter : valueParams) {
            int i2 = i + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ClassifierRef declarationDescriptor = valueParameter.getType().getConstructor().getDeclarationDescriptor();
            declarationDescriptor.getClass();
            ContainingDeclaration containingDeclaration = (ContainingDeclaration) declarationDescriptor;
            // parameterMethods and valueParameters share index i, so both lists must stay in the
            // same order.
            List parameterMethods = (List) this.parameterMethods.get(i);
            List singletonList;
            // A parameter with unboxing methods contributes their return types, for example [int,
            // long] for two methods. A plain parameter contributes a one-element list holding its
            // declared class.
            if (parameterMethods != null) {
                Iterable iterable2 = (Iterable) parameterMethods;
                ArrayList returnTypes = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                for (Method method : (Iterable<Method>) iterable2) {
                    returnTypes.add(method.getReturnType());
                }
                singletonList = returnTypes;
            } else {
                Class javaClass = JavaClassHelper.getJavaClass(containingDeclaration);
                javaClass.getClass();
                singletonList = CollectionUtils.singletonList(javaClass);
            }
            typeLists.add(singletonList);
            i = i2;
        }
        this.parameterTypes = typeLists;
        // b() exposes this list.
        this.flatParameterTypes = CollectionUtils.toList(this.parameterTypes);
    }

    @Override
    public final boolean a() {
        // a() is false and c() has no single Member, since the call spans two generated methods.
        return false;
    }

    @Override
    public final List b() {
        return this.flatParameterTypes;
    }

    @Override
    public final Member c() {
        return null;
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        objArr.getClass();
        Iterable iterable = this.parameterMethods;
        int length = objArr.length;
        // Pairs each argument with the unboxing methods of its parameter.
        ArrayList pairs = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(iterable, 10), length));
        int i = 0;
        for (Object methods : iterable) {
            if (i >= length) {
                break;
            }
            pairs.add(new Pair(objArr[i], methods));
            i++;
        }
        ArrayList arrayList = new ArrayList();
        for (Pair pair : (ArrayList<Pair>) pairs) {
            Object argument = pair.b;
            List methods = (List) pair.c;
            List values;
            if (methods != null) {
                Iterable methodIterable = (Iterable) methods;
                ArrayList unboxed = new ArrayList(CollectionUtils.sizeOrDefault(methodIterable, 10));
                values = unboxed;
                for (Method method : (Iterable<Method>) methodIterable) {
                    // Each unboxing method is invoked on the argument with no parameters, and the
                    // results keep method order.
                    unboxed.add(method.invoke(argument, null));
                }
            } else {
                values = CollectionUtils.singletonList(argument);
            }
            // Each argument's values are appended in order to one flat list, so one value-class
            // argument can become several constructor arguments.
            ListUtils.addAll((Iterable) values, arrayList);
        }
        Object[] array = arrayList.toArray(new Object[0]);
        Object[] objArrCopyOf = Arrays.copyOf(array, array.length);
        // constructor-impl runs first and its return value is discarded. box-impl then gets its
        // own copy of the same flat values, and its result is the value returned. Failures inside
        // either surface as InvocationTargetException.
        this.constructorMethod.invoke(null, objArrCopyOf);
        Object[] objArrCopyOf2 = Arrays.copyOf(array, array.length);
        return this.boxMethod.invoke(null, objArrCopyOf2);
    }

    @Override
    public final Type getReturnType() {
        // The reported return type is box-impl's, which matches the object call() returns.
        Class<?> returnType = this.boxMethod.getReturnType();
        returnType.getClass();
        return returnType;
    }
}

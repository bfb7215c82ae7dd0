/*
 * Classifies lifecycle observer classes by reflection and caches the outcome per class.
 * resolveCallbackType returns 2 when a generated adapter constructor is found for the class or
 * inherited from its LifecycleObserver supertypes, and stores those constructors in handlerInfos;
 * otherwise it returns 1. callbackTypes memoises results, so the recursion over the superclass and
 * interfaces resolves each class only once. instantiateAdapter invokes one such constructor on an
 * observer.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class CallbackInfoRegistry {
    /**
     * Maps each class to its resolved type, 1 or 2; shared by all calls, including recursive ones.
     */
    public static final HashMap callbackTypes = new HashMap();
    /**
     * Maps each class to its list of adapter constructors; filled on both type-2 paths, so any
     * supertype resolved to 2 has an entry here.
     */
    public static final HashMap handlerInfos = new HashMap();

    /**
     * Reflective failures from newInstance are rethrown wrapped in RuntimeException, with the
     * original exception kept as the cause.
     */
    public static void instantiateAdapter(Constructor constructor, LifecycleObserver lifecycleObserver) {
        try {
            constructor.newInstance(lifecycleObserver).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int resolveCallbackType(Class cls) {
        HashMap types = callbackTypes;
        Integer num = (Integer) types.get(cls);
        if (num != null) {
            return num.intValue();
        }
        // getCanonicalName returns null for anonymous and local classes; those skip every lookup
        // and are cached as type 1.
        String canonicalName = cls.getCanonicalName();
        int callbackType = 1;
        if (canonicalName != null) {
            boolean hasLifecycleMethods = false;
            List list = null;
            Constructor<?> declaredConstructor;
            // Look up a generated "<Outer_Inner>_LifecycleAdapter" class in the same package.
            try {
                // For class p.q.Outer.Inner, the package p.q is stripped to leave Outer.Inner, and
                // the dots become underscores, so the lookup is p.q.Outer_Inner_LifecycleAdapter.
                // A class in the default package keeps its full name and is looked up unqualified.
                Package pkg = cls.getPackage();
                String adapterBase = cls.getCanonicalName();
                String name = pkg != null ? pkg.getName() : "";
                if (name.length() != 0) {
                    adapterBase.getClass();
                    adapterBase = adapterBase.substring(name.length() + 1);
                }
                String adapterName = StringUtils.replace(adapterBase, ".", "_").concat("_LifecycleAdapter");
                // The adapter must declare a constructor that takes exactly the observer class.
                declaredConstructor = Class.forName(name.length() != 0 ? name + "." + adapterName : adapterName).getDeclaredConstructor(cls);
                // Opens a non-public constructor so it can be invoked later.
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException unused) {
                // No adapter class, so resolution falls back to scanning annotations and
                // supertypes.
                declaredConstructor = null;
            } catch (NoSuchMethodException e) {
                // An adapter class that exists but lacks the expected constructor is reported
                // through throwWrapped rather than treated as absent.
                WavExtractorsFactory.throwWrapped(e);
                return 0;
            }
            HashMap infos = handlerInfos;
            if (declaredConstructor == null) {
                ClassInfoCache classInfoCache = ClassInfoCache.instance;
                HashMap cache = classInfoCache.hasLifecycleMethodMap;
                // Reuses the outcome of an earlier scan of this class if ClassInfoCache holds one.
                Boolean bool = (Boolean) cache.get(cls);
                if (bool == null) {
                    Method[] methods;
                    try {
                        methods = cls.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    int length = methods.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            cache.put(cls, Boolean.FALSE);
                            break;
                        }
                        // The first method carrying OnLifecycleEvent ends the scan, and createInfo
                        // then receives the full method array.
                        if (((OnLifecycleEvent) methods[index].getAnnotation(OnLifecycleEvent.class)) != null) {
                            classInfoCache.createInfo(cls, methods);
                            hasLifecycleMethods = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    hasLifecycleMethods = bool.booleanValue();
                }
                // A class with annotated methods stays type 1; only an unannotated class can
                // inherit adapters from its supertypes.
                if (!hasLifecycleMethods) {
                    Class superclass = cls.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        superclass.getClass();
                        // One supertype resolving to 1 makes this class 1 as well; that result is
                        // cached at once and any adapters collected so far are discarded.
                        if (resolveCallbackType(superclass) == 1) {
                            types.put(cls, callbackType);
                            return callbackType;
                        }
                        Object superInfos = infos.get(superclass);
                        superInfos.getClass();
                        // Copied so that appending interface adapters does not change the list
                        // stored for the superclass.
                        list = new ArrayList((Collection) superInfos);
                    }
                    ArrayIterator iterator = ArrayUtils.iterator(cls.getInterfaces());
                    while (iterator.hasNext()) {
                        Class iface = (Class) iterator.next();
                        if (iface != null && LifecycleObserver.class.isAssignableFrom(iface)) {
                            iface.getClass();
                            if (resolveCallbackType(iface) == 1) {
                                types.put(cls, callbackType);
                                return callbackType;
                            }
                            if (list == null) {
                                list = new ArrayList();
                            }
                            Object interfaceInfos = infos.get(iface);
                            interfaceInfos.getClass();
                            list.addAll((Collection) interfaceInfos);
                        }
                    }
                    // Example: a class with no adapter and no annotations that implements one
                    // LifecycleObserver interface resolved to 2 with [A] gets list [A] and type 2.
                    // With no qualifying supertypes, list stays null and the type is 1.
                    if (list != null) {
                        infos.put(cls, list);
                        callbackType = 2;
                    }
                }
            } else {
                infos.put(cls, CollectionUtils.listOf(declaredConstructor));
                callbackType = 2;
            }
        }
        types.put(cls, callbackType);
        return callbackType;
    }
}

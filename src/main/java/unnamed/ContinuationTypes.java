/*
 * Holds the fully qualified name of the experimental coroutines Continuation type as a reflection
 * FqName constant.
 */
package unnamed;

public abstract class ContinuationTypes {
    public static final kotlin.reflect.jvm.internal.impl.name.FqName experimentalContinuation;

    static {
        experimentalContinuation = new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.coroutines.experimental.Continuation");
    }
}

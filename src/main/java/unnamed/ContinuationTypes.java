package unnamed;

/**
 * Holds the fully qualified name of the experimental Continuation type.
 */
public abstract class ContinuationTypes {
    public static final ClassName experimentalContinuation;

    static {
        experimentalContinuation = new ClassName("kotlin.coroutines.experimental.Continuation");
    }
}

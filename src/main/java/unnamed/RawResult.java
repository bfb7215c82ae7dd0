package unnamed;

/**
 * A coroutine result in its raw form, as the continuation classes pass it: the value itself, or a
 * failure object carrying the exception (kotlin.Result's representation).
 */
public final class RawResult {
    private RawResult() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static boolean isFailure(Object raw) {
        return raw instanceof kotlin.Result.Failure;
    }

    public static Throwable exceptionOf(Object raw) {
        return ((kotlin.Result.Failure) raw).exception;
    }
}

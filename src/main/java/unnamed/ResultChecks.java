package unnamed;

/**
 * The continuation classes' check of a resumed raw result (kotlin.Result's representation, see
 * RawResult): a failure rethrows its exception, a value passes.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object raw) {
        kotlin.ResultKt.throwOnFailure(raw);
    }
}

package unnamed;

/**
 * TokenWrapper's holder from Android 12 (S) on: the platform object's own equals and hashCode
 * decide, as in TokenImpl.
 */
public final class ApiTokenImpl extends TokenImpl {
    public ApiTokenImpl(Object token) {
        super(token);
    }
}

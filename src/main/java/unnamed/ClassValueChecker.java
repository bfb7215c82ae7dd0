package unnamed;

public abstract class ClassValueChecker {
    public static final int VALUE;

    static {
        VALUE = 0;
        // Checks whether java.lang.ClassValue can be loaded.
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        if (!(result instanceof FailureResult)) {
            Class type = (Class) result;
            result = Boolean.TRUE;
        }
        Boolean fallback = Boolean.FALSE;
        Boolean available = (Boolean) (result instanceof FailureResult ? fallback : result);
    }
}

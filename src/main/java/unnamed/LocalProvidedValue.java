package unnamed;

public final class LocalProvidedValue {
    public final androidx.compose.runtime.e compositionLocal;

    public final boolean explicitNull;

    public final MutableStateHolder stateHolder;

    public final boolean canOverride;

    public final Object value;

    public boolean isValid;

    public LocalProvidedValue(androidx.compose.runtime.e compositionLocal, Object value, boolean explicitNull, MutableStateHolder stateHolder, boolean canOverride) {
        this.compositionLocal = compositionLocal;
        this.explicitNull = explicitNull;
        this.stateHolder = stateHolder;
        this.canOverride = canOverride;
        this.value = value;
        // Every value starts out valid.
        this.isValid = true;
    }

    /**
     * explicitNull makes null a legitimate result. A value provided through a state holder is read
     * from it. A null value without either is reported as an error and still returns null.
     */
    public final Object getValue() {
        if (this.explicitNull) {
            return null;
        } else if (this.stateHolder != null) {
            return this.stateHolder.getValue();
        } else {
            Object providedValue = this.value;
            if (providedValue != null) {
                return providedValue;
            } else {
                ComposeLogger.error("Unexpected form of a provided value");
                CoroutineSupportKt.reportUnreachable();
                return null;
            }
        }
    }
}

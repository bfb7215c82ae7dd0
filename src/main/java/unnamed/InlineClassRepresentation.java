/*
 * Event filter that stores a Collector and an EventSource2 and matches an incoming Collector by
 * equality with the stored one; the EventSource2 is only used in toString.
 */
package unnamed;

public final class InlineClassRepresentation extends EventFilter {
    public final Collector underlyingPropertyName;
    public final EventSource2 underlyingType;

    public InlineClassRepresentation(Collector underlyingPropertyName, EventSource2 underlyingType) {
        super();
        // Only underlyingType is null-checked; a null underlyingPropertyName would make matches
        // throw NullPointerException.
        underlyingType.getClass();
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    @Override
    public final boolean matches(Collector other) {
        return this.underlyingPropertyName.equals(other);
    }

    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
    }
}

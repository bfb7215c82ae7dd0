/*
 * Two-value enum that separates level measurements from temperature measurements.
 */
package unnamed;

public enum MeasureKind
{
    LEVEL, TEMPERATURE;

    private MeasureKind() {
    }
}

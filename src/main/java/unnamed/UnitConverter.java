/*
 * Declares conversions for long, int and float values, along with the density and font scale they
 * can depend on.
 */
package unnamed;

public interface UnitConverter {
    long toDpSize(long j);

    int roundToPx(float f);

    float toDp(long j);

    float toDpFloat(float f);

    float getDensity();

    float getFontScale();

    long toSizeFloat(long j);

    float toSp(long j);

    long toSpSize(float f);

    float toDpInt(int i);

    float toSpFloat(float f);
}

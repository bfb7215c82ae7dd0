/*
 * Declares a single method that turns a RawValue into an Object.
 */
package unnamed;

public interface ValueConverter {
    Object convert(RawValue value);
}

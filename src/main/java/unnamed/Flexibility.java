/*
 * Declaration order fixes each constant's ordinal: lower, upper, inflexible.
 */
package unnamed;

public enum Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}

/*
 * Three polymorphism modes: none, all JSON objects, or polymorphic.
 */
package unnamed;

public enum PolymorphismMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}

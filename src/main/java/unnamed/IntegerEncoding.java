/*
 * Lists three integer encodings; no behavior is attached to the constants.
 */
package unnamed;

public enum IntegerEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}

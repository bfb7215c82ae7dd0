/*
 * Three levels, with ordinal order WARNING, ERROR, HIDDEN.
 */
package unnamed;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;
}

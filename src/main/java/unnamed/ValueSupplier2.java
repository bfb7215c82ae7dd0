/*
 * A one-method contract in which get2 takes no arguments and returns an Object.
 */
package unnamed;

public interface ValueSupplier2 {
    Object get2();
}

/*
 * Extends ConstantSource with a descriptor getter and const, nullable and resolved flags.
 */
package unnamed;

public interface ConstantCheckable extends ConstantSource {
    ValueHolder getDescriptor();

    boolean isConst();

    boolean isNullable();

    boolean isResolved();
}

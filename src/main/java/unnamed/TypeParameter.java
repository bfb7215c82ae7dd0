/*
 * Read-only view of a declared type parameter: where it is declared, its bounds, variance and
 * flags.
 */
package unnamed;

import java.util.List;

public interface TypeParameter extends ClassifierRef {

    TypeParameter getOuterParameter();

    ClassRef getContainerClass();

    int getIndex();

    List getUpperBounds();

    boolean isNullable();

    TypeVariance getVariance();

    boolean isReified();

}

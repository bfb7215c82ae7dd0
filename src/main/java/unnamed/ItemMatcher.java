/*
 * Declares operations to test, create and list classes by name or id.
 */
package unnamed;

import java.util.Collection;

public interface ItemMatcher {

    boolean canCreateClass(ClassName classModel, Collector kotlinType);

    ContainingDeclaration createClass(ClassId classVariant);

    Collection getAllClasses(ClassName classModel);
}

/*
 * Mutable CallableMember and ItemSource whose substitution and filtering return further
 * MutableItemList instances, so they can be chained.
 */
package unnamed;

import java.util.Collection;

public interface MutableItemList extends CallableMember, ItemSource {
    void addAll(Collection containingDeclaration);

    MutableItemList substitute();

    MutableItemList withFilter(ContainingDeclaration containingDeclaration,
                               FilterSpec filterSpec,
                               FilterOptions filterOptions);

    @Override
    Collection getOverriddenDescriptors();

    int getKind();
}

/*
 * Contract for collecting a declaration's members into a caller's list and for reporting from an
 * item list, with a shared default instance.
 */
package unnamed;

import java.util.ArrayList;

public interface Reporter {
    public static final Lookup DEFAULT_INSTANCE = new Lookup(3);

    void collectMembers(ContainingDeclaration containingDeclaration, ArrayList arrayList);

    void reportDiagnostic(MutableItemList itemList);
}

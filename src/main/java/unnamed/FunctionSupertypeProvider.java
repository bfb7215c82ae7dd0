/*
 * Decides whether a package and class name belong to a function-type family, and builds a ku3 for
 * those that do. a tests the name against Function and its KFunction, SuspendFunction and
 * KSuspendFunction forms. b tests only against Function and refuses ids where c is set or g()
 * holds. Both then need av3.c.a to return a result for the package and name. b also collects the
 * sy0 fragments that the type resolver gives for the package, and c returns vy2.b for any package.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FunctionSupertypeProvider implements pe1 {
    public final sc5 moduleContext;
    public final rv5 typeResolver;

    public FunctionSupertypeProvider(sc5 moduleContext, sv5 typeResolver) {
        typeResolver.getClass();
        this.moduleContext = moduleContext;
        this.typeResolver = typeResolver;
    }

    @Override
    public final Collection c(ro3 classId) {
        classId.getClass();
        return vy2.b;
    }

    @Override
    public final pv5 b(ue1 classId) {
        classId.getClass();
        if (classId.c || classId.g()) {
            return null;
        }
        String relativeName = classId.b.a.a;
        if (!kk8.u(relativeName, "Function", false)) {
            return null;
        }
        zu3 kindWithArity = av3.c.a(classId.a, relativeName);
        if (kindWithArity == null) {
            return null;
        }
        yu3 kind = kindWithArity.a;
        int arity = kindWithArity.b;
        // Only sy0 fragments are kept, and ei1.J picks the one passed to ku3 along with the kind
        // and arity.
        Iterable fragments = (Iterable) (List) c9b.i(this.typeResolver.w(classId.a).f, w45.i[0]);
        ArrayList arrayList = new ArrayList();
        for (Object next : fragments) {
            if (next instanceof sy0) {
                arrayList.add(next);
            }
        }
        ArrayList filtered = new ArrayList();
        // Nothing is copied here, so the filtered list stays empty
        for (Object next : arrayList) {
        }
        if (ei1.L(filtered) == null) {
            return new ku3(this.moduleContext, (sy0) ei1.J(arrayList), kind, arity);
        }
        com.appodeal.ads.r4.j();
        return null;
    }

    @Override
    public final boolean a(ro3 classId, g26 name) {
        classId.getClass();
        name.getClass();
        String identifier = name.b();
        // The prefix test and the av3.c.a lookup must both pass, so a name that matches a prefix
        // but gets no result from av3.c.a gives false.
        return (rk8.r(identifier, "Function", false) || rk8.r(identifier, "KFunction", false) || rk8.r(identifier, "SuspendFunction", false) || rk8.r(identifier, "KSuspendFunction", false)) && av3.c.a(classId, identifier) != null;
    }
}

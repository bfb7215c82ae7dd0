package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * The classes a package's metadata defines, by class id, filled as the metadata is read.
 */
public final class DeferredHolder {
    public final Map<ClassId, ClassLookupResult> classes = new HashMap<>();

    public ClassLookupResult get(ClassId classId) {
        return classes.get(classId);
    }
}

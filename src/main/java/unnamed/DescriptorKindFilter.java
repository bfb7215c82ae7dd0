/*
 * Represents a set of declaration kinds as an int bit mask, with optional exclusions that clear
 * bits when the filter is built. The static block gives each kind one bit and builds the
 * predefined filters. It then reads the class's own public static fields by reflection to build
 * two name tables: one maps whole filter masks to field names, the other maps single-bit int
 * constants to field names. accepts tests a mask against the stored bits, and toString uses the
 * two tables to print a filter by name. Equality and hashing use the excludes list together with
 * the mask left after exclusions.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DescriptorKindFilter {
    public static final FilterCompanion COMPANION;
    public static final DescriptorKindFilter ALL;
    public static final DescriptorKindFilter CLASSIFIERS;
    public static final int CLASSIFIERS_BIT;
    public static final int PACKAGES_BIT;
    public static final int FUNCTIONS_BIT;
    public static final int VARIABLES_BIT;
    public static final int TYPES_BIT;
    public static final int ALL_BITS_EXTRA;
    public static int nextMask;
    public static final int ALL_MASK;
    public static final int DEFAULT_MASK;
    public static final DescriptorKindFilter NON_SINGLETON;
    public static final DescriptorKindFilter TYPES;
    public static final DescriptorKindFilter VARIABLES_AND_FUNCTIONS;
    public static final ArrayList ALL_KIND_NAMES;
    public static final ArrayList ALL_SINGLE_KINDS;
    public final List excludes;
    public final int kindMask;

    static {
        try {
            // Bits start at 1 and double: CLASSIFIERS_BIT 1, PACKAGES_BIT 2, FUNCTIONS_BIT 4,
            // VARIABLES_BIT 8, TYPES_BIT 16, ALL_BITS_EXTRA 32; nextMask then moves on to 128.
            nextMask = 1;
            COMPANION = new FilterCompanion(0);
            int firstMask = nextMask;
            CLASSIFIERS_BIT = firstMask;
            PACKAGES_BIT = firstMask << 1;
            FUNCTIONS_BIT = CLASSIFIERS_BIT << 2;
            VARIABLES_BIT = CLASSIFIERS_BIT << 3;
            TYPES_BIT = CLASSIFIERS_BIT << 4;
            ALL_BITS_EXTRA = CLASSIFIERS_BIT << 5;
            nextMask = CLASSIFIERS_BIT << 7;
            // 64 - 1 gives 63, which sets all six bits; DEFAULT_MASK is 1|2|4 = 7.
            ALL_MASK = (CLASSIFIERS_BIT << 6) - 1;
            DEFAULT_MASK = CLASSIFIERS_BIT | PACKAGES_BIT | FUNCTIONS_BIT;
            ALL = new DescriptorKindFilter(ALL_MASK);
            // The stored filters get these masks: ALL 63, NON_SINGLETON 48, CLASSIFIERS 7, TYPES
            // 16, VARIABLES_AND_FUNCTIONS 32.
            NON_SINGLETON = new DescriptorKindFilter(TYPES_BIT | ALL_BITS_EXTRA);
            new DescriptorKindFilter(CLASSIFIERS_BIT);
            new DescriptorKindFilter(PACKAGES_BIT);
            new DescriptorKindFilter(FUNCTIONS_BIT);
            CLASSIFIERS = new DescriptorKindFilter(DEFAULT_MASK);
            new DescriptorKindFilter(VARIABLES_BIT);
            TYPES = new DescriptorKindFilter(TYPES_BIT);
            VARIABLES_AND_FUNCTIONS = new DescriptorKindFilter(ALL_BITS_EXTRA);
            new DescriptorKindFilter(PACKAGES_BIT | TYPES_BIT | ALL_BITS_EXTRA);

            // Names of the public static filter fields, by their masks
            Field[] fields = DescriptorKindFilter.class.getFields();
            // getFields also returns public instance fields such as kindMask, and field.get(null)
            // would fail on those, so only static fields are kept.
            ArrayList staticFields = new ArrayList();
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    staticFields.add(field);
                }
            }
            ArrayList kindNames = new ArrayList();
            Iterator it = staticFields.iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                // Static fields whose value is not a filter drop out here: COMPANION, the int
                // bits, and the two lists, which are still null while this block runs. Entries
                // follow the order of getFields, which Java does not sort.
                Object value = field.get(null);
                DescriptorKindFilter filter = value instanceof DescriptorKindFilter ? (DescriptorKindFilter) value : null;
                KindName kindName = filter == null ? null : new KindName(filter.kindMask, field.getName());
                if (kindName != null) {
                    kindNames.add(kindName);
                }
            }
            ALL_KIND_NAMES = kindNames;

            // Names of the public static int fields that hold a single bit
            Field[] fields2 = DescriptorKindFilter.class.getFields();
            ArrayList staticFields2 = new ArrayList();
            for (Field field : fields2) {
                if (Modifier.isStatic(field.getModifiers())) {
                    staticFields2.add(field);
                }
            }
            ArrayList intFields = new ArrayList();
            for (Object next : staticFields2) {
                if (Checks.areEqual(((Field) next).getType(), int.class)) {
                    intFields.add(next);
                }
            }
            ArrayList singleKinds = new ArrayList();
            Iterator it3 = intFields.iterator();
            while (it3.hasNext()) {
                Field field = (Field) it3.next();
                int intValue = (Integer) field.get(null);
                // v == (-v & v) holds when v has at most one set bit, so 4 passes while 7 and 63
                // fail. nextMask, holding 128 by now, also passes and is listed, and a field
                // holding 0 would pass too.
                KindName kindName = intValue == (-intValue & intValue) ? new KindName(intValue, field.getName()) : null;
                if (kindName != null) {
                    singleKinds.add(kindName);
                }
            }
            ALL_SINGLE_KINDS = singleKinds;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so checked reflection exceptions such as
            // IllegalAccessException need no declaration; once out of the static initializer it
            // surfaces as ExceptionInInitializerError.
            throw sneakyThrow(thrown);
        }
    }

    public DescriptorKindFilter(int i) {
        this(i, EmptyLists.EMPTY);
    }

    /**
     * True when any bit overlaps: CLASSIFIERS (7) accepts 4 but not 8.
     */
    public final boolean accepts(int i) {
        return (i & this.kindMask) != 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class otherClass = obj != null ? obj.getClass() : null;
        if (!DescriptorKindFilter.class.equals(otherClass)) {
            return false;
        }
        DescriptorKindFilter other = (DescriptorKindFilter) obj;
        // Compares the masks left after exclusions, so filters built from different masks are
        // equal when their excludes lists match and leave the same bits.
        if (!Checks.areEqual(this.excludes, other.excludes)) {
            return false;
        }
        return this.kindMask == other.kindMask;
    }

    public final int hashCode() {
        return this.excludes.hashCode() * 31 + this.kindMask;
    }

    public final String toString() {
        // Prefers the name of a predefined filter with exactly this mask, so 63 prints as ALL.
        // Otherwise it joins the name of each single-bit field the mask accepts with " | ": 5
        // gives the CLASSIFIERS_BIT and FUNCTIONS_BIT names, and 0 gives an empty string.
        int i = this.kindMask;
        Iterator it = ALL_KIND_NAMES.iterator();
        Object obj;
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (((KindName) obj).mask != i);
        KindName kindName = (KindName) obj;
        String str = kindName != null ? kindName.name : null;
        if (str == null) {
            ArrayList arrayList = new ArrayList();
            Iterator it2 = ALL_SINGLE_KINDS.iterator();
            while (it2.hasNext()) {
                KindName singleKind = (KindName) it2.next();
                String name = accepts(singleKind.mask) ? singleKind.name : null;
                if (name != null) {
                    arrayList.add(name);
                }
            }
            str = ListUtils.joinToString(arrayList, " | ", null, null, null, 62);
        }
        return "DescriptorKindFilter(" + str + ", " + this.excludes + ')';
    }

    public DescriptorKindFilter(int i, List excludes) {
        this.excludes = excludes;
        Iterator it = excludes.iterator();
        int kindMask = i;
        while (it.hasNext()) {
            KindExclusion exclusion = (KindExclusion) it.next();
            // Clears each excluded bit: mask 63 with an exclusion of 4 leaves 59. The list itself
            // is stored as passed.
            kindMask &= exclusion.excludedMask() ^ (-1);
        }
        this.kindMask = kindMask;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown unchanged; the
     * return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds a table of four easing curve labels and two helpers: one wraps an enum array in an
 * EnumEntryList after a null check, the other rejects any list that has an element.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class EasingUtils {
    public static final String[] easingNames = new String[]{"standard", "accelerate", "decelerate", "linear"};

    public static final EnumEntryList wrapEnums(Enum[] enums) {
        // getClass() is used only to fail fast with a NullPointerException on a null array.
        enums.getClass();
        return new EnumEntryList(enums);
    }

    // Throws if the list has any element.
    public static void requireEmpty(List<? extends Object> list) {
        Iterator<? extends Object> iterator = list.iterator();
        if (!iterator.hasNext()) {
            return;
        } else {
            // The exception is built from the iterator while it still points at the first element.
            throw IteratorUtils.unexpectedElement(iterator);
        }
    }
}

/*
 * Static list helpers: copying an ArrayList without its null entries, joining a list into one
 * string with a separator, and throwing UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionUtils2 {
    /**
     * Returns a new list holding the non-null elements in their original order. The input is left
     * unchanged, and an empty input gives an empty list.
     */
    public static final ArrayList filterNonNull(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            if (obj != null) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * Bit 1 of i replaces str with ", ", and the separator goes before every element but the
     * first. Nulls become "null" through StringBuilder's CharSequence append, Characters are added
     * as a char and everything else through String.valueOf. So [1, 'a', null] with bit 1 gives "1,
     * a, null", and an empty list gives "".
     */
    public static String joinToString$default(int i, String str, List list) {
        // The transform a caller without bit 32 got (LambdaSwitch.DEFAULT_TRANSFORM) is named in no
        // file and no code calls this; without it each element is appended as itself, as Kotlin's
        // joinToString does with no transform.
        if ((i & 1) != 0) {
            str = ", ";
        }
        kotlin.jvm.functions.Function1 lambdaSwitch2 = null;
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int size = list.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            Object obj = list.get(i3);
            i2++;
            if (i2 > 1) {
                sb.append((CharSequence) str);
            }
            if (lambdaSwitch2 != null) {
                sb.append((CharSequence) lambdaSwitch2.invoke(obj));
            } else if (obj == null ? true : obj instanceof CharSequence) {
                sb.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                sb.append(((Character) obj).charValue());
            } else {
                sb.append((CharSequence) String.valueOf(obj));
            }
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    public static final void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }
}

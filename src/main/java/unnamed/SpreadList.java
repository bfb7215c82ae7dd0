/*
 * Gathers elements into the public items list: add appends one value, while addSpread flattens an
 * array, collection, iterable or iterator into it. A null spread argument adds nothing, an empty
 * array is skipped, and any other type throws UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class SpreadList {
    public final ArrayList items;

    public SpreadList(int capacity) {
        items = new ArrayList(capacity);
    }

    /**
     * Both switch branches build the same empty list, so variant and flag do not change the
     * result.
     */
    public SpreadList(int variant, boolean flag) {
        switch (variant) {
            case 1:
                items = new ArrayList();
                return;
            default:
                items = new ArrayList();
                return;
        }
    }

    public void add(Object item) {
        this.items.add(item);
    }

    public void addSpread(Object spreadArgs) {
        if (spreadArgs == null) {
            return;
        }
        ArrayList list = this.items;
        if (spreadArgs instanceof Object[]) {
            Object[] spreadArr = (Object[]) spreadArgs;
            if (spreadArr.length > 0) {
                // Grows the list once for the whole array so Collections.addAll avoids repeated
                // resizing.
                list.ensureCapacity(list.size() + spreadArr.length);
                Collections.addAll(list, spreadArr);
                return;
            }
            return;
        }
        // Collection is tested before Iterable because every Collection is Iterable, and addAll
        // copies it in one call.
        if (spreadArgs instanceof Collection) {
            list.addAll((Collection) spreadArgs);
            return;
        }
        if (spreadArgs instanceof Iterable) {
            Iterator it = ((Iterable) spreadArgs).iterator();
            while (it.hasNext()) {
                list.add(it.next());
            }
            return;
        }
        // The iterator is drained, so the caller cannot reuse it afterwards.
        if (spreadArgs instanceof Iterator) {
            Iterator iterator = (Iterator) spreadArgs;
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
            return;
        }
        throw new UnsupportedOperationException("Don't know how to spread " + spreadArgs.getClass());
    }
}

package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.text.Collator;

import kotlin.jvm.functions.Function2;

/**
 * Orders two picker items by their shown label with the given Collator (ComparatorAdapter calls it
 * as a Function2). Kind 0 sorts the app shortcut list, kind 1 the launcher apps list.
 */
public final class LabelComparator implements Function2<Object, Object, Object> {
    public final Collator collator;
    public final int kind;

    public LabelComparator(Collator collator, int kind) {
        this.collator = collator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object lhs, Object rhs) {
        return collator.compare(((ButtonItem) lhs).getLabel(), ((ButtonItem) rhs).getLabel());
    }
}

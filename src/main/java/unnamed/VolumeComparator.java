package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.Comparator;

/**
 * Sort orders used by several lists, chosen by kind: 7 menu templates, newest first; 6 button
 * items by label, ignoring case. Other kinds keep Comparable values in their natural order and
 * leave anything else in place (the sorts are stable).
 */
public final class VolumeComparator implements Comparator {
    public final int kind;

    public VolumeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        switch (kind) {
            case 7:
                return Long.compare(((TemplateItem) b).timestamp, ((TemplateItem) a).timestamp);
            case 6: {
                String left = ((ButtonItem) a).getLabel();
                String right = ((ButtonItem) b).getLabel();
                return String.CASE_INSENSITIVE_ORDER.compare(left == null ? "" : left, right == null ? "" : right);
            }
            default:
                if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) {
                    return ((Comparable) a).compareTo(b);
                }
                return 0;
        }
    }
}

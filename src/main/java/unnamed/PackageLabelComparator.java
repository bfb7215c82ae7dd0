package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.text.Collator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * The action picker's sort of pinned items and folders joined with the filtered packages
 * (ButtonItemFilter, through ComparatorAdapter as a Function2): by the label stored for each
 * item's package, then folders first, then by the item's own label. This is DispatchLambda's
 * case 0 on its own, so the picker does not depend on DispatchLambda's Compose bodies.
 */
public final class PackageLabelComparator implements Function2<Object, Object, Object> {
    public final Map labelMap;
    public final Collator collator;

    public PackageLabelComparator(Map labelMap, Collator collator) {
        this.labelMap = labelMap;
        this.collator = collator;
    }

    @Override
    public Object invoke(Object lhs, Object rhs) {
        ButtonItem btn1 = (ButtonItem) lhs;
        ButtonItem btn2 = (ButtonItem) rhs;
        // A package with no stored label compares as the empty string.
        String cat1 = (String) labelMap.get(btn1.getPackageName());
        if (cat1 == null) {
            cat1 = "";
        }
        String cat2 = (String) labelMap.get(btn2.getPackageName());
        // Ties fall through to the folder and label checks below.
        int categoryResult = collator.compare(cat1, cat2 != null ? cat2 : "");
        // Если категории совпадают, сортируем по Label
        if (categoryResult == 0) {
            // Папка должна стоять выше, даже если букв не совпали
            boolean isFolder1 = Intrinsics.areEqual(btn1.getName(), "APP_EXPLORER_FOLDER");
            boolean isFolder2 = Intrinsics.areEqual(btn2.getName(), "APP_EXPLORER_FOLDER");
            // Exactly one folder wins outright; two folders, or none, are ordered by label.
            if (isFolder1 && !isFolder2) {
                return -1;
            } else if (!isFolder1 && isFolder2) {
                return 1;
            }
            return collator.compare(btn1.getLabel(), btn2.getLabel());
        }
        return categoryResult;
    }
}

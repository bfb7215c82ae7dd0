package unnamed;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.text.Collator;

import kotlin.jvm.functions.Function2;

/**
 * Orders what loadActivities lists by label with the given Collator (ComparatorAdapter calls it as
 * a Function2): kind 0 the apps (ResolveInfo), kind 1 one app's activities (ActivityInfo). A label
 * that cannot be loaded sorts as its package or class name.
 */
public final class PackageFilter implements Function2<Object, Object, Object> {
    public final ActionPickerViewModel owner;
    public final Collator collator;
    public final int kind;

    public PackageFilter(ActionPickerViewModel owner, Collator collator, int kind) {
        this.owner = owner;
        this.collator = collator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object lhs, Object rhs) {
        return collator.compare(label(lhs), label(rhs));
    }

    private String label(Object item) {
        ActivityInfo info = kind == 0 ? ((ResolveInfo) item).activityInfo : (ActivityInfo) item;
        try {
            return info.loadLabel(owner.packageManager).toString();
        } catch (Exception e) {
            return kind == 0 ? info.packageName : info.name;
        }
    }
}

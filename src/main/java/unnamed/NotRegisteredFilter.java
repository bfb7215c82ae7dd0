/*
 * A Predicate over a checker's registration and permission lookups. Type 0 takes a Class and
 * passes when that activity is not registered. Any other type takes a permission String and passes
 * when that permission is not needed.
 */
package unnamed;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

public final class NotRegisteredFilter implements Predicate {

    public final int filterType;
    public final AppConfigChecker checker;

    public NotRegisteredFilter(AppConfigChecker checker, int type) {
        this.filterType = type;
        this.checker = checker;
    }

    @Override
    public final boolean test(Object obj) {
        boolean result;
        switch (filterType) {
            case 0:
                Class<?> activityClass = (Class<?>) obj;
                result = checker.c.isActivityRegistered(activityClass);
                break;

            default:
                String permission = (String) obj;
                result = checker.c.isPermissionNeeded(permission);
                break;
        }
        // Negation keeps only the failing items. For example, with type 0 an unregistered activity
        // class tests true.
        return !result;
    }
}

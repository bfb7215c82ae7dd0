/*
 * Widget holding childCount children in an array, which it can add to a dependency group and
 * search for dependents.
 */
package unnamed;

import java.util.ArrayList;

public abstract class WidgetContainer extends Widget {

    public Widget[] children = new Widget[4];

    public int childCount = 0;

    public void reset() {
    }

    /**
     * Adds each child to pass.widgets once, then runs findDependents for each, so all children are
     * in the group before any search starts.
     */
    public final void collectChildren(int i, DependencyGroup pass, ArrayList result) {
        for (int index = 0; index < childCount; ++index) {
            Widget widget = this.children[index];
            ArrayList set = pass.widgets;
            if (!set.contains(widget)) {
                set.add(widget);
            }
        }
        for (int index = 0; index < childCount; ++index) {
            DependencyGrouping.findDependents(this.children[index], i, result, pass);
        }
    }

}

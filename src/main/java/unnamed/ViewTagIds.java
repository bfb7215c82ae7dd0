/*
 * Exposes the view_tree_disjoint_parent view id from R as a static field.
 */
package unnamed;

public abstract class ViewTagIds {
    public static int view_tree_disjoint_parent = R.id.view_tree_disjoint_parent;


}

/*
 * Inflates fragment_settings_list, finds the list by id and keeps it together with the root; bind
 * stops at once when the list is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_settings_list: a RelativeLayout root holding one RecyclerView (list).
 */
public final class RecyclerFragmentBinding {
    public final RelativeLayout root;
    public final RecyclerView list;

    public RecyclerFragmentBinding(RelativeLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    /** Inflates the layout without attaching it to the container. */
    public static RecyclerFragmentBinding inflate(LayoutInflater inflater, ViewGroup container) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(LayoutRes.fragment_settings_list, container, false);
        return bind(root);
    }

    public static RecyclerFragmentBinding bind(RelativeLayout root) {
        RecyclerView list = root.findViewById(ResourceIds.list);
        // A layout without the list view throws here, naming the missing id by its resource name,
        // so no binding is ever built with a null list.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ResourceIds.list)));
        }
        return new RecyclerFragmentBinding(root, list);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * The views of act_listview_base, the settings screens made of one list: the root, the list and
 * the banner slot under it.
 */
public final class ListActivityBinding {
    public final RelativeLayout root;
    public final ListView list;
    public final RelativeLayout bannerContainer;

    private ListActivityBinding(RelativeLayout root, ListView list, RelativeLayout bannerContainer) {
        this.root = root;
        this.list = list;
        this.bannerContainer = bannerContainer;
    }

    public static ListActivityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutRes.act_listview_base, null, false);
        return new ListActivityBinding((RelativeLayout) view,
                view.findViewById(ResourceIds.listview), view.findViewById(ResourceIds.luna_group));
    }
}

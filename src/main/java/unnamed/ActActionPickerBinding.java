package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of the action picker (layout act_action_picker): the banner group, the content
 * with the category pager, the app explorer tip, and the bottom bar with the add button that
 * multi-select shows.
 */
public final class ActActionPickerBinding {
    public final RelativeLayout root;
    public final Button actionAdd;
    public final TipsLayoutBinding appExplorerBanner;
    public final RelativeLayout bannerGroup;
    public final RelativeLayout contentGroup;
    public final LinearLayout navigationButtons;
    public final ViewPager2 pager;

    public ActActionPickerBinding(RelativeLayout root, Button actionAdd, TipsLayoutBinding appExplorerBanner,
            RelativeLayout bannerGroup, RelativeLayout contentGroup, LinearLayout navigationButtons, ViewPager2 pager) {
        this.root = root;
        this.actionAdd = actionAdd;
        this.appExplorerBanner = appExplorerBanner;
        this.bannerGroup = bannerGroup;
        this.contentGroup = contentGroup;
        this.navigationButtons = navigationButtons;
        this.pager = pager;
    }

    public static ActActionPickerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(LayoutRes.act_action_picker, null, false));
    }

    /** Binds the layout; a missing view throws with its id, as generated bindings do. */
    public static ActActionPickerBinding bind(View view) {
        int[] ids = {ResourceIds.action_add, ResourceIds.appExplorerBanner, ResourceIds.luna_group,
                ResourceIds.main_group, ResourceIds.navigation_buttons, ResourceIds.pager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], view);
            if (views[i] == null) {
                BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ActActionPickerBinding((RelativeLayout) view, (Button) views[0], TipsLayoutBinding.bind(views[1]),
                (RelativeLayout) views[2], (RelativeLayout) views[3], (LinearLayout) views[4], (ViewPager2) views[5]);
    }
}

/*
 * Inflates the main page layout without a parent and looks up six views by id, searching the whole
 * tree under the root. The first id that is absent throws a NullPointerException that names it.
 * The found views and the root fill the fields by position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of the main page (layout act_app_main_page): the root, the main layout, the app
 * bar group, the bottom navigation, the banner group and the warning row with its button.
 */
public final class ActAppMainPageBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout mainLayout;
    public final AppBarLayout topAppBarGroup;
    public final BottomNavigationView navView;
    public final ViewGroup lunaGroup;
    public final View warningGroup;
    public final View warningBtn;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private ActAppMainPageBinding(RelativeLayout rootLayout, RelativeLayout mainLayout, AppBarLayout topAppBarGroup,
                                  BottomNavigationView navView, ViewGroup lunaGroup, View warningGroup, View warningBtn) {
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        this.topAppBarGroup = topAppBarGroup;
        this.navView = navView;
        this.lunaGroup = lunaGroup;
        this.warningGroup = warningGroup;
        this.warningBtn = warningBtn;
    }

    /**
     * With a null parent the returned root is attached to nothing and gets no layout params from a
     * parent.
     */
    public static ActAppMainPageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.act_app_main_page, null, false);
        // found[i] reaches the constructor by position, so reordering this array without the casts
        // below puts views into the wrong fields.
        int[] ids = {ResourceIds.main, ResourceIds.topAppBarGroup, ResourceIds.nav_view, ResourceIds.luna_group,
                ResourceIds.warning_group, ResourceIds.warning_btn};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = root.findViewById(ids[i]);
            if (found[i] == null) {
                // Stops at the first missing id; any ids after it are not checked.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The root is cast to RelativeLayout, so if the layout's top element is another type this
        // throws ClassCastException; warningGroup and warningBtn stay plain View and accept any
        // view type.
        return new ActAppMainPageBinding((RelativeLayout) root, (RelativeLayout) found[0], (AppBarLayout) found[1],
                (BottomNavigationView) found[2], (ViewGroup) found[3], found[4], found[5]);
    }
}

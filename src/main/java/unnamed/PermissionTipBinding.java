package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the tip at the top of the permission checklist: its container, the badge, the
 * bottom and top groups, and the message text.
 */
public final class PermissionTipBinding {
    public final RelativeLayout container;
    public final View badge;
    public final RelativeLayout bottomTipGroup;
    public final TextView message;
    public final RelativeLayout topGroup;

    public PermissionTipBinding(RelativeLayout container, View badge, RelativeLayout bottomTipGroup, TextView message,
            RelativeLayout topGroup) {
        this.container = container;
        this.badge = badge;
        this.bottomTipGroup = bottomTipGroup;
        this.message = message;
        this.topGroup = topGroup;
    }

    public RelativeLayout getRoot() {
        return container;
    }
}

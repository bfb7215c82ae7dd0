package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

/**
 * A gesture row of the edge panel screen: a premium row (one with a VIP marker) asks a free user
 * to upgrade; otherwise the gesture becomes the pending one and the action picker opens, its
 * result handled by EdgePanelResultHandler mode 0.
 */
public final class ActionRowClickListener implements View.OnClickListener {
    public final ImageView vipIcon;
    public final ActivityEdgePanelSettings activity;
    public final int labelRes;
    public final String actionType;

    public ActionRowClickListener(ImageView vipIcon, ActivityEdgePanelSettings activity, int labelRes, String actionType) {
        this.vipIcon = vipIcon;
        this.activity = activity;
        this.labelRes = labelRes;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        if (vipIcon != null && !activity.isPremium()) {
            DialogUtil.showPremiumDialog(activity, "edge_gesture_" + actionType, activity.getString(labelRes));
            return;
        }
        activity.pendingAction = actionType;
        activity.overlayPermissionLauncher.launch(ActionFactory.create(activity, 37, 2010, 4000, null, -1L));
    }
}

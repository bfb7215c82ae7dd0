package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.obvania.buttonmaster.edge.ActivityEdgeMultiSettings;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.yalantis.ucrop.UCrop;
import java.util.List;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

/**
 * Click listeners of several screens, by constructor:
 * - (side, ActivityEdgeMultiSettings, gestureName): an edge gesture card; the locked left gesture
 *   (non-premium) opens the premium screen with the gesture as source, else the edge settings of
 *   that side (extra "extra_side").
 * - (activity, title, message): a picker row's info button: an info dialog with an OK button.
 * - (premiumShapeIds, ActivityIconPicker, source, cropUri, 0): a shape of the icon picker's shape
 *   chooser: a premium shape without premium opens the premium offer; else the shape is kept as
 *   the picker mode and the image goes to the crop screen (its result: DismissListener kind 3).
 * - (ActivityAirGestureSettings, its gesture's item, 0 screen on / 1 screen off): the gesture's
 *   action row opens the action picker, as the accessibility button's row does (ClickDispatcher2 0),
 *   with the place of the gesture's stored item (24 / 25, ButtonActionStore) and its launch type
 *   (2017 / 2018); the choice comes back to ResultCallback kind 2.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;
    public Uri source;
    public Uri cropUri;

    /** Largest side of a cropped icon image, in pixels. */
    private static final int CROP_MAX_SIZE = 512;

    public ActionClickListener(EdgeSide side, ActivityEdgeMultiSettings activity, String gestureName) {
        this.target = activity;
        this.first = side;
        this.second = gestureName;
        this.kind = 0;
    }

    public ActionClickListener(FragmentActivity activity, String title, String message) {
        this.target = activity;
        this.first = title;
        this.second = message;
        this.kind = 1;
    }

    public ActionClickListener(List<Integer> premiumShapeIds, ActivityIconPicker picker, Uri source, Uri cropUri, int kind) {
        this.target = picker;
        this.first = premiumShapeIds;
        this.second = null;
        this.source = source;
        this.cropUri = cropUri;
        this.kind = 100 + kind;
    }

    public ActionClickListener(Object target, Object first, int kind) {
        this.target = target;
        this.first = first;
        this.second = null;
        this.kind = kind + 2;
    }

    public ActionClickListener(Object target, int kind) {
        this(target, null, kind);
    }

    public ActionClickListener(int kind, Object target) {
        this(target, null, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityEdgeMultiSettings activity = (ActivityEdgeMultiSettings) target;
                EdgeSide side = (EdgeSide) first;
                if (side == EdgeSide.LEFT && !activity.isPremium()) {
                    try {
                        Intent intent = new Intent(activity, PremiumActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("KEY_IS_COFFEE_MODE", false);
                        intent.putExtra("KEY_SOURCE_NAME", (String) second);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppHelper.showLongToastNoCancel(activity, activity.getString(StringResourceIds.lec_msg_not_support_function));
                    }
                    return;
                }
                Intent intent = new Intent(activity, ActivityEdgePanelSettings.class);
                intent.putExtra("extra_side", side.name());
                activity.startActivity(intent);
                return;
            }
            case 1: {
                FragmentActivity activity = (FragmentActivity) target;
                AlertDialogBuilder dialog = DialogFactory.createDialog(true);
                dialog.setTitle((CharSequence) first);
                dialog.setMessage((CharSequence) second);
                dialog.setPositiveButton(android.R.string.ok, null, true);
                dialog.show(activity.getSupportFragmentManager(), "action info dialog");
                return;
            }
            case 100: {
                ActivityIconPicker picker = (ActivityIconPicker) target;
                int id = view.getId();
                if (((List<?>) first).contains(id) && !picker.isPremium()) {
                    DialogUtil.openPremiumFeature(picker, "icon_shape", picker.getString(StringResourceIds.lec_icon_shape), false);
                    return;
                }
                picker.setPickerMode(shapeCode(id));
                AlertDialogBuilder shapeDialog = picker.getShapeDialog();
                if (shapeDialog != null) {
                    shapeDialog.dismissAllowingStateLoss();
                }
                picker.getMediaLauncher().launch(UCrop.of(source, cropUri).withMaxResultSize(CROP_MAX_SIZE, CROP_MAX_SIZE).getIntent(picker));
                return;
            }
            case 2:
            case 3: {
                ActivityAirGestureSettings activity = (ActivityAirGestureSettings) target;
                boolean screenOn = kind == 2;
                activity.permissionResultLauncher.launch(ActionFactory.buildPickerIntent(activity, screenOn ? 24 : 25,
                        screenOn ? 2017 : 2018, 4000, (ButtonItem) first, screenOn ? 1016L : -1L));
                return;
            }
            default:
                return;
        }
    }

    /** Shape code of a shape chooser view, as IconPickerCoroutine.copyIcon reads it. */
    private static int shapeCode(int id) {
        if (id == ResourceIds.rectangle) return 1;
        if (id == ResourceIds.circle) return 2;
        if (id == ResourceIds.love) return 3;
        if (id == ResourceIds.star) return 4;
        if (id == ResourceIds.round_rectangle) return 5;
        if (id == ResourceIds.round_circle) return 6;
        if (id == ResourceIds.apple) return 7;
        if (id == ResourceIds.arch_window) return 8;
        if (id == ResourceIds.cloud) return 9;
        if (id == ResourceIds.ghost) return 10;
        if (id == ResourceIds.lotus_petal) return 11;
        return 12;
    }
}

/*
 * Handles results from activities launched by the edge panel settings screen, and for each
 * successful result starts a coroutine in the activity's lifecycle scope. The mode given at
 * construction picks one of four launchers. Mode 0 extracts a picked ButtonItem. Modes 1 and 2
 * pass the "selectedList" string list to EdgePanelSettingsUpdater with variants 0 and 1. Any other
 * mode launches EdgePanelSettingsLambda with variant 8. A result code other than -1
 * (Activity.RESULT_OK) does nothing, and only mode 0 logs it.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class EdgePanelResultHandler implements ActivityResultCallback {
    // Selects which launcher result this handler processes.
    public final int mode;

    public final ActivityEdgePanelSettings settingsActivity;

    /**
     * A separate instance is needed per registered launcher, because mode alone decides how that
     * launcher's result is read.
     */
    public EdgePanelResultHandler(ActivityEdgePanelSettings settingsActivity, int mode) {
        this.mode = mode;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ArrayList itemList;
        switch (this.mode) {
            case 0:
                int i = ActivityEdgePanelSettings.NO_RESULT;
                ActivityResult activityResult = (ActivityResult) result;
                // getClass() makes a null result fail with a NullPointerException before any field
                // is read.
                activityResult.getClass();
                Intent intent = activityResult.getData();
                int i2 = activityResult.getResultCode();
                ArrayList parcelableArrayListExtra = null;
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, skips to the log
                // line below.
                if (i2 == -1) {
                    if (intent != null) {
                        // From API 34 the class-typed getter is used; older versions fall back to
                        // the untyped overload.
                        if (Build.VERSION.SDK_INT >= 34) {
                            itemList = intent.getParcelableArrayListExtra("buttonItemList", ButtonItem.class);
                        } else {
                            itemList = intent.getParcelableArrayListExtra("buttonItemList");
                        }
                        parcelableArrayListExtra = itemList;
                        // If the sender supplied a Parcelable array instead of an ArrayList, a
                        // list is rebuilt from it that keeps only ButtonItem entries; an array of
                        // [ButtonItem, other] yields a one-element list.
                        if (parcelableArrayListExtra == null) {
                            int i3 = Build.VERSION.SDK_INT;
                            Parcelable[] parcelableArrayExtra = i3 >= 34 ? intent.getParcelableArrayExtra("buttonItemList", Parcelable.class) : intent.getParcelableArrayExtra("buttonItemList");
                            if (parcelableArrayExtra != null) {
                                parcelableArrayListExtra = new ArrayList();
                                for (Parcelable parcelable : parcelableArrayExtra) {
                                    if (parcelable instanceof ButtonItem) {
                                        parcelableArrayListExtra.add(parcelable);
                                    }
                                }
                            } else {
                                parcelableArrayListExtra = null;
                            }
                        }
                    }
                    // Fall back to the single-item extra when no list item is available.
                    ButtonItem buttonItem = parcelableArrayListExtra != null ? (ButtonItem) CollectionsKt.firstOrNull((java.util.List) parcelableArrayListExtra) : null;
                    // Only the first list element is used. When there is no list or it is empty,
                    // buttonItem is null here and the single "buttonItem" extra is tried next.
                    if (buttonItem == null) {
                        if (intent == null) {
                            buttonItem = null;
                        } else {
                            buttonItem = (ButtonItem) IntentExtras.getParcelable(intent, "buttonItem", ButtonItem.class);
                        }
                    }
                    // buttonItem can still be null at this point, and it is handed as is to the
                    // lambda with variant 2.
                    CoroutineLauncher.launch(LifecycleScopes.scopeOf(this.settingsActivity), null, null, new EdgePanelSuspendLambda(this.settingsActivity, buttonItem, null, 2), 3);
                    return;
                }
                Logger3.log("ActivityEdgePanelSettings", "Picker cancelled or failed: " + i2);
                return;
            case 1:
                int i4 = ActivityEdgePanelSettings.NO_RESULT;
                ActivityResult activityResult2 = (ActivityResult) result;
                activityResult2.getClass();
                if (activityResult2.getResultCode() == -1) {
                    Intent intent2 = activityResult2.getData();
                    // Missing result data passes a null list to the updater instead of skipping
                    // the launch.
                    CoroutineLauncher.launch(LifecycleScopes.scopeOf(this.settingsActivity), null, null, new EdgePanelSettingsUpdater(intent2 != null ? intent2.getStringArrayListExtra("selectedList") : null, this.settingsActivity, null, 0), 3);
                    return;
                }
                return;
            case 2:
                int i5 = ActivityEdgePanelSettings.NO_RESULT;
                ActivityResult activityResult3 = (ActivityResult) result;
                activityResult3.getClass();
                if (activityResult3.getResultCode() == -1) {
                    Intent intent3 = activityResult3.getData();
                    // Same flow as mode 1 with updater variant 1, so both launchers rely on the
                    // same "selectedList" extra key.
                    CoroutineLauncher.launch(LifecycleScopes.scopeOf(this.settingsActivity), null, null, new EdgePanelSettingsUpdater(intent3 != null ? intent3.getStringArrayListExtra("selectedList") : null, this.settingsActivity, null, 1), 3);
                    return;
                }
                return;
            default:
                int i6 = ActivityEdgePanelSettings.NO_RESULT;
                ActivityResult activityResult4 = (ActivityResult) result;
                activityResult4.getClass();
                if (activityResult4.getResultCode() == -1) {
                    // The result intent is not read here; only the success code matters.
                    CoroutineLauncher.launch(LifecycleScopes.scopeOf(this.settingsActivity), null, null, new EdgePanelSettingsLambda(this.settingsActivity, null, 8), 3);
                    return;
                }
                return;
        }
    }
}

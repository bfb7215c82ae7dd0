/*
 * Shows a full-screen update notice whose text and finish action come from remote config values
 * read through ServiceHolder. onCreate requires each view in the layout and stores the ones it
 * uses in the binding field as. It then shows either the normal update message or a warning built
 * from the app label, depending on two config flags and ExifInterfaceUtils.getRemoteString. The
 * ftype value decides whether the button listeners are told that cancelling is allowed, and the
 * configured package string decides which listener the finish button gets. If any view is missing,
 * only an error naming it is logged.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import unnamed.ActivityViewBinding;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AppHelper;
import unnamed.DrawableIds2;
import unnamed.ExifInterfaceUtils;
import unnamed.ForceUpdateClickListener;
import unnamed.ForceUpdateDownloadListener;
import unnamed.InsetsListener;
import unnamed.LayoutRes;
import unnamed.Logger2;
import unnamed.ClickListener;
import unnamed.ResourceIds;
import unnamed.ServiceHolder;
import unnamed.StringResourceIds;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHelper;

public class ActivityForceUpdate extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Filled in onCreate; getPromoContainer and the button wiring reach their views through it.
     */
    public ActivityViewBinding as;

    /**
     * Starts this screen in a new task and clears activities above an existing instance. No
     * transition is overridden here.
     */
    public static void launch(BaseActivity activity) {
        final Intent intent = new Intent(activity, ActivityForceUpdate.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final AdController getBannerAdConfig() {
        return AdHelper.createEmptyAdList(this);
    }

    @Override
    public final ViewGroup getPromoContainer() {
        // This is the luna_group layout, which onCreate stores in slots.
        return (RelativeLayout) as.slots;
    }

    @Override
    public final String getScreenName() {
        return "ForceUpdate";
    }

    /**
     * Each id is stored in id before its lookup, so the error at the end names the first missing
     * view. app_channel, navigation_buttons, scroll_view and topAppBar are checked for presence
     * but not kept.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = getLayoutInflater().inflate(LayoutRes.act_app_force_update, null, false);
        int id = ResourceIds.app_channel;
        if ((TextView) ViewFinder.findChildViewById(id, inflate) != null) {
            id = ResourceIds.cancel;
            Button cancel = (Button) ViewFinder.findChildViewById(id, inflate);
            if (cancel != null) {
                id = ResourceIds.current_version;
                TextView currentVersion = (TextView) ViewFinder.findChildViewById(id, inflate);
                if (currentVersion != null) {
                    id = ResourceIds.finish;
                    Button finish = (Button) ViewFinder.findChildViewById(id, inflate);
                    if (finish != null) {
                        id = ResourceIds.latest_version;
                        TextView latestVersion = (TextView) ViewFinder.findChildViewById(id, inflate);
                        if (latestVersion != null) {
                            id = ResourceIds.luna_group;
                            RelativeLayout luna_group = (RelativeLayout) ViewFinder.findChildViewById(id, inflate);
                            if (luna_group != null) {
                                id = ResourceIds.navigation_buttons;
                                if ((LinearLayout) ViewFinder.findChildViewById(id, inflate) != null) {
                                    id = ResourceIds.root_view;
                                    RelativeLayout root_view = (RelativeLayout) ViewFinder.findChildViewById(id, inflate);
                                    if (root_view != null) {
                                        id = ResourceIds.scroll_view;
                                        if ((ScrollView) ViewFinder.findChildViewById(id, inflate) != null) {
                                            id = ResourceIds.send_feedback;
                                            Button sendFeedback = (Button) ViewFinder.findChildViewById(id, inflate);
                                            if (sendFeedback != null) {
                                                id = ResourceIds.topAppBar;
                                                if ((MaterialToolbar) ViewFinder.findChildViewById(id, inflate) != null) {
                                                    id = ResourceIds.update_message;
                                                    TextView updateMessage = (TextView) ViewFinder.findChildViewById(id, inflate);
                                                    if (updateMessage != null) {
                                                        id = ResourceIds.warning_icon;
                                                        ImageView warningIcon = (ImageView) ViewFinder.findChildViewById(id, inflate);
                                                        if (warningIcon != null) {
                                                            // The inflated root becomes rootView and the content
                                                            // view, while the child with id root_view goes into
                                                            // groupSlots.
                                                            RelativeLayout root = (RelativeLayout)inflate;
                                                            ActivityViewBinding binding = new ActivityViewBinding();
                                                            binding.rootView = root;
                                                            binding.forgetting = cancel;
                                                            binding.autoMetadata = currentVersion;
                                                            binding.leaveCallbacks = finish;
                                                            binding.pendingRemovals = latestVersion;
                                                            binding.slots = luna_group;
                                                            binding.groupSlots = root_view;
                                                            binding.sortKeys = sendFeedback;
                                                            binding.sortIndices = updateMessage;
                                                            binding.pendingFuture = warningIcon;
                                                            as = binding;
                                                            setContentView(root);
                                                            // The support action bar, when there is one, is
                                                            // hidden; the layout has its own MaterialToolbar.
                                                            ActionBar actionBar = getSupportActionBar();
                                                            if (actionBar != null) {
                                                                actionBar.hide();
                                                            }
                                                            // Read once here and used only to decide allowCancel
                                                            // below.
                                                            long ftypeValue = ExifInterfaceUtils.getFTypeValue();
                                                            // Falls back to a package name when the config key
                                                            // is absent. A configured empty value makes the
                                                            // finish button use ForceUpdateClickListener instead
                                                            // of the download listener.
                                                            String fdownloadUrl = ServiceHolder.getInstance().getConfigString("v1_f_pkg", "com.obvania.buttonmaster.free");
                                                            // The update branch needs both config flags to be
                                                            // true (each defaults to true) and the remote string
                                                            // to be empty. Any other combination goes to the
                                                            // warning branch.
                                                            if (ServiceHolder.getInstance().getConfigBoolean("v1_kk", true) &&
                                                                    ServiceHolder.getInstance().getConfigBoolean("v1_mm", true) &&
                                                                        TextUtils.isEmpty(ExifInterfaceUtils.getRemoteString())) {
                                                                String fdownloadMsg = ServiceHolder.getInstance().getConfigString("v1_f_msg", "");
                                                                String latestVName = ServiceHolder.getInstance().getConfigString("v1_latest_v_name", "");
                                                                // The default comes first and the key second. A
                                                                // missing key gives 0, which fails the
                                                                // greater-than-0 check below, so the version lines
                                                                // are left unset.
                                                                long latestVCode = ServiceHolder.getInstance().getConfigLong(0L, "v1_latest_v_code");
                                                                // An empty configured message falls back to the
                                                                // built-in new-version string.
                                                                if (TextUtils.isEmpty(fdownloadMsg)) {
                                                                    ((TextView) as.sortIndices).setText(StringResourceIds.lec_force_update_message_new_version);
                                                                } else {
                                                                    ((TextView) as.sortIndices).setText(fdownloadMsg);
                                                                }
                                                                // Version lines appear only when both a latest name
                                                                // and a positive code are configured. For example,
                                                                // with name 6.1 and code 330 the latest line reads
                                                                // the latest-version label, then 6.1 (330),
                                                                // following the %1$s %2$s (%3$s) pattern. The
                                                                // current-version line uses the values fixed in this
                                                                // call.
                                                                if (!TextUtils.isEmpty(latestVName) && latestVCode > 0L) {
                                                                    ((TextView) as.autoMetadata).setText(AppHelper.formatLocalized(this,
                                                                            "%1$s %2$s (%3$s)",
                                                                            getString(StringResourceIds.lec_current_version),
                                                                            "5.7",String.valueOf(328)));
                                                                    ((TextView) as.pendingRemovals).setVisibility(View.VISIBLE);
                                                                    ((TextView) as.pendingRemovals).setText(AppHelper.formatLocalized(this,
                                                                            "%1$s %2$s (%3$s)",
                                                                            getString(StringResourceIds.lec_latest_version),
                                                                            latestVName, String.valueOf(latestVCode)));
                                                                }
                                                            } else {
                                                                ((ImageView) as.pendingFuture).setImageResource(DrawableIds2.ic_warning_error_48);
                                                                // The app's label, loaded through the package
                                                                // manager, is the argument to the warning string.
                                                                final String s = getString(StringResourceIds.lec_warning_tampered_app,
                                                                        getApplicationInfo().loadLabel(getPackageManager()));
                                                                ((TextView) as.sortIndices).setText(s);
                                                            }
                                                            // Cancelling is allowed only when ftypeValue is
                                                            // exactly 2. Any other value, including 0, passes
                                                            // false to both button listeners.
                                                            boolean allowCancel;
                                                            if (ftypeValue == 2L) {
                                                                allowCancel = true;
                                                            } else {
                                                                allowCancel = false;
                                                            }
                                                            ((Button) as.forgetting).setOnClickListener(new ForceUpdateClickListener(this, allowCancel,0));
                                                            // With a configured package string, the finish
                                                            // button gets the download listener that carries it.
                                                            // With an empty one it gets ForceUpdateClickListener
                                                            // with index 1, while the cancel button uses index
                                                            // 0.
                                                            if (TextUtils.isEmpty(fdownloadUrl)) {
                                                                ((Button) as.leaveCallbacks).setOnClickListener(new ForceUpdateClickListener(this, allowCancel,1));
                                                            } else {
                                                                ((Button) as.leaveCallbacks).setOnClickListener(new ForceUpdateDownloadListener(fdownloadUrl, allowCancel, 0, this));
                                                            }
                                                            ((Button) as.sortKeys).setOnClickListener(new ClickListener(this, 4));
                                                            WindowInsetsHelper.setOnApplyWindowInsetsListener((RelativeLayout) as.rootView, new InsetsListener(24));
                                                            // Returning here skips the missing-view log below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then holds that view's id, its resource
        // name is logged, and no content view is set.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}

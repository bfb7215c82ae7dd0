/*
 * Shows the release notes screen. The list, backed by a ReleaseNoteAdapter, is fed by a LiveData
 * from ReleaseNoteViewModel. The buttons that appear depend on whether the screen was opened after
 * an app update and whether the user is premium. onCreate may show a dialog asking to enable
 * update notifications and records this in notifyDialogShown. onResume and onBackPressed read
 * notifyDialogShown, together with the static backPromptShown, to decide whether to show a rating
 * dialog. onCreate must therefore finish before either of them can behave as intended.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

import unnamed.ResourceIds;
import unnamed.BadgeRecord;
import unnamed.AppHelper;
import unnamed.AdController;
import unnamed.ViewFinder;
import unnamed.StringResourceIds;
import unnamed.ItemViewBinding;
import unnamed.LogEventBuilder;
import unnamed.Logger2;
import unnamed.ActionListener;
import unnamed.DrawableIds2;
import unnamed.ServiceHolder;
import unnamed.AdHelper;
import unnamed.ResultCallback;
import unnamed.ReleaseNoteAdapter;
import unnamed.ObserverCallback;
import unnamed.ButtonClickListener;
import unnamed.ReleaseNoteViewModel;
import unnamed.CoroutineErrors;
import unnamed.AppPreferences2;
import unnamed.FeatureSettings2;
import unnamed.LayoutRes;
import unnamed.PermissionHelper;
import unnamed.AlertDialogBuilder;
import unnamed.BluetoothTypes;
import unnamed.ResultContract;

public class ActivityReleaseNote extends BaseActivity {
    /**
     * Static, so it is shared by every instance of this activity for as long as the class stays
     * loaded. Once it is true, no later back press on any instance shows the rating dialog again.
     */
    public static boolean backPromptShown;
    /**
     * Null when bindLayout finds a required view missing; onCreate then returns before
     * setContentView.
     */
    public ItemViewBinding binding;
    public ReleaseNoteAdapter adapter;
    /**
     * Set when onCreate shows the notification dialog. It stops the rating prompt in onBackPressed
     * and onResume, and it keeps the rate (five stars) button hidden.
     */
    public boolean notifyDialogShown = false;
    /**
     * Read from the "fromUpdate" intent extra. When true, the toolbar shows a close icon and a
     * centred title, the rate button can appear, lazyFlag is hidden and onResume may prompt for a
     * rating.
     */
    public boolean fromUpdate = false;
    public final ActivityResultLauncher notifyPermissionLauncher = registerForActivityResult(
            new ResultContract(1), new ResultCallback(this)
    );

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final AdController getBannerAdConfig() {
        // The banner is offered only when the remote "v1_lr" flag is true; returning null means no
        // banner config.
        if(!ServiceHolder.getInstance().getConfigBoolean("v1_lr", false)){
            return null;
        }
        return AdHelper.createEmptyAdList(this);
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return (RelativeLayout) binding.config;
    }

    @Override
    public final String getScreenName() {
        return "ReleaseNote";
    }

    @Override
    public final void onBackPressed() {
        boolean premium = AppPreferences2.features.isPremium();
        // A non-premium user whose notification dialog was not shown sees the rating dialog on the
        // first back press and stays on the screen. The second press, or any press once
        // backPromptShown is set, leaves normally. For example, first press shows the dialog,
        // second press calls super.
        if(!backPromptShown && !notifyDialogShown && !premium){
            AppHelper.showRatingDialog(this, true);
            backPromptShown = true;
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if(intent != null){
            // Defaults to false when the extra is absent, which gives the plain release-notes
            // layout.
            fromUpdate = intent.getBooleanExtra("fromUpdate", false);
        }

        // Inflated with no parent so bindLayout can check the views before the layout is attached.
        View view = getLayoutInflater().inflate(LayoutRes.act_release_note, null, false);
        binding = bindLayout(view);
        // A missing view has already been reported by missingView; the activity is left without
        // content.
        if(binding == null){
            return;
        }
        setContentView(view);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // After an update the screen acts as a dismissable page: the close icon replaces the
            // back arrow and the title is centred.
            if(fromUpdate){
                actionBar.setHomeAsUpIndicator(DrawableIds2.ic_close_24);
                ((MaterialToolbar) binding.muxerHolder).setTitleCentered(true);
            }
        }

        setTitle(StringResourceIds.lec_title_release_notes);

        // The adapter starts with an empty list so the RecyclerView can be set up before any
        // release notes arrive.
        List items = Collections.emptyList();
        ReleaseNoteAdapter releaseNoteAdapter = new ReleaseNoteAdapter();
        releaseNoteAdapter.items = items;
        adapter = releaseNoteAdapter;
        ((RecyclerView) binding.bufferInfo).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.bufferInfo).setAdapter(adapter);

        // Builds the same provider and key that ViewModelProvider.get(Class) uses. The
        // ViewModelStore then returns the same ReleaseNoteViewModel across configuration changes.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReleaseNoteViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built and no view
        // model is created.
        if(qualifiedName == null){
            CoroutineErrors.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        ReleaseNoteViewModel viewModel = (ReleaseNoteViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass);
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is at
        // least started.
        viewModel.releaseNotes.observe(this, new ObserverCallback(this, 0));

        FeatureSettings2 features = AppPreferences2.features;

        // The && chain short-circuits left to right. The user must not be premium, and the badge
        // check must allow it. Then either an API 33+ device is missing a required permission, or
        // the "AppUpdateFinishNotifyEnabled" preference is off. Only then does
        // handleNotifyPermissionRequest run, which increments the badge count and shows the
        // dialog. For example, a premium user yields false without touching the badge count.
        notifyDialogShown = !features.isPremium()
                && BadgeRecord.shouldShowBadge(this, "BADGE_REQUEST_NOTIFY_PERMISSION")
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionHelper.isAnyMissing(BluetoothTypes.permissions)
                || !features.prefs.prefs.getBoolean("AppUpdateFinishNotifyEnabled", false))
                && handleNotifyPermissionRequest();

        // The rate (five stars) button appears only on the post-update page, and only when no dialog
        // from this screen is up.
        if(!notifyDialogShown && !backPromptShown && fromUpdate){
            ((MaterialButton) binding.codec).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.codec).setOnClickListener(new ButtonClickListener(this, 0));
        }else{
            ((MaterialButton) binding.codec).setVisibility(View.GONE);
        }

        // Premium users do not see the upgrade button (secondary), and it gets no click listener.
        if(AppHelper.isPremiumUser()){
            ((MaterialButton) binding.secondary).setVisibility(View.GONE);
        }else{
            ((MaterialButton) binding.secondary).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.secondary).setOnClickListener(new ButtonClickListener(this, 1));
        }

        // lazyFlag is hidden on the post-update page and shown with a click handler otherwise.
        if(fromUpdate){
            ((MaterialButton) binding.lazyFlag).setVisibility(View.GONE);
        }else{
            ((MaterialButton) binding.lazyFlag).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.lazyFlag).setOnClickListener(new ButtonClickListener(this, 2));
        }

        ((RelativeLayout) ((LogEventBuilder) binding.surface).root).setVisibility(View.VISIBLE);
        ((TextView) ((LogEventBuilder) binding.surface).title).setText(StringResourceIds.lec_app_updated_notify);
        ((TextView) ((LogEventBuilder) binding.surface).description).setText(StringResourceIds.lec_app_updated_notify_desc);
        ((ImageView) ((LogEventBuilder) binding.surface).icon).setImageResource(DrawableIds2.ic_notifications_24);
        // On API 33+ with a required permission missing, the switch shows off whatever the stored
        // preference says. Otherwise it mirrors "AppUpdateFinishNotifyEnabled".
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionHelper.isAnyMissing(BluetoothTypes.permissions)){
            ((MySwitchButton) ((LogEventBuilder) binding.surface).toggle).setChecked(false);
        }else{
            ((MySwitchButton) ((LogEventBuilder) binding.surface).toggle)
                    .setChecked(features.prefs.prefs.getBoolean("AppUpdateFinishNotifyEnabled", false));
        }
        ((RelativeLayout) ((LogEventBuilder) binding.surface).root).setOnClickListener(new ButtonClickListener(this, 3));
        // Window insets for the root layout are handled by ActionListener code 20.
        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.root, new ActionListener(20));
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean premium = AppPreferences2.features.isPremium();
        // On each resume of the post-update page, a non-premium user with no notification dialog
        // is prompted for a rating when the remote "v2_release_rating_first" flag is on. Setting
        // backPromptShown lets the next back press leave directly.
        if(fromUpdate && !premium && !notifyDialogShown && ServiceHolder.getInstance().getConfigBoolean("v2_release_rating_first", false)){
            AppHelper.showRatingDialog(this, false);
            backPromptShown = true;
        }
    }

    // Binds the views of act_release_note; reports the first required view that is missing.
    private static ItemViewBinding bindLayout(View view) {
        // Checks each required view in a fixed order and returns at the first one that is missing.
        // Five of them (feedback, share, main_container, navigation_buttons, scroll_view) are only
        // checked for presence and are not kept in the binding.
        int id = ResourceIds.btn_check_updates;
        MaterialButton checkUpdatesButton = (MaterialButton) ViewFinder.find(id, view);
        if(checkUpdatesButton == null){
            return missingView(view, id);
        }
        id = ResourceIds.btn_feedback;
        if((MaterialButton) ViewFinder.find(id, view) == null){
            return missingView(view, id);
        }
        id = ResourceIds.btn_give_5_start;
        MaterialButton giveFiveStarsButton = (MaterialButton) ViewFinder.find(id, view);
        if(giveFiveStarsButton == null){
            return missingView(view, id);
        }
        id = ResourceIds.btn_share_app;
        if((MaterialButton) ViewFinder.find(id, view) == null){
            return missingView(view, id);
        }
        id = ResourceIds.btn_upgrade_premium;
        MaterialButton upgradePremiumButton = (MaterialButton) ViewFinder.find(id, view);
        if(upgradePremiumButton == null){
            return missingView(view, id);
        }
        id = ResourceIds.luna_group;
        RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.find(id, view);
        if(lunaGroup == null){
            return missingView(view, id);
        }
        id = ResourceIds.main_container;
        if((LinearLayout) ViewFinder.find(id, view) == null){
            return missingView(view, id);
        }
        id = ResourceIds.navigation_buttons;
        if((LinearLayout) ViewFinder.find(id, view) == null){
            return missingView(view, id);
        }
        id = ResourceIds.rv_release_notes;
        RecyclerView releaseNotesList = (RecyclerView) ViewFinder.find(id, view);
        if(releaseNotesList == null){
            return missingView(view, id);
        }
        id = ResourceIds.scroll_view;
        if((ScrollView) ViewFinder.find(id, view) == null){
            return missingView(view, id);
        }
        id = ResourceIds.topAppBar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(id, view);
        if(toolbar == null){
            return missingView(view, id);
        }
        id = ResourceIds.update_notify_group;
        View updateNotifyView = ViewFinder.find(id, view);
        if(updateNotifyView == null){
            return missingView(view, id);
        }
        // The notification row is bound as its own sub-binding, which gives onCreate the root,
        // title, description, icon and toggle of that row.
        LogEventBuilder updateNotifyGroup = LogEventBuilder.bind(updateNotifyView);
        // Assumes the inflated layout's root is a RelativeLayout.
        RelativeLayout root = (RelativeLayout) view;
        return new ItemViewBinding(root, checkUpdatesButton, giveFiveStarsButton, upgradePremiumButton, lunaGroup,
                releaseNotesList, toolbar, updateNotifyGroup);
    }

    private static ItemViewBinding missingView(View view, int id) {
        // getResourceName turns the numeric id into its resource name for the log message. The
        // null return makes onCreate stop.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    private boolean handleNotifyPermissionRequest() {
        // Records one more showing under the same badge key that onCreate checks with
        // shouldShowBadge.
        BadgeRecord.incrementViewCount(this, "BADGE_REQUEST_NOTIFY_PERMISSION");
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.icon = DrawableIds2.ic_notifications_24;
        builder.setTitle(StringResourceIds.lec_app_updated_notify);
        builder.setMessage(StringResourceIds.lec_request_notify_description);
        builder.setNegativeButton(android.R.string.no, new ActionListener(21));
        // The positive button is handled by ResultCallback bound to this activity, the same
        // callback type used by notifyPermissionLauncher.
        builder.setPositiveButton(StringResourceIds.lec_nv_button_enable, new ResultCallback(this), true);
        builder.show(getSupportFragmentManager(), "request notify permission dlg");
        // Always true once the dialog is shown, so the chain in onCreate sets notifyDialogShown
        // exactly when this runs.
        return true;
    }
}

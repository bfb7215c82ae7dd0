package com.obvania.buttonmaster.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppHelper;
import unnamed.BaseInjectFragment;
import unnamed.CoroutineLauncher;
import unnamed.OtherInfoController;
import unnamed.PremiumStateCoroutine;
import unnamed.RedeemFlow;
import unnamed.RecyclerFragmentBinding;
import unnamed.SessionManager2;
import unnamed.TaskDispatcher;

/**
 * The main page's Other tab: premium or coffee, share, rate and translate, feedback, FAQ, the
 * communities, other apps, terms, the accessibility declaration, redeem code and version. Row
 * clicks are handled by ClickDispatcher2 kind 16.
 */
public class FragmentOtherInfo extends BaseInjectFragment {

    public RecyclerFragmentBinding binding;
    public RecyclerView recyclerView;
    public OtherInfoController adapter;
    /** The rewarded-ad premium time (the app's PremiumManager), whose remaining time the premium row shows. */
    public SessionManager2 viewModel;
    /** Set when the redeem page is opened: back on this tab, the redeem flow runs once, as after the options menu's redeem. */
    public boolean resumePending;
    public final ArrayList<String> menuItems = new ArrayList<>();

    @Override
    public String getScreenName() {
        return "Other";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = PremiumManager.getInstance(requireContext()).sessionManager;
        Collections.addAll(menuItems, "UPGRADE_PREMIUM", "COFFEE", "SHARE_APP", "RATE_HELP_TRANSLATION",
                "FEEDBACK", "FAQ", "REDDIT", "FB", "XDA", "OTHER_APPS", "TERMS_CONDITIONS");
        // The accessibility declaration is shown from Android 7.0, as in the options menu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            menuItems.add("ACC_DECLARATION");
        }
        Collections.addAll(menuItems, "REDEEM_CODE", "VERSION");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerFragmentBinding.inflate(inflater, container);
        recyclerView = binding.list;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OtherInfoController(menuItems, new TaskDispatcher(this, 0), getPremiumState().getValue());
        recyclerView.setAdapter(adapter);
        return (RelativeLayout) binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumePending) {
            resumePending = false;
            RedeemFlow.open(requireActivity(), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        adapter = null;
    }

    /**
     * Redraws the rows that depend on the premium state when it changes, and the premium row's
     * reward time (PremiumStateCoroutine kind 3, on the main thread).
     */
    @Override
    public void setPremiumValue(boolean isPremium) {
        super.setPremiumValue(isPremium);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PremiumStateCoroutine(this, isPremium, null, 3), 3);
    }

    public final void openRedditPage() {
        AppHelper.openUrl("Reddit", "", "https://publisher.example/button_master_reddit/", false);
    }

    public final void openFacebookPage() {
        AppHelper.openUrl("Facebook", "", "https://publisher.example/button_master_facebook/", false);
    }

    public final void openXdaThread() {
        AppHelper.openUrl("XDA", "", "https://publisher.example/button_master_xda/", false);
    }
}

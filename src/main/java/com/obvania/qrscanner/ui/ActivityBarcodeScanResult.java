/*
 * Shows one saved scan result. onCreate inflates the layout and checks that every view it needs is
 * present. It then loads the result from Preferences and finishes if there is none. The result's
 * type picks the title, a detail fragment placed in detail_group, and the icon and label of the
 * first action button; the second button is a copy action. Types 8 and 1 also show a disclaimer.
 * cancelBannerJob extends the base class behaviour by posting a delayed task.
 */
package com.obvania.qrscanner.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.ui.BaseActivity;

import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.BackupListener;
import unnamed.AppHelper;
import unnamed.ContactResultFragment;
import unnamed.ResultClickListener;
import unnamed.QrScanResultEmailFragment;
import unnamed.QrScanResultFragment;
import unnamed.SearchResultFragment;
import unnamed.PhoneResultFragment;
import unnamed.SmsResultFragment;
import unnamed.QrScanResultFragment2;
import unnamed.UrlResultFragment;
import unnamed.WifiResultFragment;
import unnamed.CalendarEventFragment;
import unnamed.QrScanResultUnknownFragment;
import unnamed.DrawableIds2;
import unnamed.InsetsListener;
import unnamed.LayoutRes;
import unnamed.Logger2;
import unnamed.Preferences;
import unnamed.ResourceIds;
import unnamed.ResultBuilder;
import unnamed.StringResourceIds;
import unnamed.SwitchRunnable2;
import unnamed.ViewFinder;

/**
 * The overrides below supply BaseActivity with this screen's name, toolbar, banner configuration
 * and promo container.
 */
public class ActivityBarcodeScanResult extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate loads it. A code of -1 hides the buttons and shows an unsupported-format
     * snackbar. Otherwise type selects how the content is presented.
     */
    public ResultBuilder scanResult;
    /**
     * Holds the root, luna_group and main_view layouts. It is built only when every required view
     * is found, so it stays null when onCreate returns early.
     */
    public BackupListener binding;

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final String getScreenName() {
        return "BarcodeScannerResult";
    }

    @Override
    public final int getToolbarId() {
        return ResourceIds.topAppBar;
    }

    @Override
    public final AdController getBannerAdConfig() {
        return AdHelper.createEmptyAdList(this);
    }

    @Override
    public final ViewGroup getPromoContainer() {
        // Depends on binding, which is non-null only after onCreate's view checks pass.
        return (RelativeLayout) binding.mainView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the checks below can run before setContentView attaches
        // the view.
        View view = getLayoutInflater().inflate(LayoutRes.act_qr_scan_result, null, false);
        // the layout must contain every view this screen uses
        int missingId = ResourceIds.btn_action_1;
        // Each nested lookup advances missingId before testing it, so on the first failure
        // missingId names the absent view for the log below. Example: if btn_action_2 is missing,
        // missingId stays btn_action_2 and binding stays null.
        if (ViewFinder.findById(missingId, view) != null) {
            missingId = ResourceIds.btn_action_2;
            if (ViewFinder.findById(missingId, view) != null) {
                missingId = ResourceIds.btn_action_3;
                if (ViewFinder.findById(missingId, view) != null) {
                    missingId = ResourceIds.detail_group;
                    if (ViewFinder.findById(missingId, view) != null) {
                        missingId = ResourceIds.disclaimer;
                        if (ViewFinder.findById(missingId, view) != null) {
                            missingId = ResourceIds.luna_group;
                            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findById(missingId, view);
                            if (lunaGroup != null) {
                                missingId = ResourceIds.main_view;
                                RelativeLayout mainView = (RelativeLayout) ViewFinder.findById(missingId, view);
                                if (mainView != null) {
                                    missingId = ResourceIds.topAppBar;
                                    if (ViewFinder.findById(missingId, view) != null) {
                                        // The inflated root itself is cast to RelativeLayout and
                                        // kept as the binding's root.
                                        binding = new BackupListener((RelativeLayout) view, lunaGroup, mainView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When a view is missing, the resource name is logged and onCreate returns without calling
        // setContentView.
        if (binding == null) {
            Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        setContentView(view);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // With no stored result the screen has nothing to show, so it closes at once.
        scanResult = Preferences.getInstance(this).loadResult();
        if (scanResult == null) {
            finish();
            return;
        }
        // These lookups cannot return null, because the checks above already confirmed that all
        // three buttons exist in the layout.
        MaterialButton btnAction1 = findViewById(ResourceIds.btn_action_1);
        MaterialButton btnAction2 = findViewById(ResourceIds.btn_action_2);
        MaterialButton btnAction3 = findViewById(ResourceIds.btn_action_3);

        // For code -1 only the first button is handled here; the second and third are hidden by
        // the checks below.
        if (scanResult.code == -1) {
            btnAction1.setVisibility(View.GONE);
            AppHelper.showSnackbar(this, getString(StringResourceIds.lec_type_unsupported_format));
        } else {
            // Every case of the switch, including default, assigns both values, so the -1 defaults
            // are always replaced.
            int iconId = -1, titleId = -1;
            boolean isDetailVisible = true;
            // Types 3, 5 and 7 share the web-search icon and label, and 3 and 5 also share
            // SearchResultFragment. Any type outside 1 to 11 gets the unknown-format fragment and
            // title.
            switch (scanResult.type) {
                case 1:
                    setTitle(StringResourceIds.lec_type_contact_info);
                    iconId = DrawableIds2.ic_bs_add_contact_20;
                    titleId = StringResourceIds.lec_action_add_contact;
                    // Each case replaces whatever is in detail_group, so only one detail fragment
                    // is ever shown.
                    showDetailFragment(new ContactResultFragment());
                    break;
                case 2:
                    setTitle(StringResourceIds.lec_type_email_message);
                    iconId = DrawableIds2.ic_bs_email_20;
                    titleId = StringResourceIds.lec_action_send_email;
                    showDetailFragment(new QrScanResultEmailFragment());
                    break;
                case 3:
                    setTitle(StringResourceIds.lec_type_isbn);
                    iconId = DrawableIds2.ic_bs_search_20;
                    titleId = StringResourceIds.lec_action_search_on_web;
                    showDetailFragment(new SearchResultFragment());
                    break;
                case 4:
                    setTitle(StringResourceIds.lec_type_phone_number);
                    iconId = DrawableIds2.ic_bs_call_20;
                    titleId = StringResourceIds.lec_action_call;
                    showDetailFragment(new PhoneResultFragment());
                    break;
                case 5:
                    setTitle(StringResourceIds.lec_type_product_code);
                    iconId = DrawableIds2.ic_bs_search_20;
                    titleId = StringResourceIds.lec_action_search_on_web;
                    showDetailFragment(new SearchResultFragment());
                    break;
                case 6:
                    setTitle(StringResourceIds.lec_type_sms);
                    iconId = DrawableIds2.ic_bs_sms_20;
                    titleId = StringResourceIds.lec_action_send_sms;
                    showDetailFragment(new SmsResultFragment());
                    break;
                case 7:
                    setTitle(StringResourceIds.lec_type_text);
                    iconId = DrawableIds2.ic_bs_search_20;
                    titleId = StringResourceIds.lec_action_search_on_web;
                    showDetailFragment(new QrScanResultFragment2());
                    break;
                case 8:
                    setTitle(StringResourceIds.lec_type_url);
                    iconId = DrawableIds2.ic_bs_web_20;
                    titleId = StringResourceIds.lec_action_open_link;
                    showDetailFragment(new UrlResultFragment());
                    break;
                case 9:
                    setTitle(StringResourceIds.lec_type_wifi);
                    iconId = DrawableIds2.ic_bs_wifi_20;
                    titleId = StringResourceIds.lec_action_connect_wifi;
                    showDetailFragment(new WifiResultFragment());
                    break;
                case 10:
                    setTitle(StringResourceIds.lec_type_geo_code);
                    iconId = DrawableIds2.ic_bs_location_20;
                    titleId = StringResourceIds.lec_action_open_map;
                    showDetailFragment(new QrScanResultFragment());
                    break;
                case 11:
                    setTitle(StringResourceIds.lec_type_calendar_event);
                    iconId = DrawableIds2.ic_bs_calendar_event_20;
                    titleId = StringResourceIds.lec_action_add_calendar_event;
                    showDetailFragment(new CalendarEventFragment());
                    break;
                // Unlike the other cases, the title text is also stored in titleId.
                // isDetailVisible false then hides the first button instead of labelling it.
                default:
                    isDetailVisible = false;
                    iconId = DrawableIds2.ic_bs_unknown_format_40;
                    titleId = StringResourceIds.lec_type_unsupported_format;
                    setTitle(titleId);
                    showDetailFragment(new QrScanResultUnknownFragment());
                    break;
            }//each content type
            // This listener gets selector 0 and the copy button's listener gets 1; that is what
            // tells the two handlers apart.
            if (isDetailVisible) {
                btnAction1.setVisibility(View.VISIBLE);
                btnAction1.setIconResource(iconId);
                btnAction1.setText(titleId);
                btnAction1.setOnClickListener(new ResultClickListener(this, 0));
            } else {
                btnAction1.setVisibility(View.GONE);
            }
        }//copy to clipboard
        if (scanResult.code == -1) {
            btnAction2.setVisibility(View.GONE);
        } else {
            btnAction2.setIconResource(DrawableIds2.ic_bs_copy_20);
            btnAction2.setVisibility(View.VISIBLE);
            // Type 9 gets the copy-password label. All other types, including unknown ones, get
            // the plain copy label.
            if (scanResult.type == 9)
                btnAction2.setText(StringResourceIds.lec_action_copy_password);
            else
                btnAction2.setText(StringResourceIds.lec_action_copy);

            btnAction2.setOnClickListener(new ResultClickListener(this, 1));
        }
        if (scanResult.code == -1) {
            btnAction3.setVisibility(View.GONE);
        } else {
            btnAction3.setVisibility(View.GONE);
        }//show disclaimer for links and contacts
        // Tests type alone, not code, so a result with code -1 and type 8 still shows the
        // disclaimer.
        if (scanResult.type == 8 || scanResult.type == 1) {
            // Plain text with no spans: the title between literal asterisks, a newline, then the
            // content string.
            SpannableStringBuilder setup = new SpannableStringBuilder();
            setup.append("*");
            setup.append(getString(StringResourceIds.lec_qr_code_disclaimer_title));
            setup.append("*");
            setup.append("\n");
            setup.append(getString(StringResourceIds.lec_qr_code_disclaimer_content));
            // The disclaimer view is known to exist from the earlier checks. This branch is the
            // only place that makes it visible.
            findViewById(ResourceIds.disclaimer).setVisibility(View.VISIBLE);
            ((TextView) findViewById(ResourceIds.disclaimer)).setText(setup);
        }
        // Set last, so it is skipped whenever onCreate returns early for a missing view or a
        // missing result.
        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.lunaGroup, new InsetsListener(1));
    }

    @Override
    public final void cancelBannerJob() {
        // The base implementation runs first; then SwitchRunnable2 with selector 3 is posted to
        // run after 1000 ms.
        super.cancelBannerJob();
        postDelayed2(1000, new SwitchRunnable2(this, 3));
    }

    /**
     * Replaces the content of detail_group with the given fragment. commit() is asynchronous, so
     * the fragment attaches later on the main thread. It would throw if called after the state is
     * saved; calling it from onCreate avoids that.
     */
    public final void showDetailFragment(Fragment fillList) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(ResourceIds.detail_group, fillList, null);
        fragmentTransaction.commit();
    }
}

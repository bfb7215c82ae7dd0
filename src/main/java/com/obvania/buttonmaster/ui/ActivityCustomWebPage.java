/*
 * Shows one web page inside the app in a WebView. The page's title, page key and address arrive as
 * intent extras from start. onCreate inflates the layout, checks for three required views, then
 * builds the WebView and loads the address. If the WebView can't be created, it hands the address
 * to a custom tab or any viewer and closes. onStop turns JavaScript off, and onResume turns it
 * back on for the same two address prefixes that onCreate allows. onDestroy tears the WebView down
 * and, in incognito mode, also wipes web storage, cookies, caches and saved form data.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Locale;

import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AppHelper;
import unnamed.ChoreographerWrapper;
import unnamed.InsetsListener;
import unnamed.LayoutRes;
import unnamed.Logger2;
import unnamed.PageWebViewClient;
import unnamed.RemoveCookiesCallback;
import unnamed.ResourceIds;
import unnamed.ViewFinder;
import unnamed.WindowUtils;

public class ActivityCustomWebPage extends BaseActivity {
    public WebView webView;
    public WebSettings webSettings;
    /**
     * Page key read from the intent; it picks the banner ad config and is returned as the screen
     * name, so it is null when the extra is absent.
     */
    public String pageName;
    /**
     * Set from the intent extra; start always passes false, so only other launchers can turn it
     * on.
     */
    public boolean incognitoMode;
    /**
     * Holds the root, promo container and web container; it is filled only once all three required
     * views are found.
     */
    public ChoreographerWrapper binding;

    /**
     * Does nothing when pageName or url is empty, though title may be empty. The application
     * context is used, and starting an activity from a non-activity context needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(String pageName, String title, String url) {
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(AppHelper.appContext, ActivityCustomWebPage.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("pageName", pageName);
            intent.putExtra("incognitoMode", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppHelper.appContext.startActivity(intent);
        }
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final AdController getBannerAdConfig() {
        // The two page keys are compared ignoring case, so "wallpaperauthor" also matches; every
        // other page gets null.
        if ("WallpaperAuthor".equalsIgnoreCase(pageName) || "SlowJoggingMain".equalsIgnoreCase(pageName)) {
            return AdHelper.createEmptyAdList(this);
        } else {
            return null;
        }
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return (RelativeLayout) binding.promoContainer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(LayoutRes.act_native_web_page, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = ResourceIds.luna_group;
        RelativeLayout promoContainer = (RelativeLayout) ViewFinder.find(missingId, root);
        if (promoContainer != null) {
            // Overwritten before each lookup, so a layout lacking only root_view reports root_view
            // in the failure message.
            missingId = ResourceIds.root_view;
            RelativeLayout webContainer = (RelativeLayout) ViewFinder.find(missingId, root);
            if (webContainer != null) {
                missingId = ResourceIds.topAppBar;
                // The toolbar is only checked for presence and is not kept.
                if ((MaterialToolbar) ViewFinder.find(missingId, root) != null) {
                    RelativeLayout r16 = (RelativeLayout) root;
                    this.binding = new ChoreographerWrapper(r16, promoContainer, webContainer);
                    setContentView(r16);

                    final ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar.setHomeButtonEnabled(true);
                    }

                    Intent intent = getIntent();
                    incognitoMode = intent.getBooleanExtra("incognitoMode", false);

                    String customTitle = intent.getStringExtra("title");

                    // An empty or absent title keeps the activity's default title.
                    if (!TextUtils.isEmpty(customTitle)) {
                        setTitle(customTitle);
                    }
                    if (incognitoMode) {
                        String newTitle = String.format(Locale.getDefault(), "%1$s (incognito mode)", customTitle);
                        setTitle(newTitle);
                    }

                    pageName = intent.getStringExtra("pageName");

                    String webUrl = intent.getStringExtra("url");
                    // This runs after setContentView, so a missing address finishes an activity
                    // whose layout is already set.
                    if (TextUtils.isEmpty(webUrl)) {
                        finish();
                        return;
                    }

                    RelativeLayout.LayoutParams webLayoutParam = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    );

                    // Any exception while creating the WebView sends the address to an external
                    // viewer instead, and this activity closes.
                    try {
                        webView = new WebView(getApplicationContext());
                    } catch (Exception exception) {
                        try {
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                            // This intent is only a probe: if the fixed browser package can handle
                            // a view intent, the custom tab is pinned to that package; otherwise
                            // the system picks the handler.
                            Intent mCustomIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com"));
                            mCustomIntent.setPackage("com.android.chrome");
                            mCustomIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                            if (WindowUtils.isIntentSupported(AppHelper.appContext, mCustomIntent)) {
                                customTabsIntent.intent.setPackage("com.android.chrome");
                            }

                            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            customTabsIntent.launchUrl(this, Uri.parse(webUrl));
                        } catch (Exception e) {
                            // Reached when building or launching the custom tab throws; an
                            // exception from this plain view intent is not caught.
                            Intent mCustomIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                            mCustomIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mCustomIntent);
                        }
                        // Both fallback paths end here, so the activity never stays open without a
                        // WebView.
                        finish();
                        return;
                    }
                    webView.setLayoutParams(webLayoutParam);
                    ((RelativeLayout) binding.webContainer).addView(webView);

                    webSettings = webView.getSettings();

                    // JavaScript is only enabled for known pages
                    if (webUrl.startsWith("https://unsplash.com/") || webUrl.startsWith("https://vendor.example")) {
                        webSettings.setJavaScriptEnabled(true);
                    } else {
                        webSettings.setJavaScriptEnabled(false);
                    }

                    // Pinch zoom is on, and the built-in zoom buttons are shown as well.
                    webSettings.setSupportZoom(true);
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDisplayZoomControls(true);

                    // Together with the wide viewport, the page is laid out at its own viewport
                    // width and then zoomed out to fit the screen.
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setUseWideViewPort(true);

                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

                    webView.setWebChromeClient(new WebChromeClient());
                    webView.setWebViewClient(new PageWebViewClient(this));

                    webView.loadUrl(webUrl);

                    ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.rootLayout, new InsetsListener(14));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the
        // stored id into its resource name for the message.
        Logger2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // These calls clear storage and cookies for every WebView in the app, not only this page,
        // and flush writes the cookie removal to disk.
        if (incognitoMode) {
            WebStorage webStorage = WebStorage.getInstance();
            webStorage.deleteAllData();

            CookieManager.getInstance().removeAllCookies(new RemoveCookiesCallback(0));
            CookieManager.getInstance().flush();
        }

        if (webView != null) {
            // Loading an empty document stops the current page before the history is cleared and
            // the view is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            if (incognitoMode) {
                if (webSettings != null) {
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                }

                webView.clearCache(true);
                webView.clearFormData();
                webView.clearSslPreferences();

                webView.getSettings().setSaveFormData(false);

                // These clear the app-wide WebView database, not just this view's data.
                WebViewDatabase.getInstance(this).clearFormData();
                WebViewDatabase.getInstance(this).clearHttpAuthUsernamePassword();
            }

            ((ViewGroup) webView.getParent()).removeView(webView);
            // The view is removed from its parent first, as destroy expects a detached WebView. It
            // is then set to null so later lifecycle callbacks skip it.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back steps through the page history first; only on the first page does the key reach the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (this.webView != null) {
            this.webView.onPause();
            // pauseTimers pauses JavaScript timers for all WebViews in the process; onResume
            // resumes them.
            this.webView.pauseTimers();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (this.webView != null) {
            this.webView.onResume();
            this.webView.resumeTimers();
        }
        // webSettings stays null when onCreate stopped early, so nothing is restored then.
        if (webSettings != null) {
            // Restore JavaScript for known pages after onStop turned it off
            String webUrl = getIntent().getStringExtra("url");
            // The address is read again from the intent and checked against the same two prefixes
            // used in onCreate.
            if (webUrl != null && (webUrl.startsWith("https://unsplash.com/") || webUrl.startsWith("https://vendor.example"))) {
                webSettings.setJavaScriptEnabled(true);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (webSettings != null) {
            // onResume turns JavaScript back on for known pages when the page is shown again.
            webSettings.setJavaScriptEnabled(false);
        }
    }

    @Override
    public final String getScreenName() {
        return pageName;
    }
}

/*
 * Shows Google Mobile Ads banner or native ads inside a host ViewGroup, and presents whichever
 * interstitial, rewarded, rewarded-interstitial or app-open ad objects are held in its public
 * fields. init stores the context, parent and listener, and initializes the SDK once per process
 * under a lock. It then builds either an AdView in an inflated wrapper (type 1) or an AdLoader
 * with a native template view (type 2), and registers a local broadcast receiver. load puts the
 * prepared view into the parent and requests an ad, and pause and resume forward to the banner.
 * destroy detaches the views, unregisters the receiver and drops every ad and listener reference,
 * leaving mContext and mParentView null, so init must run again before load or show.
 */
package com.obvania.ad.admob;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import admobsupport.MobileAdsStateReceiver;
import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.free.R;

import utils.DisplayUtils;
import utils.ThemeUtils;

import luna.LunaAdConfig;
import luna.LunaAdView;
import luna.LunaViewListener;

import admobsupport.AppOpenLoadCallback;
import admobsupport.FullScreenContentCallback;
import admobsupport.InterstitialLoadListener;
import admobsupport.InterstitialRewardedLoadCallback;
import admobsupport.AdMobListener;
import admobsupport.OnUserEarnedRewardListener;
import admobsupport.RewardedLoadCallback;
import admobsupport.LunaConfig;
import admobsupport.SdkInitListener;

import nativetemplates.NativeSmallView;
import nativetemplates.NativeStyles;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import logging.ErrorLogger;

public class AdMobLunaView implements LunaAdView {

    /**
     * The only action the local receiver is registered for in initMonitorMobileAdsState; it
     * travels through LocalBroadcastManager, so only broadcasts sent within this process reach it.
     */
    public static final String ACTION_INIT_MOBILE_ADS_COMPLETE = "com.obvania.ad.admob.AdMobLunaView.action.COMPLETE_INIT_SDK";

    public static final String CLASSNAME = AdMobLunaView.class.getSimpleName();

    private static final boolean ADAPTIVE_BANNER = true;

    private Context mContext;

    private LunaConfig mLunaConfig;

    public LunaViewListener mLunaViewListener;

    public ViewGroup mParentView;

    private AdMobListener mAdMobListener;

    public AppOpenAd mAppOpenAd;

    private AppOpenLoadCallback mAdMobAppOpenAdLoadCallbackListener;

    private InterstitialLoadListener mAdMobInterstitialAdLoadListener;

    public InterstitialAd mInterstitialView;

    public NativeAd mNativeAd;

    private AdLoader mNativeAdLoader;

    public RewardedAd mRewardedAd;

    private RewardedLoadCallback mAdMobRewardedAdLoadCallbackListener;

    public RewardedInterstitialAd mRewardedInterstitialAd;

    private InterstitialRewardedLoadCallback mAdMobInterstitialRewardedAdLoadCallbackListener;

    public AdView mBannerView;

    /**
     * When true, the next showPendingAds call starts the app-open ad load once and then clears the
     * flag.
     */
    private boolean mLazyInitAppOpenAds = false;

    /**
     * Inflated per banner size in init; the banner AdView is placed into its ad_space child by
     * load, and this wrapper is what gets added to the parent.
     */
    private LinearLayout mSmallBannerWrapper;

    public FullScreenContentCallback mFullScreenContentCallbackListener;

    private OnUserEarnedRewardListener mAdMobOnUserEarnedRewardListener;

    private NativeSmallView mNativeSmallView;

    /**
     * Created together with this instance and bound to it; it is registered at the end of init and
     * unregistered in destroy.
     */
    private final BroadcastReceiver mLocalBroadcastReceiver = new MobileAdsStateReceiver(this);

    /**
     * Replaces whatever the parent holds with the given ad view and makes the parent visible. The
     * layout params depend on the parent type: a RelativeLayout gets full width, wrapped height
     * and centering, a FrameLayout gets full width centered horizontally, and any other ViewGroup
     * gets the default params from addView.
     */
    private void addAdViewToApp(final View adRootView) {
        mParentView.removeAllViews();
        mParentView.setVisibility(View.VISIBLE);

        if (mParentView instanceof RelativeLayout) {
            final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mParentView.addView(adRootView, p);
        } else if (mParentView instanceof FrameLayout) {
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_HORIZONTAL;
            mParentView.addView(adRootView, p);
        } else {
            mParentView.addView(adRootView);
        }

    }

    /**
     * Needs mContext, so destroy calls it before clearing the context; an IllegalArgumentException
     * from unregistering is swallowed so the rest of destroy still runs.
     */
    private void deInitMonitorMobileAdsState() {
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mLocalBroadcastReceiver);
        } catch (final IllegalArgumentException ignored) {
        }
    }

    /**
     * Returns the standard BANNER size unless the context is an Activity, in which case it asks
     * for an anchored adaptive size for the current orientation at the full screen width in dp.
     */
    private AdSize getAdSize() {
        AdSize adaptiveSize = AdSize.BANNER;

        if (mContext instanceof Activity) {
            // Ad width in dp, from the screen width in pixels.
            final Point screenSize = DisplayUtils.getScreenSize( mContext, false, false, -1);
            final float widthPixels = screenSize.x;
            // Pixels divided by density gives dp, truncated; for example 1080 px at density 2.625
            // gives 411 dp.
            final int adWidth = (int) (widthPixels / DisplayUtils.getDensity(mContext));

            adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);
        }

        return adaptiveSize;
    }

    // Shows a loaded native ad; the ad is destroyed instead when this view was already destroyed.
    private void handleNativeAdLoaded(final NativeAd nativeAd) {

        // destroy sets the loader to null, so an ad that arrives after destroy is released here
        // instead of being shown.
        if (null == mNativeAdLoader) {
            nativeAd.destroy();
            return;
        }

        // An ad delivered after its Activity has finished is released rather than bound to a dead
        // view hierarchy.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isDestroyed()) {
                nativeAd.destroy();
                return;
            }
        }

        // You must call destroy on old ads when you are done with them,
        // otherwise you will have a memory leak.
        if (null != mNativeAd) {
            mNativeAd.destroy();
        }
        mNativeAd = nativeAd;

        // load left the template INVISIBLE while the request was pending; it becomes visible only
        // now that an ad exists.
        mNativeSmallView.setVisibility(View.VISIBLE);

        // Each theme color falls back to Color.RED when the attribute cannot be resolved.
        final int colorPrimary = ThemeUtils.getColor(mContext, R.attr.colorPrimary, Color.RED);
        final int colorOnPrimary = ThemeUtils.getColor(mContext,R.attr.colorOnPrimary,Color.RED);
        final int colorOnBackground = ThemeUtils.getColor(mContext,R.attr.colorOnBackground,Color.RED);
        final int colorOnSurfaceVariant = ThemeUtils.getColor(mContext, R.attr.colorOnSurfaceVariant, Color.RED);
        final int colorBackground = ThemeUtils.getColor(mContext, android.R.attr.colorBackground, Color.RED);

        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setShape(GradientDrawable.RECTANGLE);
        backgroundShape.setColor(colorPrimary);
        // The call-to-action button gets a 10 dp corner radius converted to pixels; at density 3
        // that is 30 px.
        backgroundShape.setCornerRadius(DisplayUtils.getDensity(mContext) * 10);

        ShapeDrawable accentBackground = new ShapeDrawable();
        accentBackground.setShape(new RectShape());
        accentBackground.getPaint().setColor(colorOnBackground);
        // Alpha 20 out of 255 leaves the foreground color at about 8% opacity, as a faint accent
        // tint.
        accentBackground.setAlpha(20);

        ColorDrawable primaryBackground = new ColorDrawable(colorBackground);

        NativeStyles styles = new NativeStyles();
        styles.setBackgroundDrawable(primaryBackground);
        styles.setAccentBackground(accentBackground);
        styles.setPrimaryTextColor(colorOnBackground);
        styles.setPrimaryBackground(primaryBackground);
        styles.setSecondaryTextColor(colorOnSurfaceVariant);
        styles.setSecondaryBackground(primaryBackground);
        styles.setCallToActionBackground(backgroundShape);
        styles.setCallToActionTextColor(colorOnPrimary);

        // Applied before setStyles, so whatever styles set on the ad view itself can still replace
        // this background.
        mNativeSmallView.getNativeAdView().setBackgroundColor(colorOnBackground);


        mNativeSmallView.setStyles(styles);
        mNativeSmallView.setNativeAd(nativeAd);
    }

    /**
     * Requires init to have set mLunaConfig, since the ad unit id comes from it. The load result
     * goes to the AppOpenLoadCallback built with this instance, and any exception during the
     * request is dropped without logging.
     */
    private void initAppOpenAds() {
        try {
            mAdMobAppOpenAdLoadCallbackListener = new AppOpenLoadCallback(this);

            AdRequest adRequest = new AdRequest.Builder().build();

            AppOpenAd.load( mContext, mLunaConfig.settings.adUnitId, adRequest, mAdMobAppOpenAdLoadCallbackListener);
        } catch (final Exception error) {
            // Ignore
        }
    }

    private void initMonitorMobileAdsState() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_INIT_MOBILE_ADS_COMPLETE);
        // Registration depends on mContext, so this runs last in init, after the context is
        // stored.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mLocalBroadcastReceiver, intentFilter);
    }

    /**
     * Lets a deferred app-open load run later; the flag is cleared after the load is started, so
     * repeated calls start at most one load per flag set.
     */
    public final void showPendingAds() {

        if (mLazyInitAppOpenAds) {
            initAppOpenAds();

            mLazyInitAppOpenAds = false;
        }

    }

    /**
     * Runs in a fixed order. The native ad is released and the loader cleared first, so a late
     * native callback is discarded. The views are then detached while mParentView is still set,
     * and the receiver is unregistered while mContext is still set. Only after that are the
     * references cleared.
     */
    @Override
    public void destroy() {

        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }

        if (mNativeAdLoader != null) {
            mNativeAdLoader = null;
        }

        if ( mParentView != null ) {
            // indexOfChild returns -1 for a view that is not a direct child of the parent,
            // including null, so each removal is skipped when that view is absent.
            if (mParentView.indexOfChild(mBannerView) >= 0)
            {
                try {
                    // Focus is cleared from the banner before removal; any exception here is
                    // ignored so the removal still happens.
                    if ( mBannerView.isFocused() ) {
                        mParentView.clearChildFocus(mBannerView);
                    }
                } catch (Exception ignored) {}

                mParentView.removeView(mBannerView);
            }

            if (mParentView.indexOfChild(mSmallBannerWrapper) >= 0) {
                mParentView.removeView(mSmallBannerWrapper);
            }

            if (mParentView.indexOfChild(mNativeSmallView) >= 0) {
                mParentView.removeView(mNativeSmallView);
            }

            mParentView = null;
        }

        deInitMonitorMobileAdsState();

        mContext = null;

        try {
            // The wrapper is emptied before being dropped, which detaches the banner from its
            // ad_space child.
            if ( mSmallBannerWrapper != null ) {
                mSmallBannerWrapper.removeAllViews();
                mSmallBannerWrapper = null;
            }

            if ( mBannerView != null ) {
                // The listener is detached before destroy, so no further AdMobListener callbacks
                // reach this object.
                mBannerView.setAdListener(null);
                mBannerView.destroy();
                mBannerView = null;
            }
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("destroy "), LogMgr.Instance(), CLASSNAME);
        }

        try {
            // Each full-screen ad is cleared in its own try block, so a failure on one is logged
            // and does not stop the others from being released.
            if (null != mRewardedAd) {
                mRewardedAd.setFullScreenContentCallback(null);
                mRewardedAd = null;
            }
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("destroy "), LogMgr.Instance(), CLASSNAME);
        }

        try {
            if (null != mRewardedInterstitialAd) {
                mRewardedInterstitialAd.setFullScreenContentCallback(null);
                mRewardedInterstitialAd = null;
            }
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("destroy "), LogMgr.Instance(), CLASSNAME);
        }

        try {
            if (null != mInterstitialView) {
                mInterstitialView.setFullScreenContentCallback(null);
                mInterstitialView = null;
            }
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("destroy "), LogMgr.Instance(), CLASSNAME);
        }

        try {
            if ( null != mAppOpenAd ) {
                mAppOpenAd.setFullScreenContentCallback(null);
                mAppOpenAd = null;
            }
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("destroy "), LogMgr.Instance(), CLASSNAME);
        }

        // Listeners are cleared last; any object that still holds this instance will find them
        // null.
        mAdMobListener = null;

        mLunaViewListener = null;

        mFullScreenContentCallbackListener = null;

        mAdMobOnUserEarnedRewardListener = null;
    }

    /**
     * Must run before load, show or destroy, since those read the fields set here. The ad type
     * picks the path: 1 builds a banner, 2 builds a native loader, and any other value builds
     * neither, so load then only logs.
     */
    @Override
    public void init(final Context context, final LunaAdConfig adConfig, final ViewGroup parentView, final LunaViewListener lunaViewListener) {
        mContext = context;

        mParentView = parentView;

        mLunaViewListener = lunaViewListener;

        // Double-checked locking: the unlocked test skips the lock once initialization has
        // happened, and the second test inside the lock makes sure concurrent callers call
        // MobileAds.initialize only once.
        if ( ! LunaConfig.sdkInitialized ) {
            synchronized (LunaConfig.sdkInitLock) {
                // Check again after acquiring lock.
                if ( ! LunaConfig.sdkInitialized ) {
                    // The application context is passed to the SDK, while the SdkInitListener
                    // receives the context given to init.
                    MobileAds.initialize( context.getApplicationContext(), new SdkInitListener( context) );

                    // Mutes ad audio for the whole app.
                    MobileAds.setAppVolume(0);

                    // The flag is set as soon as initialize returns, without waiting for
                    // completion; completion is reported to the SdkInitListener.
                    LunaConfig.sdkInitialized = true;
                }
            }
        }

        mLunaConfig = new LunaConfig(adConfig);

        switch (adConfig.type) {
            case 1: {
                // bannerSize is truncated to int: 1 uses the 50 wrapper, 2 the 100 wrapper and 3
                // the 250 wrapper. Any other value leaves mBannerView null, and load then adds
                // nothing.
                switch ((int) adConfig.bannerSize) {
                    case 1: {
                            // Set the initial background color (theme-dependent).
                            final int color = ThemeUtils.getColor(mContext, R.attr.colorOnBackground, Color.RED);

                            final ShapeDrawable backgroundDrawableShape = new ShapeDrawable();
                            backgroundDrawableShape.setShape(new RectShape());
                            backgroundDrawableShape.getPaint().setColor(color);
                            backgroundDrawableShape.setAlpha(20);

                            mSmallBannerWrapper = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.small_banner_50_wrapper_view, null);
                            mSmallBannerWrapper.setBackground(backgroundDrawableShape);

                            mBannerView = new AdView(context);
                            // Used only when the context is not an Activity; otherwise it is
                            // replaced by the adaptive size below.
                            AdSize adSize = AdSize.BANNER;

                            if (mContext instanceof Activity) {
                                // Ad width in dp, from the screen width in pixels.
                                final Point screenSize = DisplayUtils.getScreenSize( mContext, false, false, -1);
                                final float widthPixels = screenSize.x;
                                // Same conversion as getAdSize; for example 1440 px at density 3.5
                                // gives 411 dp.
                                final int adWidth = (int) (widthPixels / DisplayUtils.getDensity(mContext));

                                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( mContext, adWidth);
                            }

                            mBannerView.setAdSize(adSize);
                            mBannerView.setAdUnitId(mLunaConfig.settings.adUnitId);

                            mAdMobListener = new AdMobListener(this);
                            mBannerView.setAdListener(mAdMobListener);
                        }
                        break;

                    case 2:  {
                            // Set the initial background color (theme-dependent).
                            final int color = ThemeUtils.getColor( mContext, R.attr.colorOnBackground, Color.RED);

                            final ShapeDrawable backgroundDrawableShape = new ShapeDrawable();
                            backgroundDrawableShape.setShape(new RectShape());
                            backgroundDrawableShape.getPaint().setColor(color);
                            backgroundDrawableShape.setAlpha(20);

                            mSmallBannerWrapper = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.small_banner_100_wrapper_view, null);
                            mSmallBannerWrapper.setBackground(backgroundDrawableShape);

                            mBannerView = new AdView(context);
                            // Fallback for a non-Activity context; with an Activity this case
                            // requests the same adaptive size as case 1 and differs only in its
                            // wrapper layout.
                            AdSize adSize = AdSize.LARGE_BANNER;

                            if (mContext instanceof Activity) {
                                // Ad width in dp, from the screen width in pixels.
                                final Point screenSize = DisplayUtils.getScreenSize( mContext, false, false, -1);
                                final float widthPixels = screenSize.x;
                                final int adWidth = (int) (widthPixels / DisplayUtils.getDensity(mContext));

                                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( mContext, adWidth);
                            }

                            mBannerView.setAdSize(adSize);
                            mBannerView.setAdUnitId(mLunaConfig.settings.adUnitId);

                            mAdMobListener = new AdMobListener(this);
                            mBannerView.setAdListener(mAdMobListener);
                        }
                        break;

                    case 3:  {
                            // Set the initial background color (theme-dependent).
                            final int color = ThemeUtils.getColor( mContext, R.attr.colorOnBackground, Color.RED);

                            final ShapeDrawable backgroundDrawableShape = new ShapeDrawable();
                            backgroundDrawableShape.setShape(new RectShape());
                            backgroundDrawableShape.getPaint().setColor(color);
                            backgroundDrawableShape.setAlpha(20);

                            mSmallBannerWrapper = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.small_banner_250_wrapper_view, null);
                            mSmallBannerWrapper.setBackground(backgroundDrawableShape);

                            mBannerView = new AdView(context);
                            // The 250 wrapper always gets a fixed medium rectangle, with no
                            // adaptive sizing.
                            mBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            mBannerView.setAdUnitId(mLunaConfig.settings.adUnitId);

                            mAdMobListener = new AdMobListener(this);
                            mBannerView.setAdListener(mAdMobListener);
                        }
                        break;
                }
            }
            break;

            case 2: {
                // The same listener type serves as the AdLoader's ad listener, so load failures
                // and events for native ads arrive through it too.
                mAdMobListener = new AdMobListener(this);

                // The template is picked in priority order: size 8 uses the medium template, size
                // 5 the 100 small template, and otherwise a large screen gets the 100 template and
                // any other screen the 50 template.
                if (mLunaConfig.settings.size == 8L) {
                    mNativeSmallView = new NativeSmallView( mContext, R.layout.gnt_medium_template_view );
                }
                else
                if (mLunaConfig.settings.size == 5L) {
                    mNativeSmallView = new NativeSmallView( mContext, R.layout.gnt_small_100_template_view );
                }
                else
                if ( DisplayUtils.isLargeScreen(mContext) ) {
                    mNativeSmallView = new NativeSmallView( mContext, R.layout.gnt_small_100_template_view );
                }
                else {
                    mNativeSmallView = new NativeSmallView( mContext, R.layout.gnt_small_50_template_view );
                }

                AdLoader.Builder builder = new AdLoader.Builder( context, mLunaConfig.settings.adUnitId);
                // Every native ad delivered by this loader goes through handleNativeAdLoaded,
                // which checks whether this view is still alive.
                builder.forNativeAd( nativeAd -> handleNativeAdLoaded(nativeAd) );
                AdLoader adLoader = builder.withAdListener( mAdMobListener)
                        .withNativeAdOptions( new NativeAdOptions.Builder()
                                .build()
                        ).build();

                // A non-null loader is what makes load take the native path instead of the banner
                // path.
                mNativeAdLoader = adLoader;
            }
            break;
        }

        // Registered for both ad types and also for unknown types.
        initMonitorMobileAdsState();
    }

    /**
     * A native loader is chosen over a banner when both exist. Each call clears the parent and
     * re-adds the ad view before issuing a new request.
     */
    @Override
    public void load() {

        AdRequest adRequest = new AdRequest.Builder().build();

        if ( mNativeAdLoader != null ) {
            addAdViewToApp(mNativeSmallView);

            mNativeAdLoader.loadAd(adRequest);

            // The template is hidden after the request is issued, so the parent keeps its space
            // but shows nothing until handleNativeAdLoaded makes it visible.
            mNativeSmallView.setVisibility(View.INVISIBLE);
        }
        else
        if ( mBannerView != null ) {
            // Load the banner
            final View adSpaceView = mSmallBannerWrapper.findViewById(R.id.ad_space);

            // The banner is attached only when ad_space is a FrameLayout; otherwise the wrapper is
            // shown empty but the banner still loads.
            if ( adSpaceView instanceof FrameLayout ) {
                ((ViewGroup) adSpaceView).removeAllViews();
                ((ViewGroup) adSpaceView).addView(mBannerView);
            }

            addAdViewToApp(mSmallBannerWrapper);

            mBannerView.loadAd(adRequest);
        }

        // Logged at error level, and runs on every call, including when neither ad path was taken.
        LogMgr.Instance().e(CLASSNAME, "load isTestDevice " + adRequest.isTestDevice(mContext));
    }

    /**
     * Only the banner is paused; the native and full-screen ads have no pause handling here.
     */
    @Override
    public void pause() {
        if ( mBannerView != null ) {
            mBannerView.pause();
        }
    }

    @Override
    public void resume() {
        if ( mBannerView != null ) {
            mBannerView.resume();
        }
    }

    /**
     * Presents every full-screen ad that is non-null, in the order interstitial, rewarded,
     * rewarded interstitial, app open, so more than one may be shown from a single call. Each
     * presentation casts mContext to Activity.
     */
    @Override
    public void show() {
        if (mInterstitialView != null) {
            mInterstitialView.show((Activity) mContext);
        }

        if (mRewardedAd != null) {
            // A fresh reward listener replaces the previous one before each rewarded presentation.
            mAdMobOnUserEarnedRewardListener = new OnUserEarnedRewardListener(this);

            mRewardedAd.show((Activity) mContext, mAdMobOnUserEarnedRewardListener);
        }

        if (mRewardedInterstitialAd != null) {
            mAdMobOnUserEarnedRewardListener = new OnUserEarnedRewardListener(this);

            mRewardedInterstitialAd.show((Activity) mContext, mAdMobOnUserEarnedRewardListener);
        }

        if (mAppOpenAd != null) {
            mAppOpenAd.show((Activity) mContext);
        }
    }
}

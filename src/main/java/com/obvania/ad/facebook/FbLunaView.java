/*
 * Wraps Audience Network banner, native banner and interstitial ads behind the LunaView lifecycle.
 * init starts the SDK once per process through static flags in FbAdsConfig, then builds at most
 * one ad object, chosen by the config's display type, and attaches a banner to the parent view at
 * once. load requests that ad, deferring itself on the parent view while the SDK is not yet
 * initialized, and show displays only a loaded interstitial. destroy tears down every ad object
 * and drops the context, parent and listener, so init must run again before reuse.
 */
package com.obvania.ad.facebook;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.free.R;

import core.AdsConfig;
import core.DefaultLunaViewListener;
import core.LunaView;
import core.LunaViewListener;

import fb.FbAdsConfig;
import fb.FbBannerAdListener;
import fb.FbInterstitialAdListener;
import fb.FbNativeAdListener;

import listeners.SdkInitListener;

import tasks.ActionRunnable;

import utils.DisplayUtils;
import utils.ThemeUtils;

public class FbLunaView implements LunaView {

    public static final String CLASSNAME = FbLunaView.class.getSimpleName();
    public Context mContext;
    public ViewGroup mParentView;
    private AdView mBannerAdView;
    private InterstitialAd mInterstitialAd;
    public NativeBannerAd mNativeBannerAd;
    public View mNativeAdView;
    public LunaViewListener mLunaViewListener;
    public FbAdsConfig mConfig;
    /**
     * Counts consecutive deferred loads; reset to 0 once load() goes on to a real request.
     */
    private int mAttemptRetries = 0;
    /**
     * With a cap of 4, four calls to load() can be deferred while the SDK is not ready; the fifth
     * goes ahead regardless.
     */
    private final int MAX_RETIES = 4;
    /**
     * Fixed 500 ms wait before each deferred attempt, not growing, so four deferrals add up to 2
     * s.
     */
    private final long RETRY_BACKOFF_DELAY = 500;
    public boolean mIsShowCalled = false;
    /**
     * Posted on the parent view by load() for each deferred attempt.
     */
    private final Runnable mLoadAdsRunnable = new ActionRunnable(3, this);
    private long mStartTime;

    /**
     * In a RelativeLayout the banner spans the width, wraps its height and is centred; any other
     * parent adds it with default parameters.
     */
    private void addAdViewToApp(View adView) {
        mParentView.setVisibility(View.VISIBLE);

        if (mParentView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mParentView.addView(adView, containerParams);
        } else {
            mParentView.addView(adView);
        }
    }

    /**
     * Adds a FrameLayout case centred horizontally, then draws a border: padding of one density
     * unit, truncated to whole pixels (density 2.75 gives 2 px), lets the parent's background show
     * around the child. The colour is the theme's colorOnBackground, with Color.RED passed as the
     * fallback.
     */
    public final void addNativeAdViewToApp(View adView) {
        mParentView.setVisibility(View.VISIBLE);

        if (mParentView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mParentView.addView(adView, containerParams);
        } else if (mParentView instanceof FrameLayout) {
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            containerParams.gravity = Gravity.CENTER_HORIZONTAL;
            mParentView.addView(adView, containerParams);
        } else {
            mParentView.addView(adView);
        }

        int padding = (int) (DisplayUtils.getDensity(mContext) * 1.0f);
        mParentView.setPadding(padding, padding, padding, padding);
        int strokeColor = ThemeUtils.resolveColor(mContext, R.attr.colorOnBackground, Color.RED);
        mParentView.setBackgroundColor(strokeColor);
    }

    /**
     * Removes childView only when it is currently a direct child of parentView; a null on either
     * side is a no-op.
     */
    public final void removeChildViewSafety(ViewGroup parentView, View childView) {
        if (parentView == null || childView == null) return;

        int childViewIdx = parentView.indexOfChild(childView);
        if (childViewIdx >= 0) {
            parentView.removeView(childView);
        }
    }

    @Override
    public void pause() {
        // pause nothing
    }

    @Override
    public void resume() {
        // resume nothing
    }

    @Override
    public void destroy() {
        removeChildViewSafety(mParentView, mBannerAdView);
        // Each ad type is torn down in its own try block, so a failure in one still lets the
        // others be released; the banner was detached above while the field still held it.
        try {
            if (mInterstitialAd != null) {
                mInterstitialAd.destroy();
                mInterstitialAd = null;
            }
        } catch (Exception e) {
            // do nothing
        }

        try {
            if (mBannerAdView != null) {
                mBannerAdView.destroy();
                mBannerAdView = null;
            }
        } catch (Exception e) {
            // do nothing
        }

        try {
            if (mNativeBannerAd != null) {
                // The native view is removed and the ad unregistered from it before the ad itself
                // is destroyed.
                removeChildViewSafety(mParentView, mNativeAdView);
                mNativeAdView = null;
                mNativeBannerAd.unregisterView();
                mNativeBannerAd.destroy();
                mNativeBannerAd = null;
            }
        } catch (Exception e) {
            // do nothing
        }

        // Any later load() call then skips the deferral branch, whose null checks fail, and
        // requests nothing because every ad field is null.
        mParentView = null;
        mContext = null;
        mLunaViewListener = null;
    }

    @Override
    public void init(Context context, AdsConfig adsConfig, ViewGroup parentViewG, LunaViewListener lunaViewListener) {
        Context applicationContext = context.getApplicationContext();
        // initialize the Audience Network SDK only once
        if (!FbAdsConfig.initStarted) {
            // Double-checked on initStarted, a static shared by every instance, so only the first
            // init in the process starts the SDK; sdkInitialized is marked true right away when
            // the SDK already reports itself initialized.
            synchronized (FbAdsConfig.initLock) {
                if (!FbAdsConfig.initStarted) {
                    if (!AudienceNetworkAds.isInitialized(applicationContext)) {
                        FbAdsConfig.sdkInitialized.set(false);
                        AudienceNetworkAds.buildInitSettings(applicationContext)
                                .withInitListener(new SdkInitListener(2)).initialize();
                    } else {
                        FbAdsConfig.sdkInitialized.set(true);
                    }
                    FbAdsConfig.initStarted = true;
                }
            }
        }
        mConfig = new FbAdsConfig(adsConfig);
        mContext = context;
        mParentView = parentViewG;
        mLunaViewListener = lunaViewListener;
        mStartTime = System.currentTimeMillis();
        LogMgr.Instance().e(CLASSNAME, "init " + FbAdsConfig.sdkInitialized.get());

        // Display type 1 is a banner, 2 a native banner, 4 an interstitial; any other value only
        // logs, leaving all three fields null so load() and show() do nothing.
        if (adsConfig.displayType == 1) {
            // Size 1 picks the height by screen, 90 on large screens and 50 otherwise; 2 is always
            // 90 and 3 the 250 rectangle. Any other size leaves mBannerAdView null and attaches
            // nothing.
            if (adsConfig.bannerSize == 1) {
                if (DisplayUtils.isLargeScreen(mContext)) {
                    mBannerAdView = new AdView(mContext.getApplicationContext(), mConfig.adsConfig.placementId, AdSize.BANNER_HEIGHT_90);
                } else {
                    mBannerAdView = new AdView(mContext.getApplicationContext(), mConfig.adsConfig.placementId, AdSize.BANNER_HEIGHT_50);
                }
            } else if (adsConfig.bannerSize == 2) {
                mBannerAdView = new AdView(mContext.getApplicationContext(), mConfig.adsConfig.placementId, AdSize.BANNER_HEIGHT_90);
            } else if (adsConfig.bannerSize == 3) {
                mBannerAdView = new AdView(mContext.getApplicationContext(), mConfig.adsConfig.placementId, AdSize.RECTANGLE_HEIGHT_250);
            }
            // Only the banner is attached here, before it has loaded; init adds neither the native
            // banner nor the interstitial to the parent.
            if (mBannerAdView != null) {
                addAdViewToApp(mBannerAdView);
            }
        } else if (adsConfig.displayType == 2) {
            mNativeBannerAd = new NativeBannerAd(mContext.getApplicationContext(), mConfig.adsConfig.placementId);
        } else if (adsConfig.displayType == 4) {
            mInterstitialAd = new InterstitialAd(mContext.getApplicationContext(), mConfig.adsConfig.placementId);
        } else {
            LogMgr.Instance().e(CLASSNAME, "init not support display type " + adsConfig.displayType);
        }
    }

    @Override
    public void load() {
        LogMgr.Instance().e(CLASSNAME, "load " + FbAdsConfig.sdkInitialized.get() + " retries: " + mAttemptRetries);

        // SDK not ready yet: retry after a short delay
        if (!FbAdsConfig.sdkInitialized.get() && mLunaViewListener != null && mAttemptRetries < MAX_RETIES && mParentView != null) {
            // Deferral needs the SDK not yet initialized, a listener, fewer than MAX_RETIES
            // attempts and a parent view to post on; the listener must be a
            // DefaultLunaViewListener, since it is cast to report state 2.
            mAttemptRetries++;
            ((DefaultLunaViewListener) mLunaViewListener).onStateChanged(2);
            mParentView.postDelayed(mLoadAdsRunnable, RETRY_BACKOFF_DELAY);
            return;
        }

        mAttemptRetries = 0;

        // Only the ad object built by init is set, so this chain loads that one, each time with a
        // fresh listener that receives this view.
        if (mBannerAdView != null) {
            AdView.AdViewLoadConfig loadAdConfig = mBannerAdView.buildLoadAdConfig()
                    .withAdListener(new FbBannerAdListener(this)).build();
            mBannerAdView.loadAd(loadAdConfig);
        } else if (mNativeBannerAd != null) {
            NativeAdBase.NativeLoadAdConfig loadAdConfig = mNativeBannerAd.buildLoadAdConfig()
                    .withAdListener(new FbNativeAdListener(this)).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build();
            mNativeBannerAd.loadAd(loadAdConfig);
        } else if (mInterstitialAd != null) {
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = mInterstitialAd.buildLoadAdConfig()
                    .withAdListener(new FbInterstitialAdListener(this)).build();
            mInterstitialAd.loadAd(loadAdConfig);
        }
    }

    @Override
    public void show() {
        mIsShowCalled = true;
        // Only an interstitial that has loaded and has not been invalidated is shown; banner and
        // native ads are untouched, and an unready interstitial is skipped without retry.
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded() && !mInterstitialAd.isAdInvalidated()) {
            mInterstitialAd.show();
        }
    }
}

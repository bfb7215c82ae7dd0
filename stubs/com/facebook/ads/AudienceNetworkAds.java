// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here).
// Called members only. No ad service is reached: every load reports error 1001 "No fill" on the
// main thread, so the app runs as it does when no ad is available.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static synchronized boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    /** Initialization succeeds at once: there is nothing to start. */
    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            synchronized (AudienceNetworkAds.class) {
                initialized = true;
            }
            if (listener != null) {
                InitListener target = listener;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> target.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "initialized";
                    }
                }));
            }
        }
    }
}

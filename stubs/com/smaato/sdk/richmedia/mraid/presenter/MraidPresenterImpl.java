// Stand-in for the Smaato ad SDK (not served here): the MRAID presenter; b is its interactor,
// told the largest size the ad may take, in dp.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public class MraidPresenterImpl {
    public static class Interactor {
        public Rect maxSizeDp;

        public void handleScreenMaxSizeInDpChange(Rect maxSizeDp) {
            this.maxSizeDp = maxSizeDp;
        }
    }

    public final Interactor b = new Interactor();
}

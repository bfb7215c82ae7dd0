// Stand-in for the Smaato ad SDK (not served here): where a view lies on the screen.
package com.smaato.sdk.richmedia.mraid;

import android.graphics.Rect;
import android.view.View;

public final class Views {
    private Views() {
    }

    public static Rect positionOnScreenOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}

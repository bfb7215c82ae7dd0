// Stand-in for the Smaato ad SDK (not served here): converts a pixel rectangle to dp.
package com.smaato.sdk.richmedia.util;

import android.content.Context;
import android.graphics.Rect;

public final class RectUtils {
    private RectUtils() {
    }

    public static Rect mapToDp(Context context, Rect px) {
        float density = context.getResources().getDisplayMetrics().density;
        return new Rect(Math.round(px.left / density), Math.round(px.top / density), Math.round(px.right / density), Math.round(px.bottom / density));
    }
}

// Stand-in for the Appodeal SDK's NativeIconView (not served here): where a native ad's icon goes.
package com.appodeal.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeIconView extends FrameLayout {
    public NativeIconView(Context context) {
        super(context);
    }
}

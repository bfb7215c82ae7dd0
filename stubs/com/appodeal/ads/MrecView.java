// Stand-in for the Appodeal SDK's MrecView (not served here): the container a 300x250 ad would be
// drawn in; it stays empty.
package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MrecView extends FrameLayout {
    public MrecView(Context context) {
        super(context);
    }
}

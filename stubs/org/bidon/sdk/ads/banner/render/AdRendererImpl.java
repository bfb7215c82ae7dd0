// Stand-in for the Bidon ad SDK (not served here): the banner renderer, with the two steps
// unnamed/DispatchFunction1 (kinds 21 and default) calls. No banner is ever shown here.
package org.bidon.sdk.ads.banner.render;

import android.app.Activity;
import android.graphics.Point;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AdRendererImpl {
    // Where the banner would be placed, and in which activity.
    protected Point position;
    protected Activity activity;

    /** Moves the renderer to another activity. */
    public static Object a(AdRendererImpl renderer, Activity from, Activity to) {
        renderer.activity = to;
        return Unit.INSTANCE;
    }

    /** Places the banner at a point, then runs the follow-up. */
    public static Object e(AdRendererImpl renderer, Function0 then, Point point) {
        renderer.position = point;
        then.invoke();
        return Unit.INSTANCE;
    }
}

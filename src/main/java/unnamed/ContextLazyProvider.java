/*
 * Wraps a Context and hands it to one of several helpers; kind chooses the helper only in a and
 * perform. For kind 4, a returns com.zmaticoo.sdk.video.exo.w.b(context), and w.a(context) for any
 * other kind. For kind 1, perform opens the draw-overlay settings; otherwise it launches an
 * activity through ContextUtils. get and create do not look at kind.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import io.bidmachine.BuildInfo;
import io.bidmachine.utils.lazy.LazyValue;

public final class ContextLazyProvider implements LazyValue, CancelListener2, HelperFactory, com.zmaticoo.sdk.video.guava.k0 {
    public final int kind;
    public final Context context;

    public ContextLazyProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 4: return com.zmaticoo.sdk.video.exo.w.b(context);
        }
        return com.zmaticoo.sdk.video.exo.w.a(context);
    }

    @Override
    public void perform() {
        switch (kind) {
            case 1: AppHelper.launchDrawOverlaySettings(context); return;
        }
        // A missing target activity is swallowed, so perform does not throw
        // ActivityNotFoundException back to its caller.
        try {
            ContextUtils.launchActivity(context);
        } catch (ActivityNotFoundException ignore) {
        }
    }

    @Override
    public Object get() {
        return BuildInfo.a(context);
    }

    @Override
    public SqliteHelper create(HelperConfig config) {
        WorkDatabase.Companion c = null;
        return c.a(context, config);
    }
}

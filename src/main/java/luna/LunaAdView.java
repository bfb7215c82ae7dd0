package luna;

import android.content.Context;
import android.view.ViewGroup;

/**
 * An ad slot of one ad network, shown in parentView. init comes first, then load; show shows a
 * loaded full-screen ad.
 */
public interface LunaAdView {
    void init(Context context, LunaAdConfig adConfig, ViewGroup parentView, LunaViewListener listener);

    void load();

    void show();

    void pause();

    void resume();

    void destroy();
}

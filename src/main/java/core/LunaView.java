package core;

import android.content.Context;
import android.view.ViewGroup;

/**
 * An ad slot of one ad network, shown in parentView. init comes first, then load.
 */
public interface LunaView {
    void init(Context context, AdsConfig adsConfig, ViewGroup parentView, LunaViewListener listener);

    void load();

    void show();

    void pause();

    void resume();

    void destroy();
}

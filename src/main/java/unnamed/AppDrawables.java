package unnamed;

import com.obvania.buttonmaster.free.R;

/** Drawables of the app itself: the launcher icon. */
public final class AppDrawables {

    public static final int ic_launcher = R.mipmap.button_icon_120;

    private AppDrawables() {
    }
}

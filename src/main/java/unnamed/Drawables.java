package unnamed;

/**
 * Resource ids (drawable) under the names the code reads them by; the numbers are the
 * ones the other holders give the same resources.
 */
public final class Drawables {
    private Drawables() {
    }

    public static int ic_arrow_drop_down_24 = 0x7f080345;
    public static int ic_arrow_drop_up_24 = 0x7f080348;
    public static int ic_coloring_24 = 0x7f08039e;
    public static int ic_edge_gesture_swipe_left_24 = 0x7f0803cc;
    public static int ic_edge_gesture_swipe_right_24 = 0x7f0803cd;
    public static int ic_help_24 = 0x7f0803e9;
    public static int ic_landscape_24 = 0x7f0803fc;
    public static int ic_main_edge_gesture_swipe_left_fill_24 = 0x7f080415;
    public static int ic_main_s_click_24 = 0x7f08041c;
    public static int ic_portrait_24 = 0x7f080462;
    public static int ic_screen_rotation_24 = 0x7f08047b;
    public static int ic_settings_slider_24 = 0x7f080482;
    public static int ic_swipe_down_24 = 0x7f0804a1;
    public static int ic_swipe_up_24 = 0x7f0804a5;
    public static int ic_touch_long_24 = 0x7f0804b1;
    public static int ic_visibility_off_24 = 0x7f0804bd;
    public static int ic_visibility_on_24 = 0x7f0804be;
}

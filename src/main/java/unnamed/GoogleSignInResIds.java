/*
 * Gathers eleven int ids for the sign-in button's tint and for its dark and light text variants.
 * Each variant has a base value plus default, disabled, focused and pressed values, and all of
 * them are assigned in the static initializer.
 */
package unnamed;

public abstract class GoogleSignInResIds {
    public static int common_google_signin_btn_text_dark;
    public static int common_google_signin_btn_text_dark_default;
    public static int common_google_signin_btn_text_dark_disabled;
    public static int common_google_signin_btn_text_dark_focused;
    public static int common_google_signin_btn_text_dark_pressed;
    public static int common_google_signin_btn_text_light;
    public static int common_google_signin_btn_text_light_default;
    public static int common_google_signin_btn_text_light_disabled;
    public static int common_google_signin_btn_text_light_focused;
    public static int common_google_signin_btn_text_light_pressed;
    public static int common_google_signin_btn_tint;

    static {
        // The values rise by one in declaration order. The fields are not final, so any code can
        // overwrite them after this block runs.
        common_google_signin_btn_text_dark = 2131099775;
        common_google_signin_btn_text_dark_default = 2131099776;
        common_google_signin_btn_text_dark_disabled = 2131099777;
        common_google_signin_btn_text_dark_focused = 2131099778;
        common_google_signin_btn_text_dark_pressed = 2131099779;
        common_google_signin_btn_text_light = 2131099780;
        common_google_signin_btn_text_light_default = 2131099781;
        common_google_signin_btn_text_light_disabled = 2131099782;
        common_google_signin_btn_text_light_focused = 2131099783;
        common_google_signin_btn_text_light_pressed = 2131099784;
        common_google_signin_btn_tint = 2131099785;
    }
}

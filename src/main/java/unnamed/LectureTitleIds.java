/*
 * Gives six feature titles final names by copying ids from StringResourceIds once, in the static
 * initializer.
 */
package unnamed;

public abstract class LectureTitleIds {
    public static final int floatingButtonTitle;
    public static final int shakePhoneTitle;
    public static final int unlockSoundsTitle;
    public static final int smartFlipCoverTitle;
    public static final int airGestureTitle;
    public static final int edgeGesturesTitle;

    static {
        // unlockSoundsTitle and smartFlipCoverTitle copy ids whose names lack the title prefix the
        // other four use.
        floatingButtonTitle = StringResourceIds.lec_title_floating_button;
        shakePhoneTitle = StringResourceIds.lec_title_shake_phone;
        unlockSoundsTitle = StringResourceIds.lec_unlock_sounds;
        smartFlipCoverTitle = StringResourceIds.lec_smart_flip_cover;
        airGestureTitle = StringResourceIds.lec_title_air_gesture;
        edgeGesturesTitle = StringResourceIds.lec_title_edge_gestures;
    }
}

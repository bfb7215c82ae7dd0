package unnamed;

/**
 * Animation resource ids (R.anim). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class AnimRes {

    public static int blink = com.obvania.buttonmaster.free.R.anim.blink;
    public static int fade_in = com.obvania.buttonmaster.free.R.anim.fade_in;
    public static int fade_out = com.obvania.buttonmaster.free.R.anim.fade_out;
    public static int layout_animation_fall_down = com.obvania.buttonmaster.free.R.anim.layout_animation_fall_down;
    public static int slide_in_from_right = com.obvania.buttonmaster.free.R.anim.slide_in_from_right;
    public static int slide_out_to_left = com.obvania.buttonmaster.free.R.anim.slide_out_to_left;
}

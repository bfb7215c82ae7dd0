package unnamed;

/**
 * Material motion and colour theme attribute ids (R.attr). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class MotionIds {

    public static int colorSurface = com.obvania.buttonmaster.free.R.attr.colorSurface;
    public static int motionDurationMedium2 = com.obvania.buttonmaster.free.R.attr.motionDurationMedium2;
    public static int motionDurationShort2 = com.obvania.buttonmaster.free.R.attr.motionDurationShort2;
    public static int motionDurationShort3 = com.obvania.buttonmaster.free.R.attr.motionDurationShort3;
    public static int motionEasingStandardDecelerateInterpolator = com.obvania.buttonmaster.free.R.attr.motionEasingStandardDecelerateInterpolator;
}

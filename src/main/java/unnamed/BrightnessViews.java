package unnamed;

/**
 * The views of the brightness dialog (layout dialog_main_brightness_control): the brightness
 * slider, the automatic-brightness switch and the row that holds it. Slots are untyped; the dialog
 * casts them.
 */
public final class BrightnessViews {
    public Object slider;
    public Object checkbox;
    public Object checkboxGroup;
}

package unnamed;

/**
 * Colour resource ids of the AppCompat material palette (R.color). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class MaterialColorIds {

    public static int accent_material_dark = com.obvania.buttonmaster.free.R.color.accent_material_dark;
    public static int accent_material_light = com.obvania.buttonmaster.free.R.color.accent_material_light;
}

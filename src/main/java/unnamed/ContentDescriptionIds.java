package unnamed;

/**
 * String resource ids used as content descriptions (R.string). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class ContentDescriptionIds {

    public static int clear_text_end_icon_content_description = com.obvania.buttonmaster.free.R.string.clear_text_end_icon_content_description;
}

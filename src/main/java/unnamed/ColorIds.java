/*
 * Maps each floating-menu theme colour name to its colour resource id. There are six colours
 * (blue, green, grey, pink, white, yellow), and each has four roles: the base colour, its text
 * colour, and error and highlight text variants. One id outside that pattern belongs to the screen
 * recorder. The fields are plain statics rather than final constants, so callers read them at run
 * time instead of having the value inlined at compile time. They are resource ids, not ARGB
 * values, so they must be resolved through Resources or a Context before use.
 */
package unnamed;

/**
 * Colour resource ids (R.color) of the floating menu colour themes. Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class ColorIds {

    /**
     * Each colour's four fields follow the same order: base, text, text_error, text_highlight. The
     * blue group sets that pattern for the groups after it.
     */
    public static int blue_primary = com.obvania.buttonmaster.free.R.color.blue_primary;
    public static int blue_primary_text = com.obvania.buttonmaster.free.R.color.blue_primary_text;
    public static int blue_primary_text_error = com.obvania.buttonmaster.free.R.color.blue_primary_text_error;
    public static int blue_primary_text_highlight = com.obvania.buttonmaster.free.R.color.blue_primary_text_highlight;
    public static int green_primary = com.obvania.buttonmaster.free.R.color.green_primary;
    public static int green_primary_text = com.obvania.buttonmaster.free.R.color.green_primary_text;
    public static int green_primary_text_error = com.obvania.buttonmaster.free.R.color.green_primary_text_error;
    public static int green_primary_text_highlight = com.obvania.buttonmaster.free.R.color.green_primary_text_highlight;
    public static int grey_primary = com.obvania.buttonmaster.free.R.color.grey_primary;
    public static int grey_primary_text = com.obvania.buttonmaster.free.R.color.grey_primary_text;
    public static int grey_primary_text_error = com.obvania.buttonmaster.free.R.color.grey_primary_text_error;
    public static int grey_primary_text_highlight = com.obvania.buttonmaster.free.R.color.grey_primary_text_highlight;
    public static int pink_primary = com.obvania.buttonmaster.free.R.color.pink_primary;
    public static int pink_primary_text = com.obvania.buttonmaster.free.R.color.pink_primary_text;
    public static int pink_primary_text_error = com.obvania.buttonmaster.free.R.color.pink_primary_text_error;
    public static int pink_primary_text_highlight = com.obvania.buttonmaster.free.R.color.pink_primary_text_highlight;
    /**
     * This is the only id outside the four-per-colour groups. It sits in name order between pink
     * and white rather than with the theme colours.
     */
    public static int screen_recorder_main_color = com.obvania.buttonmaster.free.R.color.screen_recorder_main_color;
    public static int white_primary = com.obvania.buttonmaster.free.R.color.white_primary;
    public static int white_primary_text = com.obvania.buttonmaster.free.R.color.white_primary_text;
    public static int white_primary_text_error = com.obvania.buttonmaster.free.R.color.white_primary_text_error;
    public static int white_primary_text_highlight = com.obvania.buttonmaster.free.R.color.white_primary_text_highlight;
    public static int yellow_primary = com.obvania.buttonmaster.free.R.color.yellow_primary;
    public static int yellow_primary_text = com.obvania.buttonmaster.free.R.color.yellow_primary_text;
    public static int yellow_primary_text_error = com.obvania.buttonmaster.free.R.color.yellow_primary_text_error;
    public static int yellow_primary_text_highlight = com.obvania.buttonmaster.free.R.color.yellow_primary_text_highlight;
}

/*
 * Holds a single font resource id as a reassignable public static int.
 */
package unnamed;

public abstract class FontResourceIds {

    public static int ubuntu_mono_bold = 2131296257;

}

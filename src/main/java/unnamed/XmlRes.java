package unnamed;

/**
 * XML resource ids (R.xml). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class XmlRes {

    public static int def_remote_config = com.obvania.buttonmaster.free.R.xml.def_remote_config;
}

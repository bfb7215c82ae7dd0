package unnamed;

/**
 * View ids of navigation hosts (R.id). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class NavFragmentIds {

    public static int nav_host_fragment_container = com.obvania.buttonmaster.free.R.id.nav_host_fragment_container;
}

package unnamed;

/**
 * Integer resource ids (R.integer). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class IntegerResourceIds {

    public static int lec_template_grid_span_count = com.obvania.buttonmaster.free.R.integer.lec_template_grid_span_count;
}

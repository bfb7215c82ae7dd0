package unnamed;

/**
 * Parallax set-up of the intro slides: five views of a slide, each with its own factor. A factor
 * divides the page width, so -2.0 moves a view half a page against the swipe and -0.5 two pages;
 * the sign gives the direction.
 */
public final class TransformerConfig {
    public final double[] factors;
    public final int[] viewIds;

    public TransformerConfig(double titleFactor, double imageFactor, double groupFactor, double buttonFactor, double descriptionFactor,
                             int titleId, int imageId, int groupId, int buttonId, int descriptionId) {
        this.factors = new double[]{titleFactor, imageFactor, groupFactor, buttonFactor, descriptionFactor};
        this.viewIds = new int[]{titleId, imageId, groupId, buttonId, descriptionId};
    }
}

/*
 * Base for node visitors, with one shared DefaultTransformer instance. apply does nothing beyond
 * rejecting a null options argument with a NullPointerException.
 */
package unnamed;

public abstract class Transformer {
    public static final DefaultTransformer instance = new DefaultTransformer();

    public void apply(ButtonRegistry registry, TransformOptions options) {
        // null check only
        options.getClass();
    }

    public abstract void visit(TransformNode node);
}

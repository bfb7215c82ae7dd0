/*
 * Builds one shared MeasureResult when the class initialises, filled with zeros, false flags and
 * an empty list, with vertical orientation, a new density and a scope over the empty context.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final MeasureResult DEFAULT;

    static {
        EmptyMeasureBlock block = new EmptyMeasureBlock(0);
        DensityHolder density = Densities.create();
        CoroutineScopeHolder scope = CoroutineScopes.scopeOf(EmptyContext.instance);
        DEFAULT = new MeasureResult(null, 0, false, 0f, block, 0f, false, scope, density, 0, LayoutConstants.defaultPlacement, EmptyLists.instance, 0, 0, 0, Orientation3.Vertical, 0, 0);
    }
}

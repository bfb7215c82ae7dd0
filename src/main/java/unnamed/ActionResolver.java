/*
 * Abstract hook that turns a picker context and a resolve request into a resolved action.
 */
package unnamed;

public abstract class ActionResolver {

    public abstract ResolvedAction resolve(PickerContext resources, ResolveRequest actionRequest);
}

/*
 * ValueHolder whose load data is a type resolved through the request's module.
 */
package unnamed;

public final class ResourceResolver extends ValueHolder {

    public ResourceResolver(Object obj) {
        super(obj);
    }

    @Override // unnamed.ValueHolder
    public final KotlinType createLoadData(LoadRequest loadRequest) {
        loadRequest.getClass();
        DeclarationResolver object = loadRequest.getContext().getModule().resolveType(true);
        if (object == null) {
            // A null result is reported with code 50; if that call returns, throw null raises a
            // NullPointerException.
            NullReporter.report(50);
            throw null;
        }
        return object;
    }
}

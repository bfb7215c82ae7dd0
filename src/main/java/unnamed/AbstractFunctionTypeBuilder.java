/*
 * Function-type builder with no dispatch descriptor and no collected members; its result packages
 * predecessor, grandPredecessor and tax into a FunctionResult with an empty fourth list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFunctionTypeBuilder extends BaseFunctionDescriptor2 {
    public AbstractFunctionTypeBuilder(BindingHolder binding, FunctionFactory func) {
        super(binding, func);
    }

    @Override
    public final Descriptor getDispatchDescriptor() {
        return null;
    }
    @Override
    public void collect(Collector collector, ArrayList result) {
    }
    @Override
    public final FunctionResult createFunctionType(ScopeHolder symbolTable,
                                                   ArrayList tax,
                                                   KotlinType predecessor,
                                                   List grandPredecessor) {
        // The symbol table is not consulted, and the arguments are reordered to predecessor,
        // grandPredecessor, then tax.
        return new FunctionResult(predecessor, grandPredecessor, tax, EmptyLists.EMPTY);
    }


}

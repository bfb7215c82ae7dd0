package unnamed;

public abstract class ClassNameFilter extends SpecialSignatures {
    public static final int FLAGS = 0;

    // Returns the first overridden descriptor when the function's name is one of the special short names.
    public static final FunctionDescriptor filter2(FunctionDescriptor functionDescriptor) {
        functionDescriptor.getClass();
        Name name = ((DescriptorBase) functionDescriptor).getName();
        name.getClass();
        if (!SpecialSignatures.SHORT_NAMES.contains(name)) {
            return null;
        }
        return (FunctionDescriptor) DescriptorUtils.firstOverridden(functionDescriptor, DescriptorPredicates.OVERRIDE_FILTER);
    }
}

/*
 * Checks a constructor's value-parameter count. Mode 0 requires at least count parameters; mode 1
 * requires exactly count. The no-argument constructor builds the "exactly 2" rule, and the int
 * constructor builds an "at least" rule.
 */
package unnamed;

public final class ParameterCountRule extends BaseRule {
    public final int mode;
    public final int count;

    @Override
    public final boolean check(ConstructorDescriptor constructorDescriptor) {
        switch (this.mode) {
            case 0:
                return constructorDescriptor.getValueParameters().size() >= this.count;
            default:
                return constructorDescriptor.getValueParameters().size() == this.count;
        }
    }

    public ParameterCountRule() {
        super("must have exactly 2 value parameters", 1);
        this.mode = 1;
        this.count = 2;
    }

    public ParameterCountRule(int count) {
        // The message is pluralized only when count exceeds 1. For example, a count of 1 stays
        // singular, while a count of 3 gets an "s" appended.
        super(CommonHelpers.startBuilderWithInt(count, "must have at least ", " value parameter") + (count > 1 ? "s" : ""), 1);
        this.mode = 0;
        this.count = count;
    }
}

/*
 * Holds one animated number: its start and target values, a converter and an AnimationSpec built
 * from those at construction. The shown value lives in a state cell seeded with the initial
 * number, and getValue reads through that cell.
 */
package unnamed;

public final class AnimatableState implements MutableState {
    public final Cell valueState;
    public final ExpandableState owner;
    public final Factory typeConverter;
    public boolean finished;
    public Number initialValue;
    public long lastFrameTime;
    public Number targetValue;
    public AnimationSpec animation;
    public boolean started;

    public AnimatableState(ExpandableState expandableState, Number number, Number number2, Factory factory, AnimationConfig animationConfig) {
        this.owner = expandableState;
        this.initialValue = number;
        this.targetValue = number2;
        this.typeConverter = factory;
        this.valueState = androidx.compose.runtime.d.i(number);
        // The spec receives the initial and target values as they are at this point, so later
        // reassigning those fields does not by itself change this spec.
        this.animation = new AnimationSpec(animationConfig, factory, this.initialValue, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        // The cell made at construction must be a MutableCell, or this cast throws
        // ClassCastException.
        return ((MutableCell) this.valueState).getValue();
    }
}

/*
 * A modifier node that stores a duration and, when setDuration receives a value that differs from
 * the stored one, calls onChange with it wrapped in PackedIntValue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObservableDuration extends ModifierNodeBase implements SizeAwareNode {
    public Function1 onChange;
    public long duration;

    @Override
    public final void setDuration(long j) {
        // An equal value skips the callback. onChange runs before the field updates, so during the
        // callback this node still holds the old duration.
        if (!PackedIntValue.areEqual(this.duration, j)) {
            this.onChange.invoke(new PackedIntValue(j));
            this.duration = j;
        }
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final void onPropertiesChanged(NodeCoordinates coordinates) {
    }
}

/*
 * Value holder that pairs an animation vector with an easing, with equality and hashing over both
 * fields.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;

import kotlin.jvm.internal.Intrinsics;

public final class VectorizedKeyframeElementInfo {
    public final AnimationVector value;
    public final Easing easing;

    public VectorizedKeyframeElementInfo(AnimationVector vectorValue, Easing easing) {
        this.value = vectorValue;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VectorizedKeyframeElementInfo)) {
            return false;
        }
        VectorizedKeyframeElementInfo otherElem = (VectorizedKeyframeElementInfo) other;
        // Both fields must match through Intrinsics.areEqual, which also counts two nulls as
        // equal.
        if (Intrinsics.areEqual(this.value, otherElem.value)) {
            if (Intrinsics.areEqual(this.easing, otherElem.easing)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        AnimationVector vectorValue = this.value;
        // Calls each field's hashCode directly, so a null field throws here, unlike in equals. For
        // example, hashes 2 and 3 give (2*31+3)*31 = 2015.
        int result = vectorValue.hashCode() * 31;
        Easing easing = this.easing;
        return (result + easing.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The arcMode part is fixed text, not a field of this class.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.value + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}

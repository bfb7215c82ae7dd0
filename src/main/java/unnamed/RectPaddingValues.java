/*
 * Padding whose four sides are read from a ComposeRect held in rectState, so setRect changes what
 * later calls report. The converter and layout direction are ignored, so left and right are never
 * swapped. Equality depends only on the rect.
 */
package unnamed;

public final class RectPaddingValues implements InsetsValues {
    public final String name;
    public final MutableState rectState;

    public RectPaddingValues(ComposeRect composeRect, String str) {
        this.name = str;
        // The initial rect is wrapped by androidx.compose.runtime.d.i. getRect and setRect read
        // and write it through MutableCell.
        this.rectState = androidx.compose.runtime.d.i(composeRect);
    }

    @Override
    public final int calculateBottomPadding(UnitConverter converter) {
        return getRect().bottom;
    }

    @Override
    public final int calculateLeftPadding(UnitConverter converter, LayoutDirection layoutDirection) {
        return getRect().left;
    }

    @Override
    public final int calculateRightPadding(UnitConverter converter, LayoutDirection layoutDirection) {
        return getRect().right;
    }

    @Override
    public final int calculateTopPadding(UnitConverter converter) {
        return getRect().top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RectPaddingValues)) {
            return false;
        }
        // Names are not compared, so instances with different names but equal rects are equal.
        return ObjectsUtil.equal(getRect(), ((RectPaddingValues) obj).getRect());
    }

    public final ComposeRect getRect() {
        return (ComposeRect) ((MutableCell) this.rectState).getValue();
    }

    @Override
    public final int hashCode() {
        // The hash is taken only from the rect, matching equals.
        return java.util.Objects.hashCode(getRect());
    }

    public final void setRect(ComposeRect composeRect) {
        ((MutableCell) this.rectState).setValue(composeRect);
    }

    @Override
    public final String toString() {
        // Each getRect call reads the current rect. The bottom value and a closing parenthesis are
        // passed to ErrorFactory.finish.
        return ErrorFactory.finish(new StringBuilder().append(this.name).append("(left=").append(getRect().left).append(", top=").append(getRect().top).append(", right=").append(getRect().right).append(", bottom="), getRect().bottom, ')');
    }
}

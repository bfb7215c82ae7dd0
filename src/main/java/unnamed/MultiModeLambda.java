/*
 * One-argument function whose behaviour is fixed by mode. Mode 0 comes from the first constructor.
 * It places each placeable at an offset computed from its free width and at the matching entry of
 * positions, and returns Unit. Other modes come from the second constructor's ver and answer a
 * focus query for a list item. They return TRUE, the outcome of a search or bounds check, or null.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiModeLambda extends LambdaBase implements Function1 {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Serializable extra;
    /**
     * In mode 0 this is the available width; in other modes it is the direction passed to the
     * focus search or bounds check.
     */
    public final int constraint;
    public final int mode;

    @Override
    public Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                final PlacementScope scope = (PlacementScope) p1;
                final var placeables = (Placeable[]) first;
                final Arrangement arrangement = (Arrangement) second;
                final MeasureScope measureScope = (MeasureScope) third;
                final var positions = (int[]) extra;
                var i = 0;
                // i walks positions in step with placeables, so positions needs at least as many
                // entries as there are placeables.
                for (final Placeable p : placeables) {
                    var j = i + 1;
                    final Object parentData = p.parentData();
                    final CrossAxisParentData caData;
                    if (parentData instanceof CrossAxisParentData) {
                        caData = (CrossAxisParentData) parentData;
                    } else {
                        caData = null;
                    }
                    final LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    final CrossAxisAlignment caAlign;
                    if (caData != null) {
                        caAlign = caData.crossAxisAlignment;
                    } else {
                        caAlign = null;
                    }
                    // A child's own CrossAxisParentData alignment takes precedence over the shared
                    // arrangement. Both work on the free space constraint - p.width: constraint
                    // 300 and width 100 leave 200.
                    PlacementScope.place(scope, p,
                        (caAlign != null ? caAlign.align(constraint - p.width, layoutDirection)
                            : arrangement.horizontal.arrange(0, constraint - p.width,
                                layoutDirection)
                        ),
                        positions[i]);
                    i = j;
                }
                return Unit.a;
            }
            case 1: {
                 var value = (Condition2) p1;
                 var node = (ListItem) this.second;
                 Boolean result = null;
                 // If first is no longer the focused item of node's focus owner, the result is
                 // TRUE without any search.
                 if ((ListItem) this.first != ((FocusOwner) FocusUtils
                                .ownerOf(node).getFocusOwner()).focusedItem) {
                     result = Boolean.TRUE;
                 } else {
                     boolean found = FocusSearch.searchFocus(
                            node,
                            (ListItem) this.third,
                            constraint,
                            (ModeExtra) extra);
                     // A successful search gives TRUE. A failed one gives FALSE only when
                     // value.check() is false; otherwise the result stays null.
                     if (found || !value.check()) {
                         result = found;
                     }
                 }
                 return result;
            }
            // Same decision as mode 1, but the test is LogWrapper.checkBounds with third treated
            // as a FourFloatValue instead of a ListItem search.
            default: {
                 var value = (Condition2) p1;
                 var node = (ListItem) this.second;
                 Boolean result = null;
                 if ((ListItem) this.first != ((FocusOwner) FocusUtils.ownerOf(
                            node).getFocusOwner()).focusedItem) {
                     result = Boolean.TRUE;
                 } else {
                     boolean inBounds = LogWrapper.checkBounds(
                                constraint,
                                (ModeExtra) extra,
                                node,
                                (FourFloatValue) this.third);
                     if (inBounds || !value.check()) {
                         result = inBounds;
                     }
                 }
                 return result;
            }
        }
    }
    
    public MultiModeLambda(
        Placeable[] placeables,
        Arrangement arrangement,
        int key,
        MeasureScope measureScope,
        int[] positions
    ) {
        super(1);
        this.mode = 0;
        this.first = placeables;
        this.second = arrangement;
        this.constraint = key;
        this.third = measureScope;
        this.extra = positions;
    }

    /**
     * ver becomes mode, so it must not be 0: mode 0 casts first to a Placeable array and extra to
     * an int array.
     */
    public MultiModeLambda(
        PlayerHelper controller,
        ListItem eventScope,
        ListItem viewAbove,
        Object target,
        int direction,
        ModeExtra mode,
        int ver
    ) {
        super(1);
        this.mode = ver;
        this.first = eventScope;
        this.second = viewAbove;
        this.third = target;
        this.constraint = direction;
        this.extra = mode;
    }
}

/*
 * One-argument function that takes a PlacementScope and places every item of a stored list at
 * offset 0, 0 in list order, then returns Unit. The kind fixed at construction picks the placement
 * call: relative placement, plain placement or placement with a layer.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListDispatchFunction extends LambdaBase implements Function1 {
    public final int kind;
    /**
     * The constructor keeps this list itself rather than a copy, so items are placed as the list
     * stands when invoke runs.
     */
    public final ArrayList items;

    public ListDispatchFunction(int kind, ArrayList items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        ArrayList items = this.items;
        int index = 0;
        switch (this.kind) {
            case 0:
                PlacementScope placementScope = (PlacementScope) p1;
                int size = items.size();
                // An empty list places nothing. Each item is cast to Placeable only when it is
                // reached, so a wrong element type fails after the earlier items have already been
                // placed.
                while (index < size) {
                    PlacementScope.placeRelative(placementScope, (Placeable) items.get(index), 0, 0);
                    index++;
                }
                return unit;
            case 1:
                PlacementScope placementScope2 = (PlacementScope) p1;
                // Gives the same result as kind 0 with a different loop shape. For three items
                // lastIndex is 2, and indices 0, 1 and 2 are placed before the break. For an empty
                // list lastIndex is -1 and the loop is skipped.
                int lastIndex = items.size() - 1;
                if (lastIndex >= 0) {
                    while (true) {
                        PlacementScope.placeRelative(placementScope2, (Placeable) items.get(index), 0, 0);
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                return unit;
            case 2:
                PlacementScope placementScope3 = (PlacementScope) p1;
                int size3 = items.size();
                while (index < size3) {
                    // Kind 2 and any kind outside 0 to 4 use place instead of placeRelative.
                    PlacementScope.place(placementScope3, (Placeable) items.get(index), 0, 0);
                    index++;
                }
                return unit;
            case 3:
                PlacementScope placementScope4 = (PlacementScope) p1;
                int size4 = items.size();
                while (index < size4) {
                    PlacementScope.placeRelative(placementScope4, (Placeable) items.get(index), 0, 0);
                    index++;
                }
                return unit;
            case 4:
                PlacementScope placementScope5 = (PlacementScope) p1;
                int size5 = items.size();
                while (index < size5) {
                    // Kind 4 places each item with placeWithLayer at the same zero offset.
                    PlacementScope.placeWithLayer(placementScope5, (Placeable) items.get(index), 0, 0);
                    index++;
                }
                return unit;
            default:
                PlacementScope placementScope6 = (PlacementScope) p1;
                int size6 = items.size();
                while (index < size6) {
                    PlacementScope.place(placementScope6, (Placeable) items.get(index), 0, 0);
                    index++;
                }
                return unit;
        }
    }
}

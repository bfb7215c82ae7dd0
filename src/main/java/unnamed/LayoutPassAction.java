/*
 * Zero-argument function that runs one of three layout steps for the node owning a
 * NodePlacementDelegate, chosen by mode. Mode 0 lays out the children: it resets each child's
 * order and flags, runs the measure result's placement, then compares new orders with saved ones
 * to find moved or unplaced children. Mode 1 passes the stored constraints to the outer
 * coordinator. Other modes place the outer coordinator at the stored position and z-index, with a
 * layer, a layer block or neither.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutPassAction extends LambdaBase implements Function0 {
    public final int mode;
    public final NodePlacementDelegate owner;

    public LayoutPassAction(NodePlacementDelegate delegate, int i) {
        super(0);
        this.mode = i;
        this.owner = delegate;
    }

    @Override
    public final Object invoke() {
        NodePlacementDelegate owner = this.owner;
        switch (this.mode) {
            case 0:
                NodeLayoutState layoutState = owner.layoutDelegate;
                layoutState.nextPlaceOrder = 0;
                ChildVector children = layoutState.node.B();
                Object[] objects = children.content;
                int count = children.size;
                // Each child saves its current order as previousPlaceOrder and is reset to
                // Integer.MAX_VALUE and unplaced. The later check against MAX_VALUE can then find
                // children this pass did not place. Usage InLayoutBlock drops to NotUsed.
                for (int i2 = 0; i2 < count; i2++) {
                    NodePlacementDelegate childDelegate = ((LayoutNode) objects[i2]).H.placementDelegate;
                    childDelegate.previousPlaceOrder = childDelegate.placeOrder;
                    childDelegate.placeOrder = Integer.MAX_VALUE;
                    childDelegate.placed = false;
                    if (childDelegate.usageState == UsageKind.InLayoutBlock) {
                        childDelegate.usageState = UsageKind.NotUsed;
                    }
                }
                LayoutNode layoutNode = layoutState.node;
                LayoutNode layoutNode2 = layoutState.node;
                ChildVector children2 = layoutNode.B();
                Object[] objects2 = children2.content;
                int count2 = children2.size;
                // queried is cleared before placement, so the last loop records only queries made
                // during this pass.
                for (int i4 = 0; i4 < count2; i4++) {
                    ((LayoutNode) objects2[i4]).H.placementDelegate.alignmentState.queried = false;
                }
                // Placement must sit between the resets above and the checks below, or the
                // before-and-after comparison is meaningless.
                owner.coordinator().measureResult().placeChildren();
                ChildVector children3 = layoutNode2.B();
                Object[] objects3 = children3.content;
                int count3 = children3.size;
                for (int i6 = 0; i6 < count3; i6++) {
                    LayoutNode layoutNode3 = (LayoutNode) objects3[i6];
                    NodeLayoutState childState = layoutNode3.H;
                    // A changed order means the child moved or was dropped, so the parent calls P
                    // and E. Previous 2 and now 3 triggers them; previous 2 and now 2 does not.
                    if (childState.placementDelegate.previousPlaceOrder != layoutNode3.x()) {
                        layoutNode2.P();
                        layoutNode2.E();
                        // children that were not placed in this pass are detached
                        if (layoutNode3.x() == Integer.MAX_VALUE) {
                            if (childState.hasLookahead) {
                                LookaheadPlacement lookahead = childState.lookaheadDelegate;
                                lookahead.setPlacedState(false);
                            }
                            childState.placementDelegate.markNotPlaced();
                        }
                    }
                }
                ChildVector children4 = layoutNode2.B();
                Object[] objects4 = children4.content;
                int count4 = children4.size;
                // Copies this pass's queried flag into previouslyQueried before the next mode 0
                // pass clears queried again.
                for (int i8 = 0; i8 < count4; i8++) {
                    AlignmentState alignment = ((LayoutNode) objects4[i8]).H.placementDelegate.alignmentState;
                    alignment.previouslyQueried = alignment.queried;
                }
                return Unit.INSTANCE;
            case 1:
                owner.layoutDelegate.outerCoordinator().L(owner.measureConstraints);
                return Unit.INSTANCE;
            default:
                NodeLayoutState layoutState3 = owner.layoutDelegate;
                ScopeHolder scopeHolder = layoutState3.outerCoordinator().o;
                // The placement scope comes from the outer coordinator's scope holder when there
                // is one, otherwise from the node's owner.
                PlacingScope scope = scopeHolder != null ? scopeHolder.placementScope : null;
                if (scope == null) {
                    scope = NodeOwnerLookup.ownerOf(layoutState3.node).getPlacementScope();
                }
                Function1 function1 = owner.layerBlock;
                ContextHolder contextHolder = owner.layer;
                // A layer wins over a layer block, and with neither the coordinator is placed with
                // a null block. Each branch binds the scope first and adds the coordinator's own
                // offset to the stored position.
                if (contextHolder != null) {
                    NodeCoordinator coordinator = layoutState3.outerCoordinator();
                    long position = owner.position;
                    float zIndex = owner.zIndex;
                    PlacingScope.bind(scope, coordinator);
                    coordinator.W(PackedLongValue.add(position, coordinator.f), zIndex, contextHolder);
                } else if (function1 == null) {
                    PlacedItem placeable = layoutState3.outerCoordinator();
                    long position2 = owner.position;
                    float zIndex2 = owner.zIndex;
                    PlacingScope.bind(scope, placeable);
                    placeable.placeAt(PackedLongValue.add(position2, placeable.offset), zIndex2, null);
                } else {
                    PlacedItem placeable2 = layoutState3.outerCoordinator();
                    long position3 = owner.position;
                    float zIndex3 = owner.zIndex;
                    PlacingScope.bind(scope, placeable2);
                    placeable2.placeAt(PackedLongValue.add(position3, placeable2.offset), zIndex3, function1);
                }
                return Unit.INSTANCE;
        }
    }
}

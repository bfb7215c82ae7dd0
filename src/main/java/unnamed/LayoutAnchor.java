/*
 * Models one connection point of a LayoutWidget. An anchor may target another anchor with an
 * offset and a margin used when the target's owner has visibility 8, and each target keeps a set
 * of the anchors pointing at it. connectWithMargins and reset keep that back-reference set in
 * step, and collectDependents and hasConnectedOppositeDependent walk it. isValidConnection decides
 * by the two anchor types which pairs may join.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class LayoutAnchor {
    /**
     * Read through getMargin only while hasMargin is set by setMargin; reset clears both.
     */
    public int margin;
    public boolean hasMargin;
    public LayoutAnchor target;
    public SolverSlot solverVariable;
    /**
     * Anchors whose target is this one; created on the first connection and set back to null when
     * the last one leaves.
     */
    public HashSet dependents = null;
    public int offset = 0;
    /**
     * Integer.MIN_VALUE means no gone margin; getResolvedMargin then falls back to offset.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public final LayoutWidget owner;
    public final int type;

    public LayoutAnchor(LayoutWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void connect(LayoutAnchor anchor, int i) {
        // Passes no gone margin and false, so the pair must pass isValidConnection.
        connectWithMargins(anchor, i, Integer.MIN_VALUE, false);
    }

    /**
     * A null anchor disconnects and still reports success; z skips the type check. On success this
     * anchor joins the target's dependents.
     */
    public final boolean connectWithMargins(LayoutAnchor anchor, int i, int i2, boolean z) {
        if (anchor == null) {
            reset();
            return true;
        } else if (z || isValidConnection(anchor)) {
            this.target = anchor;
            if (anchor.dependents == null) {
                anchor.dependents = new HashSet();
            }
            HashSet hashSet = this.target.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            this.offset = i;
            this.goneMargin = i2;
            return true;
        } else {
            return false;
        }
    }

    public final void collectDependents(int i, WidgetGroupSet group, ArrayList arrayList) {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return;
        }
        for (LayoutAnchor dependent : (HashSet<LayoutAnchor>) hashSet) {
            // Each dependent's owner widget, not the anchor, is handed to WidgetGroups.collect.
            WidgetGroups.collect(dependent.owner, i, arrayList, group);
        }
    }

    public final int getMargin() {
        if (this.hasMargin) {
            return this.margin;
        }
        return 0;
    }

    /**
     * With offset 16 and goneMargin 4, a target whose owner has visibility 8 gives 4, any other
     * target gives 16, and an owner of this anchor with visibility 8 gives 0.
     */
    public final int getResolvedMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        int i = this.goneMargin;
        if (i != Integer.MIN_VALUE) {
            LayoutAnchor anchor = this.target;
            if (anchor != null && anchor.owner.visibility == 8) {
                return i;
            }
        }
        return this.offset;
    }

    public final LayoutAnchor getAnchor() {
        // By ordinal, 1 pairs with the owner's right anchor, 2 with bottom, 3 with left and 4 with
        // top; other known ordinals have no pair.
        int ordinal = EnumOrdinals.ordinalOf(this.type);
        LayoutWidget widget = this.owner;
        switch (ordinal) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return widget.rightAnchor;
            case 2:
                return widget.bottomAnchor;
            case 3:
                return widget.leftAnchor;
            case 4:
                return widget.topAnchor;
            default:
                CoroutineErrors.assertionError(DialogFactory.typeName(this.type));
                return null;
        }
    }

    public final boolean hasConnectedOppositeDependent() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        for (LayoutAnchor dependent : (HashSet<LayoutAnchor>) hashSet) {
            // Returns on the first dependent whose paired anchor from getAnchor has a target.
            if (dependent.getAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isValidConnection(LayoutAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        LayoutWidget widget = anchor.owner;
        int i = anchor.type;
        int i2 = this.type;
        if (i == i2) {
            // Equal types always join, except type 6, which needs both owners to have hasBaseline
            // set.
            if (i2 == 6 && (!widget.hasBaseline || !this.owner.hasBaseline)) {
                return false;
            }
            return true;
        }
        // The switch uses this anchor's ordinal but compares the other anchor's raw type. Ordinals
        // 1 and 3 accept types 2 or 4, plus 8 on a GuideWidget; ordinals 2 and 4 accept 3 or 5,
        // plus 9 on a GuideWidget; ordinal 5 rejects 2 and 4; ordinal 6 rejects 6, 8 and 9.
        switch (EnumOrdinals.ordinalOf(i2)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                boolean z = i == 2 || i == 4;
                if (widget instanceof GuideWidget) {
                    if (z || i == 8) {
                        return true;
                    }
                    return false;
                }
                return z;
            case 2:
            case 4:
                boolean z2 = i == 3 || i == 5;
                if (widget instanceof GuideWidget) {
                    if (z2 || i == 9) {
                        return true;
                    }
                    return false;
                }
                return z2;
            case 5:
                if (i != 2 && i != 4) {
                    return true;
                }
                return false;
            case 6:
                return (i == 6 || i == 8 || i == 9) ? false : true;
            default:
                CoroutineErrors.assertionError(DialogFactory.typeName(i2));
                return false;
        }
    }

    public final void reset() {
        HashSet hashSet;
        LayoutAnchor anchor = this.target;
        // Drops this anchor from its target's back-references and nulls the target's set once it
        // is empty, matching the lazy creation in connectWithMargins.
        if (anchor != null && (hashSet = anchor.dependents) != null) {
            hashSet.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        // Every field below returns to its initial value.
        this.dependents = null;
        this.target = null;
        this.offset = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    public final void resetSolverVariable() {
        // Creates the SolverSlot on first use; later calls reuse it through reset.
        SolverSlot slot = this.solverVariable;
        if (slot == null) {
            this.solverVariable = new SolverSlot(1);
        } else {
            slot.reset();
        }
    }

    public final void setMargin(int i) {
        this.margin = i;
        this.hasMargin = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + DialogFactory.typeName(this.type);
    }
}

/*
 * Base modifier node that marks itself pending on touch input and reports an anchor through
 * applyResult, deferring to the OverlayController2 nodes around it. Action 4 on an accepted Main
 * pointer sets the pending flag and calls requestRefresh. Action 5, release, dismiss, cancel and
 * finish all end in flushPending, which clears the flag and then applies through an ancestor
 * controller if one is found, or else applies null.
 */
package unnamed

abstract class OverlayController2(
    var anchor: Anchor?,
    var host: Host?
) : ModifierNodeBase(), DragTarget, TimerListener, TouchHandler {

    var pendingAction: Boolean = false

    abstract fun applyResult(result: OverlayResult?)

    abstract fun accepts(pointerId: Int): Boolean

    final override fun handleEvent(event: InputEvent2, source: InputSource, time: Long) {
        if (source != InputSource.Main) return
        val hit = event.pointers.any { accepts(it.pointerId) }
        if (!hit) return
        when (event.action) {
            4 -> {
                pendingAction = true
                requestRefresh()
            }
            5 -> flushPending()
            else -> return
        }
    }

    fun requestRefresh() {
        // Only apply when no descendant controller still has a pending action.
        var noDescendantPending = true
        HelperBase.forEachDescendant(this) {
            // The lambda returns false once any descendant controller is pending, and in that case
            // no apply happens.
            if ((it as? OverlayController2)?.pendingAction == true) {
                noDescendantPending = false
            }
            noDescendantPending
        }
        if (noDescendantPending) applyToParent()
    }

    final override fun finish() {
        flushPending()
    }

    final override fun getInsets(): Long {
        host ?: return TimerDefaults.EMPTY
        val units = NodeLookup.requireNode(this).units
        return InsetPacking.pack(
            units.roundToPixels(10.0f),
            units.roundToPixels(40.0f),
            units.roundToPixels(10.0f),
            units.roundToPixels(40.0f)
        )
    }

    final override fun isDraggable(): Boolean = false

    final override fun onDismissRequested() {
        finish()
    }

    final override fun onIdle() {}

    final override fun onRelease() {
        flushPending()
    }

    final override fun onTouchCancel() {
        finish()
    }

    fun flushPending() {
        if (!pendingAction) return
        pendingAction = false
        if (!isAttached) return
        var parent: OverlayController2? = null
        // parent is overwritten on every ancestor visited, so found is the cast of the last
        // ancestor the helper visits.
        HelperBase.forEachAncestor(this) { parent = it as? OverlayController2 }
        val found = parent
        if (found != null) {
            found.applyToParent()
        } else {
            applyResult(null)
        }
    }

    fun applyToParent() {
        var parent: OverlayController2? = null
        HelperBase.forEachAncestor(this) { parent = it as? OverlayController2 }
        // Falls back to this node's own anchor when no ancestor controller is found or that
        // controller's anchor is null.
        applyResult(parent?.anchor ?: anchor)
    }
}

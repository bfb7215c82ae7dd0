package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

// Runs one frame step per frame for as long as the scope stays active.
suspend fun CoroutineScope.syncOwner(owner: OwnerContext) {
    // The scale is read once, and every frame step reuses it.
    val scale = animationScaleOf(coroutineContext)
    while (isActive) {
        frameClockOf(currentCoroutineContext()).awaitFrame(FrameStep(owner, scale))
    }
}

suspend fun syncChannelValue(channelHolder: AnimationHolder, newRelease: Float, animationSpec: MotionSpec) {

    (channelHolder.animatable as AnimatedFloat).animateTo(
        newRelease,
        animationSpec
    )

}

suspend fun syncOwnerValue(owner: TransitionOwner, channelValueRemaining: Float, entry: BackStackEntry) {
    // Only a positive remainder seeks. Any nonzero remainder, negative included, returns before
    // the snap.
    if (channelValueRemaining > 0f) {
        owner.seek(channelValueRemaining, owner.targetState.value)
    }
    if (channelValueRemaining != 0f) {
        return
    }
    val ownerContext = owner.transition ?: return
    // Nothing to do when both the current and the target state already are the entry.
    if (owner.currentState.value == entry && owner.targetState.value == entry) {
        return
    }
    // The snap runs under the owner's mutex so it cannot interleave with other holders of that
    // lock.
    runLocked(owner.mutex) {
        owner.applySnap(entry, ownerContext)
    }
}

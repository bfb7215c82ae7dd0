/*
 * Suspends while the target's delegate animates to 0f with createAnimationSpec(1, 0.5f).
 */
package unnamed

class FlashAnimationCoroutine(
    private val switchId: Int,
    private val target: WrapperAdapter
) {
    suspend fun flash() {
        val delegate = target.delegate

        delegate.animateTo(
            0f,
            createAnimationSpec(1, 0.5f),
            DefaultAnimationBlock
        )
    }
}

/*
 * Runs an endless loop that waits for work on a SlotCache and, when there is work, hands a
 * FrameCallback to the channel's withFrame, then cleans up after the frame. The lists and slot
 * sets are allocated once, outside the loop, and every callback gets the same instances. The
 * companion offers two helpers for that shared state: one discards everything collected, under the
 * cache lock, and one moves the cache's pending items into a local list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SyncJob(private val owner: SlotCache) : suspend (CoroutineScope, ChannelRequest) -> Nothing {

    /**
     * The return type is Nothing because the loop has no exit, so it ends only by an exception.
     */
    override suspend fun invoke(scope: CoroutineScope, channel: ChannelRequest): Nothing {
        val pendingList = ArrayList<Any?>()
        val removedList = ArrayList<Any?>()
        val staleList = ArrayList<Any?>()
        val slotsA = SlotSet()
        val slotsB = SlotSet()
        val slotsC = SlotSet()
        // slotsC goes to the callback twice, once directly and once wrapped as activeSet.
        val activeSet: Set<Any?> = SlotSetView(slotsC)
        val slotsD = SlotSet()
        while (true) {
            synchronized(owner.lock) {}
            SlotCache.awaitWork(owner)
            // Only wait for a frame when there is work for it.
            if (SlotCache.hasWork(owner)) {
                channel.withFrame(
                    FrameCallback(owner, slotsC, slotsD, pendingList, removedList, slotsA, staleList, slotsB, activeSet)
                )
                SlotCache.cleanUpAfterFrame(owner)
            }
        }
    }

    companion object {
        @JvmStatic
        fun clearState(
            cache: SlotCache,
            pending: MutableList<Any?>,
            removed: MutableList<Any?>,
            stale: MutableList<Any?>,
            slots1: SlotSet,
            slots2: SlotSet,
            slots3: SlotSet,
            slots4: SlotSet,
        ) {
            // Discards everything gathered so far, under the cache lock.
            synchronized(cache.lock) {
                pending.clear()
                removed.clear()
                // Each stale entry is discarded and recorded as failed before the list is cleared.
                // slots1 and slots4 get the same treatment through clearSlot, slots2 entries are
                // marked applied instead, and slots3 is only emptied.
                for (i in stale.indices) {
                    val entry = stale[i] as SlotEntry
                    entry.discard()
                    cache.recordFailed(entry)
                }
                stale.clear()
                clearSlot(slots1, cache)
                slots1.clear()
                clearSlotRelease(slots2); slots2.clear()
                slots3.clear()
                clearSlot(slots4, cache)
                slots4.clear()
            }
        }

        private fun clearSlot(s: SlotSet, cache: SlotCache) {
            s.forEach { v ->
                val entry = v as SlotEntry
                entry.discard()
                cache.recordFailed(entry)
            }
        }
        private fun clearSlotRelease(s: SlotSet) {
            s.forEach { v -> (v as SlotEntry).markApplied() }
        }

        @JvmStatic
        fun drainPending(target: MutableList<Any?>, cache: SlotCache) {
            // target is cleared outside the lock. Copying and clearing pendingItems happen within
            // one hold of the lock, so no other code that takes the same lock can add an item
            // between them and lose it.
            target.clear()
            synchronized(cache.lock) {
                for (item in cache.pendingItems) target.add(item)
                cache.pendingItems.clear()
            }
        }
    }
}

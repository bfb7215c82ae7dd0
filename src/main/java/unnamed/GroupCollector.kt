package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref

class GroupCollector(
    val navigated: Ref.BooleanRef,
    val entries: ArrayList<BackStackEntry>,
    val nextIndex: IntHolder,
    val controller: NavigationController,
    val args: Bundle?
) : (BackStackEntry) -> Unit {
    override fun invoke(entry: BackStackEntry) {
        navigated.element = true
        val index = entries.indexOf(entry)
        val restored: List<BackStackEntry>
        // An entry not found in entries gets an empty restored list and leaves nextIndex
        // unchanged.
        if (index != -1) {
            // hand over every entry up to and including this one that was not handed over yet
            val start = nextIndex.value
            val end = index + 1
            // Example: nextIndex 2 and index 4 hand over entries 2 to 4 and set nextIndex to 5.
            restored = entries.subList(start, end)
            nextIndex.value = end
        } else {
            restored = emptyList()
        }
        controller.navigate(entry.destination, args, entry, restored)
    }
}

/*
 * Checks validity by asking owner to validate itemRef's current element, read at check time, at
 * the fixed index.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ItemCondition(
    private val owner: ItemValidator,
    private val itemRef: Ref.ObjectRef<Item>,
    private val index: Int
) : Condition2 {
    override fun check(): Boolean {
        return owner.validate(itemRef.element, index)
    }
}

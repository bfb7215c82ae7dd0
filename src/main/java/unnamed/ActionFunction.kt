/*
 * Runs one of four actions on its single argument, chosen by kind, using target and offset as
 * fixed inputs. What target must be depends on kind: a shared reference cell for 0, a holder for
 * 1, a placed item for 2, and a collection for any other value. A wrong pairing of kind and target
 * fails with a ClassCastException when the function is invoked.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ActionFunction(val target: Any, val offset: Int, val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it: DefaultStyleableViewHandler = p1 as DefaultStyleableViewHandler
                (target as Ref.ObjectRef<Any>).element = it.hasItemAt(offset)
                return (target as Ref.ObjectRef<Any>).element
            }
            1 -> {
                val it: Expression = p1 as Expression
                val holder: HolderWrapper = target as HolderWrapper
                val held = holder.value
                // Enters and immediately restores a non-observable snapshot
                val snapshot = SnapshotAccess.current()
                val readObserver = snapshot?.readObserver
                SnapshotAccess.restoreNonObservable(snapshot, SnapshotAccess.enterNonObservable(snapshot), readObserver)
                // Queues one request for each of two consecutive indices, for example offset 4
                // gives indices 4 and 5. No request is queued when the source has no factory.
                var i: Int = 0
                while (i < 2) {
                    val index: Int = offset + i
                    val constraints = ConstraintDefaults.value
                    val source = it.source
                    val factory = source.factory
                    if (factory != null) {
                        it.requests.add(PendingRequest(factory, index, constraints, source.metrics))
                    }
                    i++
                }
                return Unit
            }
            2 -> {
                // Passes 0 and the negated offset, so offset 12 becomes -12.
                LayoutPlacer.place(p1 as LayoutPlacer, target as PlacedItem, 0, -offset)
                return Unit
            }
            else -> {
                // Inserts all of target into the list at offset and returns the Boolean from
                // addAll. Offset must lie between 0 and the list size.
                return (p1 as MutableList<Any>).addAll(offset, target as Collection<Any>)
            }
        }
    }

    /**
     * Fixes kind at 3 and swaps the argument order into the primary constructor.
     */
    constructor(lineNumber: Int, delegate: Collection<Any>) : this(delegate, lineNumber, 3) {
    }
}

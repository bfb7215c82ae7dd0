/*
 * Holds three values in one function object, with kind choosing what invoke does with them and its
 * argument. Kinds 0 and 5 add item entries to a list scope, and kinds 1, 3 and 4 take a
 * LifecycleEvent and return an object built from the stored values. Kind 2 may give a fragment's
 * view lifecycle a new observer, and any other kind runs a body and launches a coroutine. Each
 * branch casts the fields to the types it expects, so values stored for another kind fail with
 * ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LifecycleCallback : (Any?) -> Any? {

    val first: Any?
    val second: Any?
    val third: Any?
    val kind: Int

    /**
     * obj2 is stored in third and obj3 in second, so kind 0 still hands obj1, obj2 and obj3 to
     * LazyItemContentLambda in that order.
     */
    constructor(obj1: Any?, obj2: Any?, obj3: Any?, i: Int) {
        this.first  = obj1
        this.second = obj3
        this.third  = obj2
        this.kind   = i
    }

    /**
     * There is no swap here: second holds the observer and third the action.
     */
    constructor(obj1: LifecycleOwner, obj2: LifecycleObserver2, obj3: Cell) {
        this.first  = obj1
        this.third  = obj3
        this.second = obj2
        this.kind   = 3
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val lst = this.first as List<*>
                val fn1 = this.third  as Cell
                val fn2 = this.second as Cell
                val scope = p1 as ListScope
                val size = lst.size
                scope.listBuilder.add(
                    size,
                    ListItemEntry(
                        null,
                        ItemTypes.Default,
                        IndexedListGetter(lst, 0),
                        ComposableLambdaImpl(699646206, LazyItemContentLambda(lst, fn1, fn2, 0), true)
                    )
                )
                return Unit
            }
            1 -> {
                val mList   = this.first  as StateList
                val entry   = this.third  as BackStackEntry
                val navHost = this.second as DialogNavigator
                p1 as LifecycleEvent
                // The entry is added before the Subscription is built, so the list already holds
                // it when the result is returned.
                mList.add(entry)
                return Subscription(navHost, entry, mList)
            }
            2 -> {
                val frag  = this.first as FragmentHost2
                val id    = this.third as Fragment
                val entry = this.second as BackStackEntry
                val owner = p1 as LifecycleOwner?

                val disabled = frag.pairs
                // A fragment whose tag equals the second element of any pair is skipped, and a
                // null tag matches pairs whose second element is null.
                val alreadyDisabled = disabled.any { it.second == id.tag }

                if (owner != null && !alreadyDisabled) {
                    val lc = id.viewLifecycleOwner.lifecycle
                    // Nothing is sent when owner is null or createState() is below CREATED.
                    if (lc.createState() >= LifecycleState.CREATED) {
                        val observer = frag.observerFactory.invoke(entry) as LifecycleObserver
                        lc.send(observer)
                    }
                }
                return Unit
            }
            3 -> {
                val owner    = this.first as LifecycleOwner
                val observer = this.second as LifecycleObserver2
                val action   = this.third  as Cell
                p1 as LifecycleEvent

                // The same wrapper object goes to send and to ObserverRemover.
                val deferredInit = StateObserver(2, observer, action)
                owner.lifecycle.send(deferredInit)
                return ObserverRemover(5, owner, deferredInit)
            }
            4 -> {
                val entry     = this.first  as LifecycleOwner
                val loader    = this.third  as LifecycleOwnerHolder
                val consumer  = this.second as (Any?) -> Any?
                p1 as LifecycleEvent

                // The ref starts empty and is shared by ClosingObserver and the returned
                // Subscription.
                val ref = Ref.ObjectRef<Any?>()
                val observer = ClosingObserver(loader, ref, consumer, 0)
                entry.lifecycle.send(observer)
                return Subscription(entry, observer, ref, 2)
            }
            5 -> {
                val data  = this.first  as List<*>
                val key   = this.third  as (Any?) -> Any?
                val type  = this.second as (Any?) -> Any?
                val scope = p1 as LazyListScopeBuilder

                val size = data.size
                scope.items.add(size, ItemEntry(
                    LazyItemKeyFn(17, KeyLambda(21), data),
                    IndexedListGetter(data, 1),
                    ComposableLambdaImpl(-632812321, LazyItemContentLambda(data, key, type, 1), true)
                ))
                scope.items.add(1, ItemEntry(
                    null,
                    ConverterSelector(19),
                    ComposableLambdaImpl(-1010194746, KeyTransform(4), true)
                ))
                return Unit
            }
            else -> {
                val body    = this.first  as (Any?) -> Any?
                val scope   = this.third  as CoroutineScope
                val observer = this.second as RetryTarget
                val holder  = p1 as ScopeHolder

                // The body runs before the launch, so if it throws, nothing is launched.
                body.invoke(holder)
                scope.launch(block = StartupStepLambda(observer, null, 2))
                return Unit
            }
        }
    }
}

/*
 * Dialog navigator that pushes each given entry onto the shared navigator state, and on pop asks
 * that state to pop to the given entry, then completes transitions for entries listed after it.
 */
package unnamed

@NavigatorName("dialog")
class DialogNavigator : NavigatorBase() {
    override fun createDestination(): NavigatorDestination {
        val holder: ResourceHolder = ResourceHolders.DEFAULT
        return SchedulerHolder(this)
    }

    override fun navigate(entries: List<BackStackEntry>, options: NavigatorOptions?) {
        for (entry in entries) {
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        // If the pop removed popUpTo from the list, indexOf returns -1, so every remaining entry
        // is completed.
        val positionOfPopUpTo = state.backStack.entries.value.indexOf(popUpTo)

        state.backStack.entries.value.forEachIndexed { i, backStackEntry ->
            if (i > positionOfPopUpTo) {
                state.completeTransition(backStackEntry)
            }
        }
    }
}

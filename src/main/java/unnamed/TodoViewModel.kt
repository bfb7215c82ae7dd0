package unnamed

import android.content.Intent

class TodoViewModel(
    val database: AdSdkAdapter,
    billingSource: BillingSource,
    purchaseQueryHost: PurchaseQueryHost
) : BaseViewModel() {
    val todoListFlow: StateFlow2
    val todoState: MutableState2
    val todoFlow: MutableState2
    val secondTodoState: MutableState2
    val noteTipEnabledState: MutableState2
    val noteTipEnabledFlow: MutableState2
    val returnHomeFlagState: MutableState2
    val returnHomeFlagFlow: MutableState2
    val lockActionState: MutableState2
    val lockActionFlow: MutableState2
    val premiumFlow: StateFlow2

    init {
        val queryFlow = QueryFlows.create((database.dao as TodoDao).db, false, arrayOf("todo_list"), TodoQuery(27))
        val mappedFlow = MappedFlow(queryFlow, 4)
        val mappedAgain = MappedFlow(mappedFlow, 8)
        val operator = OperatorLambda(2, null, 5, false)
        val operatorFlow = OperatorFlow(operator, mappedAgain)
        val fallback = FallbackLambda(3, null, 4)
        todoListFlow = FlowStates.stateIn(
            FallbackFlow(1, operatorFlow, fallback),
            ViewModelScopes.of(this),
            SharingPolicy(5000L, Long.MAX_VALUE),
            TodoListDefaults.initial
        )
        todoState = BackgroundServiceHelper.wrapNullable(TodoState(0L, "", ""))
        this.todoFlow = todoState
        this.secondTodoState = BackgroundServiceHelper.wrapNullable(TodoState(0L, "", ""))
        // Starts from the stored NoteTipEnable preference, true when unset.
        noteTipEnabledState = BackgroundServiceHelper.wrapNullable(
            ScreenSettings.getInstance().store.preferences.getBoolean("NoteTipEnable", true)
        )
        this.noteTipEnabledFlow = noteTipEnabledState
        val initialFlag = false
        returnHomeFlagState = BackgroundServiceHelper.wrapNullable(initialFlag)
        this.returnHomeFlagFlow = returnHomeFlagState
        this.lockActionState = BackgroundServiceHelper.wrapNullable(initialFlag)
        this.lockActionFlow = this.lockActionState
        val purchases = (purchaseQueryHost as PurchaseQueryHostImpl).flow
        val billing = (billingSource as BillingSourceImpl).flow
        val combine = CombineLambda(3, null, 2)
        // Reads false until the combined purchase and billing flow emits.
        this.premiumFlow = FlowStates.stateIn(
            CombinedFlow(purchases, billing, combine, 1),
            ViewModelScopes.of(this),
            SharingPolicy(5000L, Long.MAX_VALUE),
            initialFlag
        )
    }

    /**
     * A null intent leaves both flags unchanged. Otherwise each is overwritten from its extra, and
     * a missing extra gives false.
     */
    fun handleLaunchIntent(intent: Intent?) {
        if (intent != null) {
            // Retries until compareAndSet succeeds against the value last read, so a concurrent
            // write is not lost.
            do {
                val oldValue = this.returnHomeFlagState.value as Boolean
            } while (!this.returnHomeFlagState.compareAndSet(oldValue, intent.getBooleanExtra("fromReturnHome", false)))
            do {
                val oldValue2 = this.lockActionState.value as Boolean
            } while (!this.lockActionState.compareAndSet(oldValue2, intent.getBooleanExtra("fromLockAction", false)))
        }
    }
}

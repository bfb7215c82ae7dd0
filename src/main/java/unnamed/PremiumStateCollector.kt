package unnamed

class PremiumStateCollector constructor(
  private val viewModel: BaseInjectFragment,
) {
  /**
   * Collection runs only while the lifecycle is at least STARTED, and it restarts each time the
   * lifecycle returns to that state.
   */
  suspend fun repeatWhenStarted() {
    LifecycleRepeater.repeatOnLifecycle(viewModel, LifecycleState.STARTED) { collectPremiumState() }
  }

  private suspend fun collectPremiumState() {
    val repository = viewModel.premiumStateRepository as DefaultPremiumStateRepository
    TransformingFlow(1, repository.premiumState, FlowLambda(3, null, 2))
      .collect(FragmentFlowCollector(viewModel, 9))
  }
}

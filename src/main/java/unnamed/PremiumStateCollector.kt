package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PremiumStateCollector constructor(
  private val viewModel: BaseInjectFragment,
) : suspend (CoroutineScope) -> Unit {
  /** The launch form: the continuation is supplied by the coroutine machinery, kind is 1. */
  constructor(viewModel: BaseInjectFragment, continuation: Continuation<*>?, kind: Int) : this(viewModel)

  override suspend fun invoke(scope: CoroutineScope) {
    repeatWhenStarted()
  }

  /**
   * Collection runs only while the lifecycle is at least STARTED, and it restarts each time the
   * lifecycle returns to that state.
   */
  suspend fun repeatWhenStarted() {
    viewModel.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectPremiumState() }
  }

  /** Each change of the premium state reaches the fragment's setPremiumValue; repeats are skipped. */
  private suspend fun collectPremiumState() {
    val repository = viewModel.premiumStateRepository as PremiumStateRepositoryImpl
    repository.premiumState.collect { isPremium ->
      if (viewModel.premiumState.value != isPremium) {
        viewModel.setPremiumValue(isPremium)
      }
    }
  }
}

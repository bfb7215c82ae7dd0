package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The slow-jogging metronome's run (SlowJoggingViewModelFactory kind 1, over the slow-jogging
 * settings): its timer state, which the beat panel draws (timerStates) and whose on/off its top bar
 * toggles (uiState: the same flow, MultiActionTask kind 14). It starts stopped at the screens' default
 * tempo of 180 steps a minute.
 */
class RepeatHost(@JvmField val settings: SlowJoggingSettingsRepository) : ViewModel() {

    @JvmField
    val uiState: MutableStateFlow<TimerState> = MutableStateFlow(TimerState(0, 0, 180, false, false))

    @JvmField
    val timerStates: StateFlow<TimerState> = uiState

    /** Stops the run (MultiActionTask kind 12, before the screen goes back to "main"). */
    fun stopSession() {
        uiState.value = uiState.value.copy(isEnabled = false)
    }
}

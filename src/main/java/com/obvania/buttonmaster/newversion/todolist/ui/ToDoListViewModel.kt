/*
 * Hilt view model for the to-do list screen. It maps the repository's item flow to Loading,
 * Success or Error, holds a draft and launch flags, and merges two premium sources into one flag.
 * Both derived flows use WhileSubscribed(5_000), so the upstream stops five seconds after the last
 * collector leaves and restarts for the next one. The launch flags change only in handleIntent, so
 * they stay false until the screen passes its Intent.
 */
package com.obvania.buttonmaster.newversion.todolist.ui

import a3.ToDoListRepository
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ci.ToDoItem
import ci.ToDoListUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import ih.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import vh.OnetimePremiumStateRepository
import vh.SubPremiumStateRepository
import javax.inject.Inject

@HiltViewModel
class ToDoListViewModel @Inject constructor(
    val dataStore: ToDoListRepository,
    subPremiumStateRepository: SubPremiumStateRepository,
    onetimePremiumStateRepository: OnetimePremiumStateRepository,
) : ViewModel() {

    /**
     * onStart emits Loading each time collection restarts. catch turns an upstream exception into
     * Error(it), which becomes the last value because the flow then completes.
     */
    val todoItems: StateFlow<ToDoListUiState> = dataStore.todoItems
        .map<_, ToDoListUiState> { ToDoListUiState.Success(it) }
        .onStart { emit(ToDoListUiState.Loading) }
        .catch { emit(ToDoListUiState.Error(it)) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            ToDoListUiState.Loading
        )

    private val mutableDraft = MutableStateFlow(ToDoItem(0L, "", ""))

    val draft: StateFlow<ToDoItem> = mutableDraft

    private val mutableNewItem = MutableStateFlow(ToDoItem(0L, "", ""))

    /**
     * Read once from AppPreferences at construction, so later preference changes do not show up
     * here.
     */
    private val mutableNoteTipEnabled =
        MutableStateFlow(AppPreferences.getInstance().getNoteTipEnable())
    val noteTipEnabled: StateFlow<Boolean> = mutableNoteTipEnabled

    private val mutableFromReturnHome = MutableStateFlow(false)
    val fromReturnHome: StateFlow<Boolean> = mutableFromReturnHome

    private val mutableFromLockAction = MutableStateFlow(false)
    val fromLockAction: StateFlow<Boolean> = mutableFromLockAction

    /**
     * True when either source is true: one-time false and subscription true gives true. It stays
     * false until both sources have emitted, because combine waits for a value from each.
     */
    val isPremium = combine(
        onetimePremiumStateRepository.isPremium,
        subPremiumStateRepository.isPremium
    ) { isOneTime, isSub ->
        isOneTime || isSub
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * A null intent leaves both flags as they are. A non-null intent resets each flag to false
     * when its extra is missing.
     */
    fun handleIntent(intent: Intent?) {
        intent?.let { i ->
            mutableFromReturnHome.update { _ ->
                i.getBooleanExtra("fromReturnHome", false)
            }
            mutableFromLockAction.update { _ ->
                i.getBooleanExtra("fromLockAction", false)
            }
        }
    }
}

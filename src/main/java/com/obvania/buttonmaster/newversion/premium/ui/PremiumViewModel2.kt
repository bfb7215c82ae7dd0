/*
 * Hilt view model for the premium screen that exposes screen state and a loading flag as read-only
 * flows and passes user events to BillingManager. In init the billing manager receives the two
 * mutable flows and writes to them from coroutines in viewModelScope, so most state changes happen
 * inside the billing manager rather than here. Events that carry an activity forward it unchanged.
 * Only the no-network event sets state directly. Billing is shut down when the view model is
 * cleared.
 */
package com.obvania.buttonmaster.newversion.premium.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import vh.BillingManager
import vh.OnetimePremiumStateRepository
import wh.AlertMessage
import wh.PremiumEvent
import wh.PremiumUiState
import wh.PriceUiState
import wi.DiUtils
import javax.inject.Inject

@HiltViewModel
class PremiumViewModel2 @Inject constructor(
    private val billing: BillingManager,
    onetimePremiumStateRepository: OnetimePremiumStateRepository,
    private val diUtils: DiUtils
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<PremiumUiState>(PremiumUiState.Initial)
    val uiState: StateFlow<PremiumUiState> = mutableUiState.asStateFlow()

    /**
     * Starts true, so the screen shows loading until observeLoading writes a different value.
     */
    private val mutableLoading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * The two calls run in separate launches so that each observer suspends on its own. Inside a
     * single coroutine, the second call would not start until the first returned.
     */
    init {
        viewModelScope.launch {
            billing.observeBillingState(mutableUiState)
        }
        viewModelScope.launch {
            billing.observeLoading(mutableLoading)
        }
    }

    /**
     * The observers launched in init end when viewModelScope is cancelled, but billing is only
     * shut down by this explicit call.
     */
    override fun onCleared() {
        billing.destroyBilling()
    }

    fun handleEvent(event: PremiumEvent) {
        val currentUiState = mutableUiState.value
        when (event) {
            is PremiumEvent.UpdateWeekBtnSelect -> {
                billing.handerUpdateWeekBtnSelect(event.activity)
            }

            is PremiumEvent.UpdateLifetimeBtnSelect -> {
                billing.handerUpdateLifetimeBtnSelect(event.activity)
            }

            is PremiumEvent.WeekLaunchBilling -> {
                billing.handerWeekLaunchBilling(event.activity)
            }

            is PremiumEvent.LifetimeLaunchBilling -> {
                billing.handerLifetimeLaunchBilling(event.activity)
            }

            is PremiumEvent.WeekPrivacyClick -> {
                billing.handerWeekPrivacyClick(event.activity)
            }

            is PremiumEvent.LifetimePrivacyClick -> {
                billing.handerLifetimePrivacyClick(event.activity)
            }

            PremiumEvent.RestorePremium -> {
                billing.restorePremium()
            }

            // Replaces whatever state is current, including any loaded prices, with content that
            // carries the no-network alert and a price state with timestamp 0.
            PremiumEvent.NoNetwork -> {
                mutableUiState.value = PremiumUiState.Content(
                    alertMessage = AlertMessage.NO_NETWORK,
                    priceUiState = PriceUiState(timestamp = 0L)
                )
            }
        }
    }
}

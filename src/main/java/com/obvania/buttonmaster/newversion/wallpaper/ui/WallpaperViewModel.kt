/*
 * Hilt view model for the wallpaper screen that exposes a combined premium flag and the search
 * text. Construction starts a coroutine that copies every search value into a private nullable
 * query, which is null only until the first value arrives.
 */
package com.obvania.buttonmaster.newversion.wallpaper.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import gi.WallpaperRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.OneTimePremiumStateRepository
import unnamed.SubPremiumStateRepository
import javax.inject.Inject

@HiltViewModel
class WallpaperViewModel @Inject constructor(
    private val wallpaperRepository: WallpaperRepository,
    private val subPremiumStateRepository: SubPremiumStateRepository,
    private val onetimePremiumStateRepository: OneTimePremiumStateRepository,
) : ViewModel() {

    /**
     * Nullable because KClass.simpleName returns null for anonymous classes.
     */
    val tag: String? = WallpaperViewModel::class.simpleName

    private val mutableQuery: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Either purchase type makes this true. It reads false until both repositories emit and while
     * nothing is collecting.
     */
    val isPremium = combine(
        onetimePremiumStateRepository.isPremium,
        subPremiumStateRepository.isPremium
    ) { isOneTime, isSub ->
        isOneTime || isSub
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    private val mutableSearch = MutableStateFlow("")

    val search: StateFlow<String> = mutableSearch

    init {
        observeSearch()
    }

    // Forwards the search text to the query used for loading wallpapers.
    private fun observeSearch() {
        viewModelScope.launch {
            // collect on a StateFlow never returns, so this coroutine runs until viewModelScope is
            // cancelled. Each new text overwrites the previous query.
            mutableSearch.collect { text ->
                mutableQuery.value = text
            }
        }
    }
}

package com.obvania.buttonmaster.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.IconCategory
import unnamed.IconDisplayMode

/**
 * The coroutine block that DatasetChangeReceiver launches in the icon fragment's view scope when
 * the icon dataset changes: it reloads the fragment's icons (loadIcons).
 */
class IconLoadCoroutine(
    private val fragment: ActivityIconPicker.IconCategoryFragment,
    private val displayMode: IconDisplayMode,
    private val category: IconCategory,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadIcons(displayMode, category)
    }
}

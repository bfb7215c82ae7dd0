/*
 * Loads icons for a display mode and category on the IO dispatcher, then, back on the caller's
 * context, clears the fragment's loading state and replaces its adapter's icons.
 */
package com.obvania.buttonmaster.ui

import androidx.lifecycle.Lifecycle
import com.obvania.base.icon.ButtonIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.IconCategory
import unnamed.IconDisplayMode

suspend fun ActivityIconPicker.IconCategoryFragment.loadIcons(
    displayMode: IconDisplayMode,
    category: IconCategory
) {
    val icons = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        IconListLoader(this@loadIcons, displayMode, category, null).invokeSuspend(Unit) as List<ButtonIcon>?
    }
    // If the fragment fell below STARTED during the load, the result is dropped and the loading
    // state and adapter stay unchanged.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        setLoading(false)
        adapter?.apply {
            // A null result becomes an empty list, and the adapter gets its own ArrayList rather
            // than the loader's list.
            this.icons = ArrayList(icons.orEmpty())
            notifyDataSetChanged()
        }
    }
}

/*
 * Feeds each emission of the optional action flow to a CategoryUpdateCoroutine, cancelling an
 * unfinished update when newer items arrive.
 */
package com.obvania.buttonmaster.ui

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun ActivityPickerAction.CategoryFragment.collectActionState(
    currentPackage: String,
    actionFlow: StateFlow<*>?
) {
    actionFlow?.collectLatest { items -> CategoryUpdateCoroutine(this, currentPackage, null).invoke(items, null) }
}

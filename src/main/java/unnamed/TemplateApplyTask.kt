package unnamed

import android.app.Activity
import com.obvania.buttonmaster.ui.ActivityMenuTemplates
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies a saved template to the menu the template screen was opened for (its targetMenuId). With
 * applyItems the template's items and linked menus are copied too; otherwise only its appearance.
 * The screen then returns RESULT_OK, and the menu editor reloads itself.
 */
class TemplateApplyTask(
    private val template: TemplateItem,
    private val activity: ActivityMenuTemplates,
    private val applyItems: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MenuSettingsMigrator.copyMenuData(template.id, activity.targetMenuId, applyItems)
        withContext(Dispatchers.Main) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}

/*
 * Runs one of four bodies chosen by variant, each casting the untyped primary, secondary and
 * pending fields (and, in variant 2, the invocation argument) to the types that body expects. The
 * two secondary constructors fix variants 0 and 1; variants 2 and higher can only come from the
 * primary constructor. Variant 0 copies menu data and queues PageLoader steps on the main
 * dispatcher. Variant 1 wraps a progress call in try/finally, variant 2 runs a database
 * transaction followed by maintenance statements, and the remaining variant passes a cell's value
 * to a shape as an event.
 */
package unnamed

import com.obvania.buttonmaster.ui.ActivityMenuTemplates
import kotlinx.coroutines.Dispatchers

// One suspend block class behind several call sites; [variant] selects the body that runs.
class MaintenanceTask(
    val primary: Any?,
    val enabled: Boolean,
    val secondary: Any?,
    val variant: Int
) : suspend (Any?) -> Unit {
    /**
     * Only the variant-1 constructor sets this, and variant 1 casts it to ProgressHandle, so that
     * variant needs that constructor.
     */
    var pending: Any? = null

    constructor(
        item: TemplateItem,
        templates: ActivityMenuTemplates,
        enabled: Boolean
    ) : this(item, enabled, templates, 0)

    constructor(
        enabled: Boolean,
        handle: ProgressHandle,
        action: ActionCallback,
        context: ContextHolder
    ) : this(action, enabled, context, 1) {
        pending = handle
    }

    /**
     * Only variant 2 reads scope, and there it must be a TransactionRunner.
     */
    override suspend fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                val item = primary as TemplateItem
                val templates = secondary as ActivityMenuTemplates
                // PageLoader 0 follows a successful copy, 1 follows an exception, and 2 always
                // runs from finally, so two loaders are queued in either case.
                try {
                    MenuSettingsMigrator.copyMenuData(
                        item.id,
                        templates.targetMenuId,
                        enabled
                    )
                    CoroutineLauncher.runWithContext(
                        PageLoader(
                            templates,
                            null,
                            0
                        ), Dispatchers.Main
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    CoroutineLauncher.runWithContext(
                        PageLoader(
                            templates,
                            null,
                            1
                        ), Dispatchers.Main
                    )
                } finally {
                    CoroutineLauncher.runWithContext(
                        PageLoader(
                            templates,
                            null,
                            2
                        ), Dispatchers.Main
                    )
                }
            }
            1 -> {
                val handle = pending as ProgressHandle
                val action = primary as ActionCallback
                val context = secondary as ContextHolder
                // The finally block calls handle.d(false) even when ChannelHolder.c throws; the 0f
                // call before it happens only when enabled is true.
                try {
                    if (enabled) {
                        handle.p.e(0f)
                    }
                    ChannelHolder.c(
                        handle.p,
                        1f,
                        action,
                        ProgressCallback(context, handle, 0),
                        4
                    )
                } finally {
                    handle.d(false)
                }
            }
            2 -> {
                val holder = primary as RoomDatabaseHolder
                val tables = secondary as Array<String>
                val runner = scope as TransactionRunner
                // The tracker call runs only when runner.b() is false before the transaction. If
                // b() is true afterwards, the method returns before the checkpoint, VACUUM and
                // final tracker call.
                if (!runner.b()) {
                    val tracker = holder.getInvalidationTracker()
                    tracker.d()
                }
                runner.d(TransactionMode.IMMEDIATE, TransactionRequest(enabled, tables, null))
                if (runner.b()) {
                    return
                }
                // The full WAL checkpoint runs before VACUUM.
                DatabaseStatements.b(runner, "PRAGMA wal_checkpoint(FULL)")
                DatabaseStatements.b(runner, "VACUUM")
                val tracker = holder.getInvalidationTracker()
                tracker.c.e(tracker.f, tracker.g)
            }
            else -> {
                val cell = primary as Cell
                // A null value returns before anything else, so the shape gets no event and the
                // cell is not cleared.
                val value = cell.getValue() ?: return
                val shape = secondary as Shape?
                val event = if (enabled) SuccessEvent(value) else FailureEvent(value)
                shape?.a(event)
                cell.setValue(null)
            }
        }
    }
}

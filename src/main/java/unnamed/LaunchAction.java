/*
 * Serves as a no-argument callback that starts a background EdgeTriggerTask for one edge trigger
 * configuration and its preview view. invoke picks the task's mode from the index fixed at
 * construction, in some branches first checks AppHelper.isFeatureEnabled(), and launches the task
 * on the owner's coroutineScope with IoDispatcherHolder.dispatcher. Indexes 0 to 3 pass through as
 * the mode, and any other index becomes mode 4. Every path returns Unit, so the caller cannot tell
 * whether a task was started.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction  implements Function0 {
    public final int index;
    public final EdgePanelManager owner;
    public final EdgeTriggerConfig arg1;
    public final EdgeTriggerPreviewView arg2;
    /**
     * The index comes last among the parameters but is stored first. The manager supplies the
     * coroutine scope that invoke launches into.
     */
    public LaunchAction(EdgePanelManager manager, EdgeTriggerConfig arg1, EdgeTriggerPreviewView previewView, int index) {
        this.index = index;
        this.owner = manager;
        this.arg1 = arg1;
        this.arg2 = previewView;
    }

    @Override
    public final Object invoke() {
        int b = this.index;

        // The same Unit value is returned from every branch, including those that launch nothing.
        Unit unit = Unit.a;
        switch (b) {
            case 3:
                // Modes 3 and 2 and the default branch run only while AppHelper.isFeatureEnabled()
                // is true. Modes 0 and 1 skip this check.
                if (AppHelper.isFeatureEnabled()) {
                    EdgePanelManager panelManager = this.owner;
                    EdgeTriggerConfig triggerConfig = this.arg1;
                    EdgeTriggerPreviewView previewView = this.arg2;
                    CoroutineScope scope = panelManager.coroutineScope;
                    // A manager that has no coroutine scope gets no task and no error; the call
                    // just returns.
                    if (scope != null){
                        IoDispatcher2 dispatcher = DefaultDispatcher.instance;
                        CoroutineLauncher.launch(scope, IoDispatcherHolder.dispatcher, null, new EdgeTriggerTask(panelManager, triggerConfig, previewView, null, 3), 2);
                    }
                }
                return unit;

            case 2:
                if (AppHelper.isFeatureEnabled()) {
                    EdgePanelManager panelManager = this.owner;
                    EdgeTriggerConfig triggerConfig = this.arg1;
                    EdgeTriggerPreviewView previewView = this.arg2;
                    CoroutineScope scope = panelManager.coroutineScope;
                    if (scope != null){
                        IoDispatcher2 dispatcher = DefaultDispatcher.instance;
                        CoroutineLauncher.launch(scope, IoDispatcherHolder.dispatcher, null, new EdgeTriggerTask(panelManager, triggerConfig, previewView, null, 2), 2);
                    }
                }
                return unit;
            case 1: {
                EdgePanelManager panelManager = this.owner;
                EdgeTriggerConfig triggerConfig = this.arg1;
                EdgeTriggerPreviewView previewView = this.arg2;
                CoroutineScope scope = panelManager.coroutineScope;
                if (scope != null){
                    IoDispatcher2 dispatcher = DefaultDispatcher.instance;
                    CoroutineLauncher.launch(scope, IoDispatcherHolder.dispatcher, null, new EdgeTriggerTask(panelManager, triggerConfig, previewView, null, 1), 2);
                }
                return unit;
            }
            case 0: {
                EdgePanelManager panelManager = this.owner;
                EdgeTriggerConfig triggerConfig = this.arg1;
                EdgeTriggerPreviewView previewView = this.arg2;
                CoroutineScope scope = panelManager.coroutineScope;
                if (scope != null){
                    IoDispatcher2 dispatcher = DefaultDispatcher.instance;
                    CoroutineLauncher.launch(scope, IoDispatcherHolder.dispatcher, null, new EdgeTriggerTask(panelManager, triggerConfig, previewView, null, 0), 2);
                }
                return unit;
            }
            // Any index outside 0 to 3 lands here, so index 7 or -1 both launch the task with mode
            // 4 when the feature check passes.
            default:
                if (AppHelper.isFeatureEnabled()) {
                    EdgePanelManager panelManager = this.owner;
                    EdgeTriggerConfig triggerConfig = this.arg1;
                    EdgeTriggerPreviewView previewView = this.arg2;
                    CoroutineScope scope = panelManager.coroutineScope;
                    if (scope != null){
                        IoDispatcher2 dispatcher = DefaultDispatcher.instance;
                        CoroutineLauncher.launch(scope, IoDispatcherHolder.dispatcher, null, new EdgeTriggerTask(panelManager, triggerConfig, previewView, null, 4), 2);
                    }
                }
                return unit;
        }
    }
}

package unnamed;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine block of the trigger's two option switches, run by CoroutineLauncher.launch: kind 0
 * syncs the first switch (SwitchStateSyncCoroutine.kt syncFirstSwitch), any other kind the second.
 * invoke(scope, continuation) hands the continuation on, so the block suspends with the function.
 */
public final class SwitchStateSyncCoroutine implements Function2<Object, Object, Object> {
    public final ActivityButtonSettings settings;
    public final int kind;

    public SwitchStateSyncCoroutine(ActivityButtonSettings settings, Continuation completion, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kind == 0
                ? SwitchStateSyncCoroutineKt.syncFirstSwitch(settings, (Continuation) continuation)
                : SwitchStateSyncCoroutineKt.syncSecondSwitch(settings, (Continuation) continuation);
    }
}

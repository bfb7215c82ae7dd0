package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class MainThreadHelper {

    public static Thread mainThread;
    public static final Object lock = new Object();
    public static volatile Handler mainHandler;

    /**
     * Compose function. Its remembered slots are read in a fixed order, so every
     * rememberedValue/updateRememberedValue pair must keep its position across recompositions, or
     * slots get mismatched.
     */
    public static final void BeatIndicator(int durationMinutes, int repeatCount, Function1 onBeat, Function1 onTick, Function0 onReset, RepeatHost host, Object scopeProvider, Composer composer, int changed) {
        // Cut (C6, rule 407): the slow-jogging beat screen. Its only caller, PanelEffect, is outside the
        // build and no built code calls this; its body needed RepeatingTimerTask, InitialStateFactory,
        // SaveableStates, ScopeState, BeatIndicatorRestarter... which exist in no file.
    }

    public static final void BeatPanel(int duration, Function1 onBeat, Function0 onTick, TimerState timerState, Object scopeState, boolean schedulingEnabled, int currentBeat, Function0 onStep, RepeatHost host, Composer composer, int changed) {
        // Cut (C6, rule 407): called only by BeatIndicator (cut); needed BeatPanelContent, TopBarContent,
        // DialogUi, ScaffoldUi, FlagUpdateTask, BeatPanelRestarter..., in no file.
    }

    // animateFloat, animateValue and rememberAnimationState are Compose's infinite-transition
    // functions (same parameters, same "FloatAnimation" default label): they hand on to the served
    // androidx.compose.animation.core.InfiniteTransitionKt.
    public static final State animateFloat(InfiniteTransition transition, float from, float to, InfiniteRepeatableSpec spec, String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, from, to, spec, label, composer, changed, defaults);
    }

    public static final State animateValue(InfiniteTransition transition, Object from, Object to, TwoWayConverter converter, InfiniteRepeatableSpec spec, String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateValue(transition, from, to, converter, spec, label, composer, changed, defaults);
    }

    public static final InfiniteTransition rememberAnimationState(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    public static boolean isMainThread(Thread thread) {
        // The main looper's thread is cached on first use. Later calls compare by identity.
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        return thread == mainThread;
    }


    public static Handler getMainHandler() {
        // Double-checked locking. volatile makes threads that skip the lock see a fully
        // constructed Handler, and the second check stops a second Handler being created.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

}

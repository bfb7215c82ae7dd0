package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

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
    public static final void BeatIndicator(int durationMinutes, int repeatCount, Function1 onBeat, Function1 onTick, Function0 onReset, RepeatHost host, ScopeProvider2 scopeProvider, Composer composer, int changed) {
        composer.startRestartGroup(-1542672916);

        // Each parameter gets a 3-bit slot starting at bit 1. The lower value in a pair (2, 16,
        // 128…) means unchanged and the higher (4, 32, 256…) means changed.
        int dirty = changed | (composer.changedInt(durationMinutes) ? 4 : 2) | (composer.changedInt(repeatCount) ? 32 : 16) | (composer.changedInstance(onBeat) ? 256 : 128) | (composer.changedInstance(onTick) ? 2048 : 1024) | (composer.changedInstance(onReset) ? 16384 : 8192) | (composer.changedInstance(host) ? 131072 : 65536) | (composer.changedInstance(scopeProvider) ? 1048576 : 524288);

        int forceBit = dirty & 1;
        // If all seven parameters are unchanged, dirty holds 2+16+128+1024+8192+65536+524288 =
        // 599186. The mask then matches, the body is skipped, and bit 0 is clear.
        if (!composer.shouldExecute(forceBit, (dirty & 599187) != 599186)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            MutableState timerState = androidx.compose.runtime.d.a(host.timerStates, composer);
            MutableState scopeState = androidx.compose.runtime.d.a(scopeProvider.scopeStates, composer);

            // var currentBeat by rememberSaveable { ... }
            Object[] args = new Object[0];
            Object object = composer.rememberedValue();
            Object thisFn = ComposerEmpty.EMPTY;
            if (object == thisFn) {
                object = new InitialStateFactory(16);
                composer.updateRememberedValue(object);
            }
            MutableIntState mutableState = (MutableIntState) SaveableStates.rememberSaveable(args, null, (Function0) object, composer, 0, 6);

            // var schedulingEnabled by rememberSaveable { ... }
            Object[] args2 = new Object[0];
            Object object2 = composer.rememberedValue();
            if (object2 == thisFn) {
                object2 = new InitialStateFactory(17);
                composer.updateRememberedValue(object2);
            }
            Cell cell = (Cell) SaveableStates.rememberSaveable(args2, null, (Function0) object2, composer, 0, 6);

            // The host slot is compared again by instance only when the caller left it uncertain.
            // 131072 means the caller already marked it as changed.
            int hostBits = 0x70000 & dirty ^ 0x30000;
            // The timer task is rebuilt when durationMinutes, repeatCount, onBeat, host or either
            // saveable state changes. onTick, onReset and scopeProvider are not part of this key.
            boolean restartTimer = (dirty & 0x70) == 32 | (hostBits > 131072 && composer.changedInstance(host) || (dirty & 0x30000) == 131072) | composer.changed(mutableState) | (dirty & 0x380) == 256 | composer.changed(cell) | (dirty & 0xe) == 4;
            Object timerTask = composer.rememberedValue();
            if (restartTimer || timerTask == thisFn) {
                RepeatingTimerTask repeatingTimerTask = new RepeatingTimerTask(host, repeatCount, onBeat, durationMinutes, mutableState, cell, null);
                composer.updateRememberedValue(repeatingTimerTask);
                timerTask = repeatingTimerTask;
            }

            ComposeEffects.launchedEffect(composer, Unit.INSTANCE, (Function2) timerTask);

            TimerState timerState2 = (TimerState) timerState.getValue();
            ScopeState scopeState2 = (ScopeState) scopeState.getValue();
            boolean value = (Boolean) cell.getValue();
            int value2 = mutableState.getCurrentValue();

            // The button action is rebuilt when the timer state object or host changes.
            boolean changedAndNotNull = composer.changed(timerState) | (hostBits > 131072 && composer.changedInstance(host) || (dirty & 0x30000) == 131072);
            Object lambda = composer.rememberedValue();
            if (changedAndNotNull || lambda == thisFn) {
                MultiActionTask uc = new MultiActionTask(14, host, timerState);
                composer.updateRememberedValue(uc);
                lambda = uc;
            }

            Function0 function0 = (Function0) lambda;

            int shifted = dirty >> 6;
            // Re-packs dirty into BeatPanel's slot layout. repeatCount moves to slot 0, onTick and
            // onReset shift down by 6 bits, and host moves up to bits 25–27. 0x8001000 sets bits
            // 4096 and 134217728, so BeatPanel compares timerState and host by instance.
            BeatPanel(repeatCount, onTick, onReset, timerState2, scopeState2, value, value2, function0, host, composer, dirty >> 3 & 0xe | shifted & 0x70 | shifted & 0x380 | 0x8001000 | dirty << 9 & 0xe000000);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's original changed value, not dirty, so a restart
            // re-evaluates every parameter.
            scope.updateBlock = new BeatIndicatorRestarter(durationMinutes, repeatCount, onBeat, onTick, onReset, host, scopeProvider, changed);
        }
    }

    public static final void BeatPanel(int duration, Function1 onBeat, Function0 onTick, TimerState timerState, ScopeState scopeState, boolean schedulingEnabled, int currentBeat, Function0 onStep, RepeatHost host, Composer composer, int changed) {
        // Read once per composition. Both progress and the counter effect key use this snapshot.
        int c = timerState.remainingSeconds;
        composer.startRestartGroup(-549937115);

        int j;
        // A slot is computed here only when the caller left it at zero. Otherwise the caller's
        // bits are reused.
        if ((changed & 6) == 0) {
            j = (composer.changedInt(duration) ? 4 : 2) | changed;
        } else {
            j = changed;
        }
        if ((changed & 48) == 0) {
            j |= composer.changedInstance(onBeat) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            j |= composer.changedInstance(onTick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            j |= ((changed & 4096) == 0 ? composer.changed(timerState) : composer.changedInstance(timerState)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            j |= composer.changedInstance(scopeState) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            j |= composer.changedBoolean(schedulingEnabled) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            j |= composer.changedInt(currentBeat) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            j |= composer.changedInstance(onStep) ? 8388608 : 4194304;
        }
        int dirty = j;
        if ((changed & 100663296) == 0) {
            dirty |= ((134217728 & changed) == 0 ? composer.changed(host) : composer.changedInstance(host)) ? 67108864 : 33554432;
        }
        // Same skip rule as BeatIndicator, here covering nine parameter slots.
        if (!composer.shouldExecute(dirty & 1, (38347923 & dirty) != 38347922)) {
            composer.skipToGroupEnd();
        } else {
            Object thisFn2 = ComposerEmpty.EMPTY;

            Object effect = composer.rememberedValue();
            if (effect == thisFn2) {
                effect = new EffectCallback(18);
                composer.updateRememberedValue(effect);
            }
            Function1 startEffect = (Function1) effect;
            Unit unit = Unit.INSTANCE;
            ComposeEffects.disposableEffect(unit, startEffect, composer);

            // var visibility by remember { mutableStateOf(false) }
            Object visibility = composer.rememberedValue();
            if (visibility == thisFn2) {
                visibility = androidx.compose.runtime.d.i(Boolean.FALSE);
                composer.updateRememberedValue(visibility);
            }
            Cell cell = (Cell) visibility;

            // The two branches open groups with different keys. The single end(false) below closes
            // whichever one was opened, so both calls must stay paired.
            if ((Boolean) cell.getValue()) {
                composer.startReplaceGroup(2124384564);

                Object lambda = composer.rememberedValue();
                if (lambda == thisFn2) {
                    lambda = new BooleanStateSetter(cell, 14);
                    composer.updateRememberedValue(lambda);
                }
                DialogUi.alertDialog((Function0) lambda, ComposableLambdaFactory.create(58715384, new ComposeLambdaWrapper(host, onBeat, cell), composer), null, ComposableLambdaFactory.create(-641350986, new DialogButtonContent(cell, 0), composer), null, BeatDialogContent.title, BeatDialogContent.text, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
            } else {
                composer.startReplaceGroup(2118566205);
            }

            composer.end(false);

            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            Activity activity = (Activity) composer.consume(LocalActivity.key);

            // val flag = LocalFlag.current
            Boolean flag = (Boolean) composer.consume(LocalFlag.key);

            // var flagged by remember { mutableStateOf(flag) }
            Object flaggedValue = composer.rememberedValue();
            if (flaggedValue == thisFn2) {
                flaggedValue = androidx.compose.runtime.d.i(flag);
                composer.updateRememberedValue(flaggedValue);
            }
            Cell flagged = (Cell) flaggedValue;

            boolean flagged2 = (Boolean) flagged.getValue();

            // Once flagged becomes true, alpha fades from 0 to 1 and the offset slides from 35 to
            // 0, each over 500 ms.
            float f = flagged2 ? 1.0F : 0.0F;
            MutableState alphaAnim = FloatAnimations.animateFloatAsState(f, AnimationSpecs.tween(500, 0, null, 6), "", composer, 3120);

            float f2 = (Boolean) flagged.getValue() ? 0.0F : 35.0F;

            MutableState offsetAnim = FloatAnimations.animateValueAsState(f2, AnimationSpecs.tween(500, 0, null, 6), composer, 432, 8);

            // LaunchedEffect(true) { ... }
            Boolean trueFlag = Boolean.TRUE;
            Object flagTask = composer.rememberedValue();
            if (flagTask == thisFn2) {
                flagTask = new FlagUpdateTask(flagged, null, 1);
                composer.updateRememberedValue(flagTask);
            }
            ComposeEffects.launchedEffect(composer, trueFlag, (Function2) flagTask);

            Object value2 = AnalyticsParamUtils.parseValue(scopeState.param, composer);

            // Whole session length in seconds
            int totalSeconds = duration * 60;
            float progress = 0.0F;
            // A duration of 0 leaves progress at 0 instead of dividing by zero. Example: 5 minutes
            // gives 300 s, and with 120 s remaining progress is 0.6.
            if (totalSeconds > 0) {
                progress = (float) (totalSeconds - c) / totalSeconds;
            }
            // The scale flips between 0.9 and 1.0 on odd and even ticks, each over half a beat. At
            // 120 bpm that is 60000/120/2 = 250 ms. A beatsPerMinute of 0 throws
            // ArithmeticException.
            MutableState animation = FloatAnimations.animateFloatAsState((timerState.tickCount % 2 != 0 ? 0.9F : 1.0F), AnimationSpecs.tween(60000 / timerState.beatsPerMinute / 2, 0, null, 6), "imageScale", composer, 3072);

            Integer counter = c;
            // The counter task is rebuilt when timerState, totalSeconds or onTick changes. Keying
            // the effect on counter restarts it every time remainingSeconds changes.
            boolean startOrCounter = (((dirty & 7168) == 2048) || (((dirty & 4096) != 0) && composer.changedInstance(timerState))) | composer.changedInt(totalSeconds);
            boolean startOrInit = startOrCounter | ((dirty & 896) == 256);

            Object lambda9 = composer.rememberedValue();
            if (startOrInit || lambda9 == thisFn2) {
                MultiTaskCoroutine sc = new MultiTaskCoroutine(timerState, totalSeconds, onTick, null);
                composer.updateRememberedValue(sc);
                lambda9 = sc;
            }

            // LaunchedEffect(counter) { ... }
            ComposeEffects.launchedEffect(composer, counter, (Function2) lambda9);

            boolean activityChanged = composer.changedInstance(activity);
            Object lambda10 = composer.rememberedValue();
            if (activityChanged || lambda10 == thisFn2) {
                lambda10 = new CaseDispatchFunction(activity, 16);
                composer.updateRememberedValue(lambda10);
            }

            Function1 windowInsetController = (Function1) lambda10;
            // Keyed on Unit, so this effect runs once per entry into composition. A lambda rebuilt
            // later for a new activity does not re-run it.
            ComposeEffects.disposableEffect(unit, windowInsetController, composer);

            long color = ((ColorScheme) composer.consume(ColorSchemeFactory.LOCAL)).background;

            ScaffoldUi.scaffold(null, null, ComposableLambdaFactory.create(437288618, new TopBarContent(alphaAnim, offsetAnim, onStep, timerState, cell), composer), null, null, 0, color, 0L, null, ComposableLambdaFactory.create(-38897932, new BeatPanelContent(schedulingEnabled, timerState, progress, context, value2, animation, currentBeat), composer), composer, 805306752, 443);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BeatPanelRestarter(duration, onBeat, onTick, timerState, scopeState, schedulingEnabled, currentBeat, onStep, host, changed);
        }
    }

    public static final AnimatableState animateFloat(ExpandableState expandableState, float from, float to, Factory spec, String label, Composer composer, int changed, int defaults) {
        // Bit 8 of defaults means the label argument was omitted.
        String resolvedLabel = (defaults & 8) != 0 ? "FloatAnimation" : label;
        // Only the label slot is carried over (changed << 3, masked to bits 16–18). 0x81b8 leaves
        // just the high bit set in the spec slot, so animateValue always compares spec by
        // instance.
        return animateValue(expandableState, from, to, ValueConverters.FLOAT, spec, resolvedLabel, composer, 0x81b8 | changed << 3 & 0x70000, 0);
    }

    public static final AnimatableState animateValue(ExpandableState expandableState, Number num, Number number2, ValueConverter converter, Factory spec, String label, Composer composer, int changed, int defaults) {
        Object object = composer.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        // Created once. Later values of num and number2 reach the state only through the updater
        // below.
        if (object == empty) {
            AnimatableState animatableState = new AnimatableState(expandableState, num, number2, converter, spec);
            composer.updateRememberedValue(animatableState);
            object = animatableState;
        }

        AnimatableState animatableState2 = (AnimatableState) object;

        boolean changedSpec = (57344 & changed ^ 24576) > 16384 && composer.changedInstance(spec) || (changed & 24576) == 16384;
        Object object5 = composer.rememberedValue();
        // The updater is rebuilt only when spec changes, and it runs after every successful
        // composition as a side effect.
        if (changedSpec || object5 == empty) {
            AnimationUpdater effect = new AnimationUpdater(num, animatableState2, number2, spec, 1);
            composer.updateRememberedValue(effect);
            object5 = effect;
        }

        ComposeEffects.sideEffect((Function0) object5, composer);

        boolean changedState = composer.changedInstance(expandableState);
        Object object6 = composer.rememberedValue();
        if (changedState || object6 == empty) {
            StateBinding binding = new StateBinding(22, expandableState, animatableState2);
            composer.updateRememberedValue(binding);
            object6 = binding;
        }

        // Keyed on the animatable itself, so the binding is disposed and set up again only if that
        // instance changes.
        ComposeEffects.disposableEffect(animatableState2, (Function1) object6, composer);
        return animatableState2;
    }

    public static final ExpandableState rememberAnimationState(String label, Composer composer, int changed) {
        Object object = composer.rememberedValue();
        if (object == ComposerEmpty.EMPTY) {
            object = new ExpandableState();
            composer.updateRememberedValue(object);
        }

        ExpandableState expandableState = (ExpandableState) object;
        // Runs on every composition, not only when the state is first created.
        expandableState.RenderContent(0, composer);

        return expandableState;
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

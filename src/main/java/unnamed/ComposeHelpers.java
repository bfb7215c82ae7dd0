package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers {
    public static volatile CachedEntry cachedProvider;
    public static volatile CachedEntry cachedValue;
    public static final Object lock = new Object();

    /**
     * In dirty, bits 1-2 describe iconResId (4 when e reports true, else 2) and bits 4-5 describe
     * modifier (32 when g reports true, else 16). The bits of userId are merged in.
     */
    public static final void drawIcon(int iconResId, int userId, Composer composer,
                                      Modifier2 modifier) {
        composer.Z(1076816102);
        int changedBit = 16;
        int dirty = composer.e(iconResId) ? 4 : 2;
        dirty |= userId;
        if (composer.g(modifier)) {
            changedBit = 32;
        }
        dirty |= changedBit;
        // (dirty & 19) equals 18 only when bit 0 is clear and both arguments carry the low flag.
        // For example, 2 | 16 = 18 gives false, while 2 | 32 = 34 gives 34 & 19 = 2 and so true.
        if (composer.P(dirty & 1, (dirty & 19) != 18)) {
            Modifier2 fillModifier = androidx.compose.foundation.layout.b.c(modifier, 1.0f);
            RoundedShape cardShape = RoundedShapes.of(24.0f);
            ElevationSpec elevation = CardStyle.elevation(0.0f);
            CardLayout.card(fillModifier, cardShape, CardStyle.colors(ColorPalette.withAlpha(0.5f, ((ColorScheme) composer.k(ColorSchemeFactory.localScheme)).r), composer), elevation, null, ComposableLambdaFactory.create(1992921268, new IconContent(iconResId, 1), composer), composer, 0x30000, 16);
        }
        else {
            composer.S();
        }

        // The object placed in d captures the same arguments this call received.
        RecomposeScope scope = composer.t();
        if (scope != null) {
            scope.d = new DrawIconRestart(iconResId, userId, modifier);
        }
    }

    public static final void showDialog(Function0 onDismiss, Composer composer, int userId) {
        // A null onDismiss throws NullPointerException before anything reaches the composer.
        onDismiss.getClass();
        composer.Z(-1033143957);
        // The caller shown here passes 6, and 6 & 3 = 2, so the second argument is false for that
        // call.
        if (composer.P(userId & 1, (userId & 3) != 2)) {
            AlertDialogs.show(onDismiss, ComposableLambdaFactory.create(-408603101, new DialogLambda(onDismiss, 6, ((byte) 0)), composer), null, ComposableLambdaFactory.create(-741246239, new DialogLambda(onDismiss, 7, ((byte) 0)), composer), null, DialogTexts.title, DialogTexts.message, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        }
        else {
            composer.S();
        }

        RecomposeScope scope = composer.t();
        if (scope != null) {
            scope.d = new DialogLambda(userId, onDismiss);
        }
    }

    public static final void showProAppHint(Modifier2 modifier, Composer composer, int userId) {
        composer.Z(-1383576945);
        int dirty = composer.g(modifier) ? 4 : 2;
        dirty |= userId;
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            Object dialogSlot = composer.M();
            ComposerEmpty empty = ComposerConstants.EMPTY;
            // Each slot value is built only when the value read back equals EMPTY, so later passes
            // reuse the same state, scheduler and tracker objects instead of resetting them.
            if (dialogSlot == empty) {
                dialogSlot = androidx.compose.runtime.d.i(Boolean.FALSE);
                composer.i0(dialogSlot);
            }

            MutableState showDialogState = (MutableState) dialogSlot;
            AnimatableState pulse = MainThreadHelper.animateFloat(MainThreadHelper.rememberAnimationState("pulse", composer, 0), 1.0f, 1.1f, AnimationSpecs.repeated(AnimationSpecs.timed(1000, 0, null, 6), 4), "pulseScale", composer, 29112, 0);
            Object schedulerSlot = composer.M();
            if (schedulerSlot == empty) {
                schedulerSlot = new Scheduler();
                composer.i0(schedulerSlot);
            }

            Scheduler scheduler = (Scheduler) schedulerSlot;
            Object pressedSlot = composer.M();
            if (pressedSlot == empty) {
                pressedSlot = androidx.compose.runtime.d.i(Boolean.FALSE);
                composer.i0(pressedSlot);
            }

            MutableState pressedState = (MutableState) pressedSlot;
            Object trackerSlot = composer.M();
            if (trackerSlot == empty) {
                trackerSlot = new PressTracker(scheduler, pressedState, null, 1);
                composer.i0(trackerSlot);
            }

            ComposeEffects.launchEffect(composer, scheduler, (Function2) trackerSlot);
            ObservedState clickScale = Animations.animateFloat(((Boolean) pressedState.getValue()).booleanValue() ? 0.9f : 1.0f, AnimationSpecs.timed(100, 0, null, 6), "clickScale", composer, 3120);
            float pulseValue = ((Number) pulse.getValue()).floatValue();
            // The scale is click scale times pulse. It runs from 1.0 to 1.1 while not pressed and
            // 0.9 times that while pressed; at the pulse peak that is 0.9 x 1.1 = 0.99.
            float scale = ((Number) clickScale.getValue()).floatValue() * pulseValue;
            PainterRef painter = Painters.resource(DrawableIds.ic_slow_jogging_round, 0, composer);
            Modifier2 scaledModifier = ScaleModifiers.scale(androidx.compose.foundation.layout.b.l(modifier, 55.0f), scale);
            Object openSlot = composer.M();
            if (openSlot == empty) {
                // The setter built with 11 is the icon's click action and the one built with 10 is
                // the dialog's dismiss action. Both act on showDialogState.
                openSlot = new BooleanStateSetter(showDialogState, 11);
                composer.i0(openSlot);
            }

            IconPainter.draw(painter, "Pro App Hint", androidx.compose.foundation.a.d(scaledModifier, scheduler, null, false, null, (Function0) openSlot, 28), null, null, 0.0f, null, composer, 48, 120);
            // The dialog is composed only while showDialogState holds true. Each branch passes its
            // own constant to X before the shared p(false).
            if ((Boolean) showDialogState.getValue()) {
                composer.X(661781843);
                Object closeSlot = composer.M();
                if (closeSlot == empty) {
                    closeSlot = new BooleanStateSetter(showDialogState, 10);
                    composer.i0(closeSlot);
                }

                ComposeHelpers.showDialog((Function0) closeSlot, composer, 6);
            }
            else {
                composer.X(648309491);
            }

            composer.p(false);
        }
        else {
            composer.S();
        }

        RecomposeScope scope = composer.t();
        if (scope != null) {
            scope.d = new HintRestart(userId, 2, modifier);
        }
    }

    public static final void bindState(ScopeProvider2 provider, Function0 onAction, Composer composer,
                                       int userId) {
        onAction.getClass();
        composer.Z(-1374223745);
        int changedBit = 16;
        int dirty = composer.i(provider) ? 4 : 2;
        dirty |= userId;
        if (composer.i(onAction)) {
            changedBit = 32;
        }

        dirty |= changedBit;
        // Same layout as drawIcon: provider in bits 1-2 (4 when i reports true), onAction in bits
        // 4-5. Equal to 18 only when bit 0 is clear and both carry the low flag.
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            composer.U();
            // When bit 0 of userId is set and A returns false, S runs before q. renderContent does
            // the same.
            if ((userId & 1) != 0 && !composer.A()) {
                composer.S();
            }

            composer.q();
            ObservedState state = androidx.compose.runtime.d.a(provider.uiState, composer);
            Object extra = AnalyticsParamUtils.parseValue(((ScreenState) state.getValue()).payload, composer);
            // Only onAction's bits (dirty & 0x70) are passed on. The data and extra bits arrive as
            // zero, so renderContent works those out itself. For example, a passed 16 makes 16 &
            // 0x30 nonzero and skips its own onAction check.
            ComposeHelpers.renderContent((ScreenState) state.getValue(), onAction, extra, composer, dirty & 0x70);
        }
        else {
            composer.S();
        }

        RecomposeScope scope = composer.t();
        if (scope != null) {
            scope.d = new DispatchLambda(provider, onAction, userId, 6);
        }
    }

    public static final void renderContent(ScreenState data, Function0 onAction, Object extra, Composer composer,
                                           int userId) {
        data.getClass();
        onAction.getClass();
        composer.Z(564927434);
        int dirty;
        // Bits for a parameter are computed here only when the caller left them zero: data in 0x6,
        // onAction in 0x30, extra in 0x180.
        if ((userId & 6) == 0) {
            dirty = (composer.i(data) ? 4 : 2) | userId;
        }
        else {
            dirty = userId;
        }

        if ((userId & 0x30) == 0) {
            dirty |= (composer.i(onAction) ? 32 : 16);
        }

        if ((userId & 0x180) == 0) {
            dirty |= (composer.i(extra) ? 0x100 : 0x80);
        }

        // 0x93 keeps bit 0 and the low flag of each parameter. The result equals 146 (2 | 16 |
        // 128) only when bit 0 is clear and all three parameters carry the low flag.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            composer.U();
            if ((userId & 1) != 0 && !composer.A()) {
                composer.S();
            }

            composer.q();
            Object disposeSlot = composer.M();
            ComposerEmpty empty = ComposerConstants.EMPTY;
            if (disposeSlot == empty) {
                disposeSlot = new DisposeCallback(17);
                composer.i0(disposeSlot);
            }

            Function1 onDispose = (Function1) disposeSlot;
            ComposeEffects.disposableEffect(Unit.INSTANCE, onDispose, composer);
            Activity activity = (Activity) composer.k(ActivityLocals.localActivity);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Boolean initialVisible = (Boolean) composer.k(LocalFlag.local);
            // Throws NullPointerException if LocalFlag.local provides null, because that value
            // seeds visibleState.
            initialVisible.getClass();
            Object visibleSlot = composer.M();
            if (visibleSlot == empty) {
                visibleSlot = androidx.compose.runtime.d.i(initialVisible);
                composer.i0(visibleSlot);
            }

            MutableState visibleState = (MutableState) visibleSlot;
            // All three animations head for their end values only while visibleState is true: the
            // fades go from 0 to 1 and the slide goes from 35 to 0.
            ObservedState fadeIn = Animations.animateFloat((((Boolean) visibleState.getValue()).booleanValue() ? 1.0f : 0.0f), AnimationSpecs.timed(500, 0, null, 6), "", composer, 3120);
            ObservedState delayedFadeIn = Animations.animateFloat((((Boolean) visibleState.getValue()).booleanValue() ? 1.0f : 0.0f), AnimationSpecs.timed(500, 300, null, 4), "", composer, 3120);
            ObservedState slideOffset = Animations.animateOffset((((Boolean) visibleState.getValue()).booleanValue() ? 0.0f : 35.0f), AnimationSpecs.timed(500, 0, null, 6), composer, 432, 8);
            // The key is a constant, so it never differs between passes. revealSlot is built once,
            // like the other slots.
            Boolean effectKey = Boolean.TRUE;
            Object revealSlot = composer.M();
            if (revealSlot == empty) {
                revealSlot = new RevealEffect(visibleState, null, 0);
                composer.i0(revealSlot);
            }

            ComposeEffects.launchEffect(composer, effectKey, (Function2) revealSlot);
            long background = ((ColorScheme) composer.k(ColorSchemeFactory.localScheme)).n;
            ScreenScaffold.scaffold(null, null, ComposableLambdaFactory.create(382266405, new ButtonPairContent(fadeIn, slideOffset, activity, onAction), composer), null, null, 0, background, 0L, null, ComposableLambdaFactory.create(574867867, new LoadingScreenContent(context, extra, data, fadeIn, slideOffset, delayedFadeIn), composer), composer, 805306752, 443);
        }
        else {
            composer.S();
        }

        RecomposeScope scope = composer.t();
        if (scope != null) {
            scope.d = new RenderRestart(userId, 3, data, onAction, extra);
        }
    }

    /**
     * Returns 0 unless the line is ellipsized, left-to-right (direction 1) and starts left of 0.
     * For example, width 100, lineLeft -20, ellipsis at x 50 and an ellipsis 10 wide give 70, then
     * 80, then 100 - 80 + 20 = 40.
     */
    public static final float getEllipsisStartOffset(Layout layout, int lineNumber, Paint textPaint) {
        float lineLeft = layout.getLineLeft(lineNumber);
        DirectionHeuristic textDirectionHeuristic = DirectionHeuristics.DEFAULT;
        if (layout.getEllipsisCount(lineNumber) > 0 && layout.getParagraphDirection(lineNumber) == 1 && lineLeft < 0.0f) {
            int lineStart = layout.getLineStart(lineNumber);
            float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineNumber) + lineStart) - lineLeft;
            float ellipsisEnd = textPaint.measureText("\u2026") + ellipsisStart;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(lineNumber);
            // Alignments that map to 1 in the switch table use centeredOffset. A null alignment
            // maps to -1 and takes the general path.
            if ((paragraphAlignment == null ? -1 : AlignmentWhenMappings.$EnumSwitchMapping$0[paragraphAlignment.ordinal()]) == 1) {
                float abs = Math.abs(lineLeft);
                return MathHelpers.centeredOffset(layout.getWidth(), ellipsisEnd, 2.0f, abs);
            }
            float abs = Math.abs(lineLeft);
            return layout.getWidth() - ellipsisEnd + abs;
        }
        return 0.0f;
    }

    /**
     * Returns 0 unless the line is ellipsized, right-to-left (direction -1) and ends past the
     * layout width. For example, width 100, lineRight 120, ellipsis at x 90 and an ellipsis 10
     * wide give 40. The general path then gives -20 - 60 = -80, and mapping 1 gives -20 - 30 =
     * -50.
     */
    public static final float getEllipsisEndOffset(Layout layout, int lineNumber, Paint textPaint) {
        DirectionHeuristic textDirectionHeuristic = DirectionHeuristics.DEFAULT;
        if (layout.getEllipsisCount(lineNumber) > 0) {
            int paragraphDirection = layout.getParagraphDirection(lineNumber);
            int noMapping = -1;
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(lineNumber)) {
                int lineStart = layout.getLineStart(lineNumber);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineNumber) + lineStart);
                float lineRight = layout.getLineRight(lineNumber) - primaryHorizontal;
                float ellipsisWidth = textPaint.measureText("\u2026") + lineRight;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(lineNumber);
                float rightGap;
                float target;
                if ((paragraphAlignment != null ? AlignmentWhenMappings.$EnumSwitchMapping$0[paragraphAlignment.ordinal()] : noMapping) == 1) {
                    rightGap = layout.getWidth() - layout.getLineRight(lineNumber);
                    target = (layout.getWidth() - ellipsisWidth) / 2.0f;
                } else {
                    rightGap = layout.getWidth() - layout.getLineRight(lineNumber);
                    target = layout.getWidth() - ellipsisWidth;
                }
                return rightGap - target;
            }
        }
        return 0.0f;
    }

    /**
     * Returns only once no other thread holds lock. The lock is held for no work.
     */
    public static void awaitLock() {
        synchronized(lock) {
            return;
        }
    }
}

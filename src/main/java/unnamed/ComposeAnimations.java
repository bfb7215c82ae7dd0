/*
 * Defines a composable container for a clickable surface. AnimatedContainer resolves a default
 * modifier, shape and colors, and remembers an AnimatedState, a Scheduler and a Tracker keyed on
 * the Scheduler. It also remembers two suspend lambdas keyed on those objects and launches them as
 * effects. It then renders through ContainerSupport.render, using a level read from the tracker's
 * current transition spec. A restart block captures every argument so the composer can rerun this
 * function by itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposeAnimations {
    static {
        // Builds the enter and exit transitions; the results are not kept.
        ColorFilter filter = ActionFactory.defaultFilter;
        ColorFilter secondaryFilter = ActionFactory.secondaryFilter;
        Color secondaryColor = ActionFactory.secondaryColor;
        ColorFilter primaryFilter = ActionFactory.primaryFilter;
        Easing standardEasing = Easings.standard;
        EnterAnimation enter = Fade.enter(TweenSpecs.create(100, 0, standardEasing, 2), 2);
        Easing decelerateEasing = Easings.decelerate;
        TweenConfig enterSpec = TweenSpecs.create(500, 0, decelerateEasing, 2);
        Color currentColor = ActionFactory.currentColor;
        Placements enterPlacement = Placements.enter;
        enter.combine(Fade.enterFrom(ObjectsUtil.areEqual(currentColor, currentColor) ? primaryFilter
                : ObjectsUtil.areEqual(currentColor, secondaryColor) ? secondaryFilter : filter,
                enterSpec, new TransitionParams(enterPlacement, 1)));
        ExitAnimation exit = Fade.exit(new TweenConfig(200, 100, standardEasing), 2);
        TweenConfig exitSpec = TweenSpecs.create(500, 0, decelerateEasing, 2);
        Placements exitPlacement = Placements.exit;
        // Picks the exit filter by the same rule the enter transition applied inline, replacing
        // the default filter before it is used.
        if (ObjectsUtil.areEqual(currentColor, currentColor)) {
            filter = primaryFilter;
        } else if (ObjectsUtil.areEqual(currentColor, secondaryColor)) {
            filter = secondaryFilter;
        }
        exit.combine(Fade.exitTo(filter, exitSpec, new TransitionParams(exitPlacement, 0)));
    }

    /**
     * The parameters after content are composer bookkeeping: $changed0 carries the caller's
     * per-argument change bits, and $default marks omitted arguments, where bit 2 means modifier
     * was left out.
     */
    public static final void AnimatedContainer(
        Function0 onClick,
        CoroutineContextLike modifier,
        Scope shape,
        long containerColor,
        long contentColor,
        AnimatedState animationState,
        ComposableLambdaImpl content,
        Composer $composer,
        int $changed0,
        int $default
    ) {
        // Opens a restartable group that both branches below close through endRestartGroup.
        $composer.startRestartGroup(-731723913);
        // Bit flags record which arguments changed since the last composition.
        int $dirty = $changed0;

        // Each argument owns a slot in $dirty. The low bit of a slot means "same" and the next bit
        // means "changed". When the caller supplied no state for onClick, the composer is asked,
        // and 4 or 2 is set accordingly.
        if (($changed0 & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        // An omitted modifier gets both bits of its slot (48), so it never forces the body to run.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed0 & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        // The shape, color and animationState slots are not compared; each gets its "same" bit
        // (128, 1024, 8192, 65536) whenever the caller left it unset.
        if (($changed0 & 384) == 0) {
            $dirty |= 128;
        }
        if (($changed0 & 3072) == 0) {
            $dirty |= 1024;
        }
        if (($changed0 & 24576) == 0) {
            $dirty |= 8192;
        }
        if (($changed0 & 196608) == 0) {
            $dirty |= 65536;
        }
        // Marks both bits of the next slot unconditionally, before content's slot is checked.
        $dirty |= 0x180000;
        if (($changed0 & 12582912) == 0) {
            $dirty |= $composer.changedInstance(content)
                ? 8388608
                : 4194304;
        }
        // The mask keeps bit 0 plus the low bit of every slot, and 4793490 is the sum of those low
        // bits (2+16+128+1024+8192+65536+524288+4194304). So the body is skipped only when every
        // slot reads "same", bit 0 is clear, and the composer allows skipping.
        if (($dirty & 4793491) != 4793490 || !$composer.getSkipping()) {
            $composer.startDefaults();
            // When bit 0 of $changed0 is set and the defaults are still valid, the previous
            // default values are kept. In both branches, clearing 0x7ff80 wipes bits 7 to 18, the
            // shape, color and animationState slots.
            if (($changed0 & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();

                $dirty &= ~0x7ff80;
            } else {
                // Only modifier respects its $default bit. Shape, both colors and animationState
                // are replaced here on every pass that computes defaults.
                if (($default & 2) != 0) {
                    modifier = DefaultModifiers.empty;
                }
                shape = SpecResolver.resolve(6, $composer);
                containerColor = ColorSchemeFactory.colorFor(27, $composer);
                contentColor = ColorSchemeFactory.contentColorFor(containerColor, $composer);
                // TypeCodec.EMPTY marks a slot that has never been written. So the AnimatedState
                // is created once and reused on later compositions. Remembered slots are read in
                // call order, so these reads must keep the same sequence every time.
                Object rememberedAnimationState = $composer.rememberedValue();
                if (rememberedAnimationState == TypeCodec.EMPTY) {
                    rememberedAnimationState = new AnimatedState();
                    $composer.updateRememberedValue(rememberedAnimationState);
                }
                animationState = (AnimatedState) rememberedAnimationState;
                $dirty &= ~0x7ff80;
            }
            $composer.endDefaults();
            // The replace group wraps only the Scheduler lookup and is closed with endGroup before
            // the next remembered value is read.
            $composer.startReplaceGroup(519755085);
            Object local = $composer.rememberedValue();
            EmptyMarker empty = TypeCodec.EMPTY;
            if (local == empty) {
                local = new Scheduler();
                $composer.updateRememberedValue(local);
            }
            final Scheduler stateManager = (Scheduler) local;
            $composer.endGroup(false);
            final CoroutineContextLike animatedModifier =
                ModifierUtils.withProperties(modifier, false, Placements.semantics);
            boolean stateManagerChanged = $composer.changed(stateManager);
            Object localization = $composer.rememberedValue();
            // The Tracker is rebuilt whenever the composer reports the Scheduler as changed, so
            // both effects below see a matching pair.
            if (stateManagerChanged || localization == empty) {
                localization = new Tracker();
                $composer.updateRememberedValue(localization);
            }
            final Tracker engine = (Tracker) localization;
            boolean engineChanged = $composer.changedInstance(engine) | $composer.changed(animationState);
            Object localizationState = $composer.rememberedValue();
            // This effect lambda is rebuilt when either the tracker instance or animationState
            // changes, so it never holds stale references.
            if (engineChanged || localizationState == empty) {
                localizationState = new EdgePanelSuspendLambda(
                    engine,
                    animationState,
                    null,
                    27
                );
                $composer.updateRememberedValue(localizationState);
            }
            final Function2 localizer = (Function2) localizationState;
            ComposeEffects.launchedEffect(
                $composer,
                animationState,
                localizer
            );
            boolean stateChanged = $composer.changed(stateManager) | $composer.changedInstance(engine);
            Object loadingState = $composer.rememberedValue();
            if (stateChanged || loadingState == empty) {
                loadingState = new StateSuspendLambda(
                    stateManager,
                    engine,
                    null,
                    20);
                $composer.updateRememberedValue(loadingState);
            }
            final Function2 stateUpdater = (Function2) loadingState;
            ComposeEffects.launchedEffect($composer, stateManager,
                stateUpdater
            );
            // The level comes from the value cell inside engine.transition.current. Masking $dirty
            // with 14 forwards only the change bits of onClick's slot to the render call.
            ContainerSupport.render(onClick,
                 animatedModifier,
                false,
                 shape,
                 containerColor,
                 contentColor,
                 ((Spec) ((MutableCell) engine.transition.current.holder).getValue()).level, null,
                stateManager,
                ComposableLambdas.lambda(1249316354, new ContentWrapper(contentColor, content, 1), $composer),
                $composer, ($dirty & 14), 260);
        } else {
            $composer.skipToGroupEnd();
        }

        // A null result means there is nothing to restart. Otherwise the block replays this
        // function with the captured arguments and the original $changed0 and $default.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeInvoker(
                onClick, modifier, shape, containerColor, contentColor, animationState,
                content,
                $changed0,
                $default
            );
        }
    }
}

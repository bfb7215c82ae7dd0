package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable renderers. Each parameter has a 3-bit slot in the changed/dirty flags, starting at
 * bit 1. Within a slot, pattern 0x2 means the value is the same as last time and 0x4 means it
 * changed. Bit 0 forces the body to run.
 */
public abstract class ComposeScreens {

    /**
     * Renders a vertical lazy list. The flags are rebuilt to the same layout for
     * LazyListRestarter, so adding or reordering parameters means updating every mask below.
     */
    public static final void renderLazyList(
                    CoroutineContextLike coroutineContext,
                    LazyListStateHolder state,
                    ContentPadding contentPadding,
                    TextSelectionState selectionState,
                    boolean reverseLayout,
                    FocusRequesterState focusRequester,
                    ItemArrangement flingBehavior,
                    TextStyleHolder textStyle,
                    Function1 content,
                    UiComposer composer,
                    int changed,
                    int changed1) {
        // The group key is fixed and must pair with endRestartGroup below on both branches.
        composer.startRestartGroup(924924659);

        int dirty;
        // A zero slot means the caller gave no answer, so the value is compared against the
        // previous composition here.
        if ((changed & 0x6) == 0) {
            dirty = (composer.changed(coroutineContext) ? 0x4 : 0x2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 0x20 : 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 0x100 : 0x80;
        }
        int unchangedFlag = 1024;
        if ((changed & 0xc00) == 0) {
            // These two slots hold the constants false and true rather than parameters.
            dirty |= composer.changedBoolean(false) ? 0x800 : 0x400;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(true) ? 0x4000 : 0x2000;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(selectionState) ? 0x20000 : 0x10000;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(reverseLayout) ? 0x100000 : 0x80000;
        }
        // Slot 0xe000000 gets both bits set without any comparison. Its 0x2000000 bit then always
        // matches the skip pattern, so this slot never forces the body to run.
        int dirtyWithFocus = ((changed & 0xc00000) == 0
                ? dirty | (composer.changed(focusRequester) ? 0x800000 : 0x400000)
                : dirty) | 0x6000000;
        int dirtyFull = (changed & 0x30000000) == 0
                ? dirtyWithFocus | (composer.changed(flingBehavior) ? 0x20000000 : 0x10000000)
                : dirtyWithFocus;
        // 0x1b0 sets both bits in the second and third slots of dirty1, so they likewise never
        // force the body to run.
        int dirty1 = ((changed1 & 0x6) == 0 ? changed1 | (composer.changed(textStyle) ? 0x4 : 0x2) : changed1) | 0x1b0;
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(content) ? 0x800 : unchangedFlag;
        }

        // The body is skipped only when every checked slot reads "same" and bit 0 is clear. For
        // example, dirtyFull & 0x12492493 must equal 0x12492492 (306783378), and dirty1 & 0x493
        // must equal 0x492 (1170).
        if (composer.shouldExecute(dirtyFull & 1,
                (dirtyFull & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // Moves the state slot (0x70) down into the first slot position (0xe), so the checks
            // below can test it with 6 and 4.
            int stateBits = dirtyFull >> 3 & 0xe;
            int providerBits = dirty1 >> 6 & 0x70 | stateBits;
            WritableState latestContent = androidx.compose.runtime.d.j(content, composer);
            // State is compared only when its slot holds no settled answer. A slot pattern of 4
            // already means it changed.
            int providerInvalid = (providerBits & 0xe ^ 6) > 4 && composer.changed(state)
                    || (providerBits & 6) == 4 ? 1 : 0;
            Object providerSlot = composer.rememberedValue();
            EmptyMarker empty = Markers.empty;
            if (providerInvalid != 0 || providerSlot == empty) {
                ItemScope itemScope = new ItemScope();
                itemScope.maxWidthState = androidx.compose.runtime.d.f(Integer.MAX_VALUE);
                itemScope.maxHeightState = androidx.compose.runtime.d.f(Integer.MAX_VALUE);
                Class<ReadableState> stateClass = ReadableState.class;
                EqualityPolicy policy = EqualityPolicy.structural;
                DerivedState contentState = androidx.compose.runtime.d.c(policy, new StateLambda(latestContent, 4));
                DerivedState providerState = androidx.compose.runtime.d.c(policy,
                        new DerivedLambda(contentState, state, itemScope, 4));
                providerSlot = new PropertyRef(0, 2, stateClass, providerState, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(providerSlot);
            }
            ItemProviderSource itemProvider = (ItemProviderSource) providerSlot;

            int shifted = dirtyFull >> 9;
            int semanticBits = shifted & 0x70 | stateBits;
            int semanticInvalid = ((semanticBits & 0xe ^ 6) > 4 && composer.changed(state)
                    || (semanticBits & 6) == 4 ? 1 : 0)
                    | ((semanticBits & 0x70 ^ 0x30) > 32 && composer.changedBoolean(true)
                    || (semanticBits & 0x30) == 32 ? 1 : 0);
            // Every rememberedValue call takes the next slot. These remember blocks must run in
            // the same order on every composition, or a slot would be read as the wrong type.
            Object semanticSlot = composer.rememberedValue();
            if (semanticInvalid != 0 || semanticSlot == empty) {
                semanticSlot = new ListLayoutSemanticState(state);
                composer.updateRememberedValue(semanticSlot);
            }
            LayoutSemanticState semanticState = (LayoutSemanticState) semanticSlot;

            // The scope has no inputs, so it is created once for the life of this group.
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposeScopes.createScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;

            GraphicsContextHandle graphicsContext = (GraphicsContextHandle) composer.consume(UiLocals.graphicsContext);
            LayoutSupport stickyPlacement;
            // Sticky placement is off while scroll capture is in progress. Because stickyPlacement
            // is compared below, toggling it rebuilds the measure policy.
            if (!(Boolean) composer.consume(UiLocals.scrollCaptureInProgress)) {
                stickyPlacement = DefaultStickyPlacement.instance;
            } else {
                stickyPlacement = null;
            }

            // Repacks the slots from dirtyFull and dirty1 into one word laid out for the change
            // checks that follow.
            int shifted1 = dirty1 << 18;
            int policyBits = dirtyFull & 0xfff0 | shifted & 0x70000 | shifted & 0x380000 | shifted1 & 0x1c00000
                    | shifted1 & 0xe000000 | dirty1 << 27 & 0x70000000;
            boolean stateChanged = (policyBits & 0x70 ^ 0x30) > 32 && composer.changed(state)
                    || (policyBits & 0x30) == 32;
            boolean layoutChanged = ((policyBits & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding)
                    || (policyBits & 0x180) == 256) | stateChanged
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(false)
                    || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.changedBoolean(true)
                    || (policyBits & 0x6000) == 16384)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(flingBehavior)
                    || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(null));
            // graphicsContext and stickyPlacement have no flag slot, so they are always compared.
            boolean policyInvalid = ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(null))
                    | layoutChanged
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(textStyle)
                    || (policyBits & 0x30000000) == 536870912)
                    | composer.changed(graphicsContext) | composer.changed(stickyPlacement);
            Object policySlot = composer.rememberedValue();
            Object measurePolicySlot;
            if (!policyInvalid && policySlot != empty) {
                measurePolicySlot = policySlot;
            } else {
                measurePolicySlot = new ListMeasurePolicy(state, contentPadding, itemProvider, textStyle, scope,
                        graphicsContext, stickyPlacement, flingBehavior);
                composer.updateRememberedValue(measurePolicySlot);
            }
            Function2 measurePolicy = (Function2) measurePolicySlot;

            ScrollAxis orientation = ScrollAxis.Vertical;
            CoroutineContextLike beyondBoundsModifier;
            // Each branch uses its own replace-group key. Switching reverseLayout therefore keeps
            // the two slot layouts apart and drops the other branch's remembered
            // BeyondBoundsState.
            if (reverseLayout) {
                composer.startReplaceGroup(-1513147781);
                int boundsBits = dirtyFull >> 21 & 0x70 | stateBits;
                int boundsInvalid = ((boundsBits & 0xe ^ 6) > 4 && composer.changed(state)
                        || (boundsBits & 6) == 4 ? 1 : 0)
                        | ((boundsBits & 0x70 ^ 0x30) <= 32 || !composer.changedInt(0) ? 0 : 1);
                Object boundsSlot = composer.rememberedValue();
                if (boundsInvalid != 0 || boundsSlot == empty) {
                    boundsSlot = new BeyondBoundsState(state);
                    composer.updateRememberedValue(boundsSlot);
                }
                beyondBoundsModifier = androidx.compose.foundation.lazy.layout.b.d((BeyondBoundsState) boundsSlot,
                        state.beyondBoundsInfo, orientation);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1512720880);
                composer.endGroup(false);
                beyondBoundsModifier = BaseModifier.empty;
            }

            // Modifiers apply in the order they are chained. The remeasure and layout modifiers
            // come first, and the placement animator comes last.
            LazyLayouts.lazyLayout(itemProvider,
                    androidx.compose.foundation.a.j(androidx.compose.foundation.lazy.layout.b.e(
                            coroutineContext.then(state.remeasureModifier).then(state.layoutModifier), itemProvider,
                            semanticState, orientation, reverseLayout)
                            .then(beyondBoundsModifier).then(state.placementAnimator.modifier),
                            state, orientation, reverseLayout, selectionState, state.interactionSource, false,
                            focusRequester),
                    state.prefetchState, measurePolicy, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        // A null restart scope means nothing needs restarting. Otherwise the restarter reruns this
        // function with the original arguments and flags.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LazyListRestarter(coroutineContext, state, contentPadding, selectionState,
                    reverseLayout, focusRequester, flingBehavior, textStyle, content, changed, changed1);
        }
    }

    public static final void renderViewModelScreen(
                    TodoViewModel viewModel,
                    boolean previewMode,
                    UiComposer composer,
                    int changed) {
        composer.startRestartGroup(-1689002329);

        // Both parameter slots are forced to "same" (0x12). The condition below is therefore true
        // only when bit 0 of changed is set.
        int flags = changed | 0x12;
        TodoViewModel model;
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 0x12)) {
            composer.startDefaults();
            // On this path the given viewModel and previewMode are kept, and defaults are not
            // recomputed.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                model = viewModel;
            } else {
                composer.startReplaceableGroup(1890788296);
                StoreOwner localOwner = LocalStoreOwner.current(composer);
                if (localOwner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ModelFactory factory = ModelFactories.defaultFactory(localOwner, composer);
                composer.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them on, and other owners get
                // EmptyExtras.
                ModelExtras creationExtras = localOwner instanceof HasDefaultExtras
                        ? ((HasDefaultExtras) localOwner).getDefaultViewModelCreationExtras()
                        : EmptyExtras.instance;
                ModelBase viewModelInstance = ModelProvision.obtain(TodoViewModel.class, localOwner, factory,
                        creationExtras, composer);
                composer.endGroup(false);
                composer.endGroup(false);
                model = (TodoViewModel) viewModelInstance;
                // When defaults are computed, previewMode always comes from the inspection-mode
                // local, not from the argument.
                previewMode = (Boolean) composer.consume(PreviewLocals.inspectionMode);
            }
            composer.endDefaults();

            Activity activity;
            // In preview mode no Activity is looked up, so the top bar and body receive null.
            if (previewMode) {
                composer.startReplaceGroup(-1526279338);
                composer.endGroup(false);
                activity = null;
            } else {
                composer.startReplaceGroup(366408181);
                activity = ContextUtils.findActivity(
                        (Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                composer.endGroup(false);
            }

            // These flows are collected in a fixed order on every composition, which keeps their
            // slots aligned.
            WritableState contentState = FlowStates.collect(model.contentFlow, composer);
            WritableState statusState = FlowStates.collect(model.statusFlow, composer);
            WritableState filterState = FlowStates.collect(model.filterFlow, composer);
            WritableState selectionState = FlowStates.collect(model.selectionFlow, composer);
            WritableState messageState = FlowStates.collect(model.messageFlow, composer);
            WritableState dialogState = FlowStates.collect(model.dialogFlow, composer);

            WeakHashMap primaryMap = InsetsHolder.viewMap;
            ContentInsets scaffoldInsets = LayoutSupport.currentInsets(composer).contentInsets;
            ScaffoldLayout.render(null,
                    ComposableLambdas.remember(1120853091, new ScreenTopBar(8, activity, dialogState), composer),
                    null, null, null, 0, 0L, 0L, scaffoldInsets,
                    ComposableLambdas.remember(1207651960, new ScreenBody(model, activity, messageState, contentState,
                            statusState, dialogState, filterState, selectionState), composer),
                    composer, 805306416, 253);
        } else {
            composer.skipToGroupEnd();
            model = viewModel;
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restarter captures the resolved model and previewMode, not the arguments as
            // passed in.
            restartScope.updateBlock = new ScreenRestarter(model, previewMode, changed);
        }
    }

    public static InstanceCache INSTANCE;

    /**
     * Created on the first call. The method is synchronized, so concurrent first calls create only
     * one cache.
     */
    public static synchronized CacheEntry getInstance(CacheKey key) {
        if (INSTANCE == null) {
            INSTANCE = new InstanceCache(0);
        }
        return (CacheEntry) INSTANCE.lookup(key);
    }
}

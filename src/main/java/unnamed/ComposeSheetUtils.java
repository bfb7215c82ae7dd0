package unnamed;

import androidx.compose.foundation.gestures.DraggableElement;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static composable helpers for a sheet host, its measured layout, a draggable sheet surface and
 * lifecycle observers, plus readers for length-delimited tag/value messages. Every composable
 * follows one pattern: open a restart group, build a change mask, either skip or run, then
 * register a block that re-invokes the function with the same arguments.
 */
public abstract class ComposeSheetUtils {

    /**
     * Hosts the sheet layout. Each parameter owns a 3-bit slot in the change mask: 4 in the slot
     * means changed, 2 means same, and bit 0 forces a run.
     */
    public static final void ModalBottomSheetHost(RestartableLambda content, CoroutineContextLike modifier,
            RetryTarget target, float sheetWidth, float sheetMaxHeight, Scope gesturesEnabled,
            long sheetSwipeDisabledColor, long contentDimColor, float sheetSwipeTracking,
            Function2 sheetContent, boolean hostFullHeight, Function3 mainContent, long sheetContainerColor,
            long sheetShapePath, RestartableLambda headerContent, ComposerHandle composer, int changed) {
        composer.startRestartGroup(-1523924135);
        // Each parameter owns a few bits of the mask recording whether it changed, so the group can be skipped.
        int mask1;
        if ((changed & 6) == 0) {
            mask1 = (composer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            mask1 = changed;
        }
        if ((changed & 0x30) == 0) {
            mask1 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            mask1 |= composer.changed(target) ? 256 : 128;
        }
        // The remaining slots are not compared here. They are filled with fixed "same" patterns
        // (for example 0x10000 and 0x80000) unless the caller already set them, so these
        // parameters never block a skip on their own.
        int mask2 = mask1 | 0x6c00;
        if ((0x30000 & changed) == 0) {
            mask2 = 0x16c00 | mask1;
        }
        if ((0x180000 & changed) == 0) {
            mask2 |= 0x80000;
        }
        int dirtyMask = 0x36000000 | ((0xc00000 & changed) == 0 ? mask2 | 0x400000 : mask2);
        Scope resolvedScope;
        Function2 resolvedSheetContent;
        Function3 resolvedMainContent;
        // The skip test looks at bit 0 and the low bit of every slot. 0x12492493 and 306783378
        // (0x12492492) differ only in bit 0, so the test passes only when no run is forced and
        // every slot reads "same". A slot holding 4 fails it.
        if ((0x12492493 & dirtyMask) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedScope = gesturesEnabled;
            resolvedSheetContent = sheetContent;
            resolvedMainContent = mainContent;
        } else {
            composer.startDefaults();
            int resolvedMask;
            // A forced run with valid defaults keeps the previously resolved values instead of
            // recomputing them.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedSheetContent = sheetContent;
                resolvedMainContent = mainContent;
                // Bits 16 to 24 are dropped, so the defaulted parameters in those slots carry no
                // change state downstream.
                resolvedMask = dirtyMask & 0xfe00ffff;
                resolvedScope = gesturesEnabled;
            } else {
                // When this branch runs, width 56, max height 640, tracking 1, full height,
                // colours and both slots are replaced by defaults, whatever the caller passed.
                resolvedScope = SpecResolver.resolve(2, composer);
                sheetSwipeDisabledColor = ColorSchemeFactory.tokenColor(40, composer);
                contentDimColor = ColorSchemeFactory.contentColorFor(sheetSwipeDisabledColor, composer);
                resolvedSheetContent = DefaultSlots.defaultSheetContent;
                RestartableLambda defaultMainContent = DefaultSlots.defaultMainContent;
                sheetContainerColor = ((ThemeColors) composer.consume(ColorSchemeFactory.localColors)).surface;
                sheetShapePath = ColorSchemeFactory.contentColorFor(sheetContainerColor, composer);
                sheetWidth = 56.0F;
                sheetMaxHeight = 640.0F;
                sheetSwipeTracking = 1.0F;
                resolvedMask = dirtyMask & 0xfe00ffff;
                hostFullHeight = true;
                resolvedMainContent = defaultMainContent;
            }
            composer.endDefaults();

            MaintenanceTask sheetState = target.sheetState;
            RestartableLambda headerLambda = ComposableLambdaFactory.rememberLambda(-459880832,
                    new ExpandedStateLambda(headerContent, sheetWidth, 0), composer);
            boolean fullHeight;
            RestartableLambda contentLambda = ComposableLambdaFactory.rememberLambda(1961872927,
                    new ContentLambda3(target, sheetWidth, sheetMaxHeight, fullHeight = hostFullHeight, resolvedScope,
                            sheetSwipeDisabledColor, contentDimColor, sheetSwipeTracking, resolvedSheetContent, content),
                    composer);
            RestartableLambda mainLambda = ComposableLambdaFactory.rememberLambda(88659390,
                    new ComposableBlock(5, resolvedMainContent, target), composer);

            // The callback is rebuilt when target's slot already reads changed (256), or when the
            // slot is inconclusive and the composer reports a change on comparing it.
            int stateChanged = ((resolvedMask & 0x380) ^ 0x180) > 256 && composer.changed(target)
                    || (resolvedMask & 0x180) == 256 ? 1 : 0;
            Object stateCallback = composer.rememberedValue();
            if (stateChanged != 0 || stateCallback == SlotMarkers.EMPTY) {
                stateCallback = new EdgePanelSuspendLambdaHelper(target, 6);
                composer.updateRememberedValue(stateCallback);
            }

            // Shifting by 3 moves modifier's slot (bits 4–6) onto slot 0 of MeasuredLayout. For
            // example 32 becomes 4, still "changed". 0x6db0 marks slots 1–4 as same, so the three
            // lambdas and the callback never force a run there.
            MeasuredLayout(modifier, headerLambda, contentLambda, mainLambda, (Function0) stateCallback, sheetState,
                    sheetContainerColor, sheetShapePath, composer, resolvedMask >> 3 & 0xe | 0x6db0);
            hostFullHeight = fullHeight;
        }

        // The restart block captures the resolved values together with the caller's original mask,
        // not the computed one.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ModalBottomSheetHostLambda(content, modifier, target, sheetWidth,
                    sheetMaxHeight, resolvedScope, sheetSwipeDisabledColor, contentDimColor, sheetSwipeTracking,
                    resolvedSheetContent, hostFullHeight, resolvedMainContent, sheetContainerColor, sheetShapePath,
                    headerContent, changed);
        }
    }

    /**
     * Emits one layout node whose children are a fixed leading slot, the body, linearLayout and
     * modifier, in that order. The measure policy is built from startsFrom and LinearLayout.
     */
    public static final void MeasuredLayout(CoroutineContextLike contentTransform, RestartableLambda sheetState,
            RestartableLambda linearLayout, RestartableLambda modifier, Function0 LinearLayout,
            MaintenanceTask startsFrom, long scope, long constraints, ComposerHandle composer, int lambda) {
        composer.startRestartGroup(-1651214892);
        int dirty;
        if ((lambda & 6) == 0) {
            dirty = (composer.changed(contentTransform) ? 4 : 2) | lambda;
        } else {
            dirty = lambda;
        }
        if ((lambda & 0x30) == 0) {
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((lambda & 0x180) == 0) {
            dirty |= composer.changedInstance(sheetState) ? 256 : 128;
        }
        if ((lambda & 0xc00) == 0) {
            dirty |= composer.changedInstance(linearLayout) ? 2048 : 1024;
        }
        if ((lambda & 0x6000) == 0) {
            dirty |= composer.changedInstance(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & lambda) == 0) {
            dirty |= composer.changedInstance(LinearLayout) ? 131072 : 65536;
        }
        if ((0x180000 & lambda) == 0) {
            dirty |= composer.changed(startsFrom) ? 1048576 : 524288;
        }
        if ((0xc00000 & lambda) == 0) {
            dirty |= composer.changedLong(scope) ? 8388608 : 4194304;
        }
        if ((0x6000000 & lambda) == 0) {
            dirty |= composer.changedLong(constraints) ? 67108864 : 33554432;
        }
        // Same skip rule as the host, over nine slots: 0x2492493 against 0x2492492.
        if ((dirty & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RestartableLambda bodyLambda = ComposableLambdaFactory.rememberLambda(398963586,
                    new SheetBodyLambda(contentTransform, scope, constraints, sheetState), composer);
            List Placeable = CollectionUtils.listOf(
                    new Function2[]{DefaultSlots.leadingSlot, bodyLambda, linearLayout, modifier});

            // Only the precomputed slots are consulted. The policy is rebuilt when LinearLayout's
            // slot holds 131072 or startsFrom's slot holds 1048576, both meaning "changed".
            int policyChanged = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0);
            Object policyValue = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            if (policyChanged != 0 || policyValue == empty) {
                policyValue = new EqualsLambda(startsFrom, LinearLayout);
                composer.updateRememberedValue(policyValue);
            }
            EqualsLambda equalsLambda = (EqualsLambda) policyValue;

            RectPredicate slotPredicate = new RectPredicate(Placeable, 13);
            RestartableLambda composablelambda = new RestartableLambda(-1953651383, slotPredicate, true);
            // The layout policy is keyed on the remembered EqualsLambda, so it is recreated only
            // when that instance changes.
            boolean equalsChanged = composer.changed(equalsLambda);
            Object layoutPolicyValue = composer.rememberedValue();
            if (equalsChanged || layoutPolicyValue == empty) {
                layoutPolicyValue = new MeasurePolicyAdapter(equalsLambda);
                composer.updateRememberedValue(layoutPolicyValue);
            }
            LayoutPolicy lambda1 = (LayoutPolicy) layoutPolicyValue;

            // Emit the layout node and apply its policy, locals, key hash and modifier.
            int keyHash = composer.compoundKeyHash;
            CompositionLocalValues localValues = composer.currentCompositionLocalMap();
            CoroutineContextLike materializedModifier = ModifierMaterializer.materialize(composer,
                    EmptyModifier.INSTANCE);
            NodeConstructor nodeFactory = UiNodeCallbacks.nodeFactory;
            // A node is created on first insertion and reused otherwise. The setters below must
            // run between the node start and composer.end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, lambda1, UiNodeCallbacks.setMeasurePolicy);
            NodeUpdater.set(composer, localValues, UiNodeCallbacks.setLocalValues);
            KeyHashSetter keyHashSetter = UiNodeCallbacks.setKeyHash;
            // The key hash is written on insertion or when it differs from the remembered value.
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeInternals.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(composer, materializedModifier, UiNodeCallbacks.setModifier);
            // Children are composed inside the node before the node is closed.
            composablelambda.invoke(composer, Integer.valueOf(0));
            composer.end(true);
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new MeasuredLayoutLambda(contentTransform, sheetState, linearLayout, modifier,
                    LinearLayout, startsFrom, scope, constraints, lambda);
        }
    }

    /**
     * Runs onEvent when the owner reports event. Context defaults to the local lifecycle owner.
     */
    public static final void onLifecycleEvent(LifecycleObserver2 event, LifecycleOwner context, Function0 onEvent,
            ComposerHandle composer, int changed) {
        composer.startRestartGroup(-709389590);
        // Event's slot is never compared. The skip needs the caller to report it as same through
        // its own bit, while context's slot is forced to "same" (0x10).
        int dirty = changed | 0x10;
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onEvent) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                context = (LifecycleOwner) composer.consume(LifecycleLocals.localLifecycleOwner);
            }
            composer.endDefaults();
            // ON_DESTROY is refused and nothing is observed, because the composition is disposed
            // before those observers would run.
            if (event == LifecycleObserver2.ON_DESTROY) {
                Logger3.error("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.");
                return;
            }

            StateHolder compositionLocalBackPressedDispatcherOwner = androidx.compose.runtime.d.j(onEvent, composer);
            // The observer is keyed on the onEvent holder and the context, not on onEvent itself.
            boolean flag = composer.changed(compositionLocalBackPressedDispatcherOwner)
                    | composer.changedInstance(context);
            Object observerValue = composer.rememberedValue();
            if (flag || observerValue == SlotMarkers.EMPTY) {
                observerValue = new LifecycleEffectLambda(context, event, compositionLocalBackPressedDispatcherOwner);
                composer.updateRememberedValue(observerValue);
            }

            // The effect is keyed on context, so a new owner disposes the old observer and
            // registers again.
            EffectHelpers.disposableEffect(context, (Function1) observerValue, composer);
        }

        LifecycleOwner resolvedContext = context;
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new IntCalc(changed, 1, event, resolvedContext, onEvent);
        }
    }

    public static final void observeLifecycle(LifecycleOwner owner, Function1 onEvent, ComposerHandle composer,
            int changed) {
        composer.startRestartGroup(-1408314671);
        int dirty = changed | 0x10 | (composer.changedInstance(onEvent) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                owner = (LifecycleOwner) composer.consume(LifecycleLocals.localLifecycleOwner);
            }
            // Owner's slot (0x70) is cleared because owner may have been replaced by the local
            // value above.
            int defaultsDirty = dirty & ~0x70;
            composer.endDefaults();

            // One holder is kept per owner. Unit is a constant key, so only an owner change
            // rebuilds it.
            boolean flag = composer.changed(Unit.INSTANCE) | composer.changed(owner);
            Object holderValue = composer.rememberedValue();
            if (flag || holderValue == SlotMarkers.EMPTY) {
                holderValue = new LifecycleOwnerHolder(owner.getLifecycle());
                composer.updateRememberedValue(holderValue);
            }

            // Only onEvent's slot (0x380) is passed on. It is slot 2 in both functions, so no
            // shift is needed.
            observeLifecycleWith(owner, (LifecycleOwnerHolder) holderValue, onEvent, composer,
                    defaultsDirty & 0x380);
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DispatchLambda(owner, onEvent, changed, 3);
        }
    }

    public static final void observeLifecycleWith(LifecycleOwner context, LifecycleOwnerHolder owner,
            Function1 onEvent, ComposerHandle composer, int changed) {
        composer.startRestartGroup(228371534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(context) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(owner) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The observer is rebuilt when onEvent's slot reads changed (256) or either instance
            // differs.
            boolean flag = (dirty & 0x380) == 256 | composer.changedInstance(owner)
                    | composer.changedInstance(context);
            Object observerValue = composer.rememberedValue();
            if (flag || observerValue == SlotMarkers.EMPTY) {
                observerValue = new LifecycleEffectLambda(context, owner, onEvent, 4);
                composer.updateRememberedValue(observerValue);
            }

            EffectHelpers.disposableEffectWithHolder(context, owner, (Function1) observerValue, composer);
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new IntCalc(changed, 2, context, owner, onEvent);
        }
    }

    /**
     * A sheet surface sized to sheetWidth by sheetMaxHeight, offset and dragged through
     * sheetState.anchoredState. A second mask, changed1, holds edgePanelContainer's slot.
     */
    public static final void DraggableSheet(MaintenanceTask sheetState, float sheetWidth, float sheetMaxHeight,
            boolean gesturesEnabled, Scope sheetContainerColor, long sheetShapePath, long containerColor,
            float scrimColor, Function2 gestureEnabledProvider, RestartableLambda edgePanelContainer,
            ComposerHandle composer, int changed, int changed1) {
        composer.startRestartGroup(721467526);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(sheetState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedFloat(sheetWidth) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedFloat(sheetMaxHeight) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(gesturesEnabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(sheetContainerColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedLong(sheetShapePath) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedLong(containerColor) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedFloat(0.0F) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedFloat(scrimColor) ? 67108864 : 33554432;
        }
        int dirtyFull = (0x30000000 & changed) == 0
                ? dirty | (composer.changedInstance(gestureEnabledProvider) ? 536870912 : 268435456)
                : dirty;
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.changedInstance(edgePanelContainer) ? 4 : 2)
                : changed1;
        if ((dirtyFull & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The coroutine scope is created once, on first composition, and reused afterwards.
            Object holderValue = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            if (holderValue == empty) {
                CoroutineScope scope = EffectHelpers.rememberCoroutineScope(composer);
                ScopeHolder holder = new ScopeHolder(scope);
                composer.updateRememberedValue(holder);
                holderValue = holder;
            }

            CoroutineScope coroutineScope = ((ScopeHolder) holderValue).scope;
            // Width is converted with the current density. The offset lambda below is keyed on
            // this pixel value, so a density change rebuilds it.
            float widthPx = ((ScreenDensity) composer.consume(UiLocals.localDensity)).toPx(sheetWidth);
            // The replace group wraps the conditional remember, so switching gesturesEnabled swaps
            // the group instead of misaligning remembered slots.
            composer.startReplaceGroup(-1831611516);

            CoroutineContextLike nestedScrollModifier;
            if (gesturesEnabled) {
                // The nested scroll connection is rebuilt whenever anchoredState changes.
                boolean stateChanged = composer.changed(sheetState.anchoredState);
                Object connectionValue = composer.rememberedValue();
                if (stateChanged || connectionValue == empty) {
                    NestedScrollCallback scrollCallback = new NestedScrollCallback(12, coroutineScope, sheetState);
                    SheetAnimationSpec animationSpec = SheetConstants.animationSpec;
                    SheetNestedScrollConnection connection = new SheetNestedScrollConnection(sheetState,
                            scrollCallback);
                    composer.updateRememberedValue(connection);
                    connectionValue = connection;
                }
                nestedScrollModifier = androidx.compose.ui.input.nestedscroll.a.a((ScrollConnection) connectionValue,
                        null);
            } else {
                nestedScrollModifier = EmptyModifier.INSTANCE;
            }
            composer.end(false);

            CoroutineContextLike sizedModifier = androidx.compose.foundation.layout.b.h(
                    androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.p(sheetMaxHeight),
                            1.0F),
                    sheetWidth).then(nestedScrollModifier);

            AnchoredDragState anchoredState = sheetState.anchoredState;
            // 4 in sheetState's slot (bits 1–3) means sheetState changed since the last run.
            boolean offsetChanged = (dirtyFull & 0xe) == 4 | composer.changedFloat(widthPx);
            Object offsetValue = composer.rememberedValue();
            if (offsetChanged || offsetValue == empty) {
                offsetValue = new ExpandedStateLambda(sheetState, widthPx, 1);
                composer.updateRememberedValue(offsetValue);
            }
            CoroutineContextLike offsetModifier = androidx.compose.material3.internal.a.c(sizedModifier,
                    anchoredState, (Function2) offsetValue);

            AnchoredDragState dragState = sheetState.anchoredState;
            DeviceHelper drawEdgeRail = (DeviceHelper) dragState.draggableState;
            boolean hasTarget = ((Cell) (StateHolder) dragState.targetState).getValue() != null;
            DragStoppedCallback onDragStopped = new DragStoppedCallback(dragState, null);
            DragMode dragMode = DragDefaults.DEFAULT_MODE;
            CoroutineContextLike draggableModifier = offsetModifier.then(
                    new DraggableElement(drawEdgeRail, gesturesEnabled, hasTarget, dragMode, onDragStopped));

            RestartableLambda surfaceContent = ComposableLambdaFactory.rememberLambda(390720907,
                    new SheetSurfaceLambda(gestureEnabledProvider, sheetState, gesturesEnabled, coroutineScope,
                            edgePanelContainer),
                    composer);
            // Shifting by 9 moves slots 4–6 of this mask onto slots 1–3 of render. For example,
            // sheetContainerColor's bits 13–15 land on bits 4–6.
            int shiftedMask = dirtyFull >> 9;
            PlaceholderKt.render(draggableModifier, sheetContainerColor, sheetShapePath, containerColor, scrimColor,
                    null, surfaceContent, composer,
                    shiftedMask & 0x70 | 0xc00000 | shiftedMask & 0x380 | shiftedMask & 0x1c00
                            | 0xe000 & shiftedMask | shiftedMask & 0x70000,
                    64);
        }

        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DraggableSheetLambda(sheetState, sheetWidth, sheetMaxHeight,
                    gesturesEnabled, sheetContainerColor, sheetShapePath, containerColor, scrimColor,
                    gestureEnabledProvider, edgePanelContainer, changed, changed1);
        }
    }

    /**
     * Reads one URL message until tag 0. Only fields 2, 4 and 6 are kept. Fields 1, 3, 5, 7 and 8
     * are read and dropped, and unknown fields are skipped by wire type. Absent fields stay 0 or
     * "". A repeated field keeps its last value.
     */
    public static UrlEntry readUrlMessage(ProtoReader reader) throws EOFException {
        long id = 0L;
        String provider = "";
        String url = "";

        for (;;) {
            int tag = reader.readTag();
            if (tag == 0) break;
            // Field number sits above the lowest three bits, which hold the wire type.
            int field = tag >>> 3;
            int wire = tag & 7;

            switch (field) {
                case 1: ProtoReader.checkWireType(field, 0, wire); reader.readVarint(); break;
                case 2:
                    ProtoReader.checkWireType(field, 0, wire);
                    id = reader.readVarint();
                    break;
                case 3: ProtoReader.checkWireType(field, 0, wire); reader.readVarint(); break;
                case 4: ProtoReader.checkWireType(field, 2, wire); provider = reader.readString(); break;
                case 5: ProtoReader.checkWireType(field, 0, wire); reader.readVarint(); break;
                case 6: ProtoReader.checkWireType(field, 2, wire); url = reader.readString(); break;
                case 7: ProtoReader.checkWireType(field, 0, wire); reader.readVarint(); break;
                case 8: ProtoReader.checkWireType(field, 2, wire); reader.readString(); break;
                default: reader.skipField(wire); break;
            }
        }

        return new UrlEntry(id, provider, url);
    }

    /**
     * Every field is consumed and discarded. The result is always ItemListEntry(12), whatever the
     * input.
     */
    public static ItemListEntry parseItemList(ProtoReader reader) throws EOFException {
        for (;;) {
            int tag = reader.readTag();
            if (tag == 0) break;
            int field = tag >>> 3;
            int wire = tag & 7;

            switch (field) {
                case 1: ProtoReader.checkWireType(field, 2, wire); reader.readString(); break;
                case 2: ProtoReader.checkWireType(field, 2, wire); reader.readString(); break;
                case 3: ProtoReader.checkWireType(field, 0, wire); reader.readVarint(); break;
                case 4: ProtoReader.checkWireType(field, 2, wire); reader.readBytes(); break;
                // Field 6 is a nested message. Inside it, field 1 bytes are read and everything
                // else is skipped.
                case 6: {
                    ProtoReader.checkWireType(field, 2, wire);
                    ProtoReader innerReader = reader.readMessage();
                    for (;;) {
                        int t = innerReader.readTag();
                        if (t == 0) break;
                        int fn = t >>> 3;
                        int wt = t & 7;
                        if (fn == 1) {
                            ProtoReader.checkWireType(fn, 2, wt);
                            innerReader.readBytes();
                        } else {
                            innerReader.skipField(wt);
                        }
                    }
                    break;
                }
                default: reader.skipField(wire); break;
            }
        }

        return new ItemListEntry(12);
    }

    /**
     * Adds at most one entry to messages, keyed by field 1 (default 0). If field 2 repeats, the
     * last one wins. If it is absent, nothing is added. An existing entry with the same index is
     * replaced.
     */
    public static void parseIndexedMessages(ProtoReader reader, HashMap messages) throws EOFException {
        int index = 0;
        IndexedMessage message = null;

        for (;;) {
            int tag = reader.readTag();
            if (tag == 0) break;
            int field = tag >>> 3;
            int wire = tag & 7;

            switch (field) {
                case 1:
                    ProtoReader.checkWireType(field, 0, wire);
                    // The cast keeps only the low 32 bits. For example, 4294967301 (2^32+5)
                    // becomes 5.
                    index = (int) reader.readVarint();
                    break;
                case 2: {
                    ProtoReader.checkWireType(field, 2, wire);
                    ProtoReader msgReader = reader.readMessage();
                    List messages2 = new ArrayList();
                    List firstStrings = new ArrayList();
                    List secondStrings = new ArrayList();
                    List urlEntries = new ArrayList();
                    List itemLists = new ArrayList();
                    int id = 0;
                    String title = "";

                    while (true) {
                        int t = msgReader.readTag();
                        if (t == 0) break;
                        int fn = t >>> 3;
                        int wt = t & 7;

                        // Fields 3, 4, 5, 7 and 9 are repeated and accumulate in wire order.
                        // Fields 1 and 2 keep their last value, and fields 6 and 8 are dropped.
                        switch (fn) {
                            case 1:
                                ProtoReader.checkWireType(fn, 0, wt);
                                id = (int) msgReader.readVarint();
                                break;
                            case 2:
                                ProtoReader.checkWireType(fn, 2, wt);
                                title = msgReader.readString();
                                break;
                            case 3: {
                                ProtoReader.checkWireType(fn, 2, wt);
                                ProtoReader interstateReader = msgReader.readMessage();
                                String type = "";
                                long timestamp = 0L;

                                while (true) {
                                    int ft = interstateReader.readTag();
                                    if (ft == 0) break;
                                    int ffn = ft >>> 3;
                                    int fwt = ft & 7;

                                    switch (ffn) {
                                        case 1:
                                            ProtoReader.checkWireType(ffn, 2, fwt);
                                            type = interstateReader.readString();
                                            break;
                                        case 2:
                                            ProtoReader.checkWireType(ffn, 0, fwt);
                                            timestamp = interstateReader.readVarint();
                                            break;
                                        default: interstateReader.skipField(fwt); break;
                                    }
                                }

                                messages2.add(new KeyTimestamp(type, timestamp));
                                break;
                            }
                            case 4:
                                ProtoReader.checkWireType(fn, 2, wt);
                                urlEntries.add(readUrlMessage(msgReader.readMessage()));
                                break;
                            case 5:
                                ProtoReader.checkWireType(fn, 2, wt);
                                itemLists.add(parseItemList(msgReader.readMessage()));
                                break;
                            case 6: ProtoReader.checkWireType(fn, 0, wt); msgReader.readVarint(); break;
                            case 7:
                                ProtoReader.checkWireType(fn, 2, wt);
                                firstStrings.add(msgReader.readString());
                                break;
                            case 8: ProtoReader.checkWireType(fn, 0, wt); msgReader.readVarint(); break;
                            case 9:
                                ProtoReader.checkWireType(fn, 2, wt);
                                secondStrings.add(msgReader.readString());
                                break;
                            default:
                                msgReader.skipField(wt);
                                break;
                        }
                    }

                    message = new IndexedMessage(id, title, messages2, firstStrings, secondStrings, urlEntries,
                            itemLists);
                    break;
                }
                default:
                    reader.skipField(wire);
                    break;
            }
        }

        if (message != null) {
            messages.put(index, message);
        }
    }

    /**
     * Bit 1 of gesturesEnabled selects PartiallyExpanded over Hidden. Bit 4 sets the boolean
     * passed to the restorer and the factory. The hidden state is never skipped.
     */
    public static final MaintenanceTask rememberSheetState(int changed, int gesturesEnabled, ComposerHandle composer) {
        SheetPosition initialValue;
        if ((gesturesEnabled & 1) != 0) {
            initialValue = SheetPosition.PartiallyExpanded;
        } else {
            initialValue = SheetPosition.Hidden;
        }
        ChangeConfirmation confirmChange = ChangeConfirmation.ALWAYS;
        boolean skipHiddenState = false;
        boolean gesturesEnabled1;
        if ((gesturesEnabled & 4) != 0) {
            gesturesEnabled1 = true;
        } else {
            gesturesEnabled1 = false;
        }

        // Moves the caller's slot 0 (bits 1–3) onto initialValue's slot (bits 7–9), and the
        // caller's slot 2 onto the boolean's slot. For example, changed = 4 gives 256, which reads
        // "changed".
        int dirty = changed << 3 & 0x1c00 | changed << 6 & 0x380;
        SheetAnimationSpec animationSpec = SheetConstants.animationSpec;
        ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.localDensity);
        Boolean boxedFlag = gesturesEnabled1;
        Object[] inputs = {Boolean.FALSE, confirmChange, boxedFlag};
        SheetSaveFunctions saveFunction = SheetSaveFunctions.SHEET_SAVE;
        SheetRestorer restorer = new SheetRestorer(density, confirmChange, gesturesEnabled1, 2);
        StateSaver defaultSaver = SaverDefaults.DEFAULT;
        StateSaver saver = new StateSaver(22, saveFunction, restorer);

        // Non-short-circuit | keeps each comparison running on every pass, so the composer's
        // sequence of compared values stays the same.
        boolean invalid = composer.changedBoolean(false) | composer.changed(density)
                | (((dirty & 0x380) ^ 0x180) > 256 && composer.changed(initialValue) || (dirty & 0x180) == 256)
                | composer.changed(confirmChange)
                | (((dirty & 0x1c00) ^ 0xc00) > 2048 && composer.changedBoolean(gesturesEnabled1)
                        || (dirty & 0xc00) == 2048 ? true : skipHiddenState);
        Object stateFactory = composer.rememberedValue();
        if (invalid || stateFactory == SlotMarkers.EMPTY) {
            stateFactory = new SheetStateFactory(density, initialValue, confirmChange, gesturesEnabled1);
            composer.updateRememberedValue(stateFactory);
        }

        // The saved value is restored through saver when present. Otherwise the factory creates
        // the state. Both are tied to the inputs array.
        return (MaintenanceTask) SaveableHelpers.rememberSaveable(inputs, saver, (Function0) stateFactory, composer,
                0, 4);
    }
}

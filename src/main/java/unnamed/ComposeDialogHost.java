/*
 * Composable host for a dialog. DialogContent reads the host View, density, a tag string and
 * layout direction from composition locals, and remembers one DialogState per call site along with
 * a saveable UUID. Remembered effect lambdas, rebuilt only when their inputs change, keep that
 * state in step with the dismiss callback, properties, tag and direction. It then emits one layout
 * node whose measure policy and positioned callback both refer to the state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeDialogHost {

    // Composition local holding the tag string handed to the dialog state.
    public static final ComposeStateHolder uniqueTagLocal;

    static {
        ComposeLambdas defaultTag = ComposeLambdas.DIALOG_TAG_DEFAULT;
        uniqueTagLocal = new ComposeStateHolder(defaultTag);
    }

    public static final void DialogContent(DialogPositionProvider positionProvider, Function0 onDismissRequest, DialogProperties properties, ComposableContent content, ComposeContext composer, int changed, int defaults) {
        // Opens the restart group that endRestartGroup closes below; the key must stay fixed for
        // recomposition to find the group.
        composer.startRestartGroup(-830247068);
        int dirty;
        // Each parameter owns a bit slot: 0x6 positionProvider, 0x30 onDismissRequest, 0x180
        // properties, 0xc00 content. A slot the caller left at zero is filled here with the high
        // value if the argument changed (4, 32, 256, 2048), otherwise with the low one (2, 16,
        // 128, 1024).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means onDismissRequest was omitted. Its slot is then set to 0x30,
        // which never equals 32, so a default dismiss never counts as changed below; once the body
        // runs, dismiss becomes null.
        int dismissDefault = defaults & 2;
        Function0 dismiss;
        if (dismissDefault != 0) {
            dirty |= 0x30;
            dismiss = onDismissRequest;
        } else if ((changed & 0x30) == 0) {
            dismiss = onDismissRequest;
            dirty |= composer.changedInstance(onDismissRequest) ? 32 : 16;
        } else {
            dismiss = onDismissRequest;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(properties) ? 256 : 128;
        }
        int flags = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(content) ? 2048 : 1024) : dirty;
        Function0 finalDismiss;
        // The body is skipped only when bit 0 is clear and every slot says unchanged: flags &
        // 0x493 = 2+16+128+1024 = 1170. If positionProvider changed, its slot holds 4, the masked
        // sum is 1168, and the body runs.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            if (dismissDefault != 0) {
                dismiss = null;
            }
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            UnitConverter density = (UnitConverter) composer.consume(CompositionLocals.LocalDensity);
            String tag = (String) composer.consume(uniqueTagLocal);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LocalLayoutDirection);
            androidx.compose.runtime.a parentContext = CompositionContexts.rememberCompositionContext(composer);
            ValueState currentContent = androidx.compose.runtime.d.j(content, composer);
            // An empty key array gives the id no inputs that could renew it at this call site.
            UUID dialogId = (UUID) SaveableRemember.rememberSaveable(new Object[0], null, ComposeLambdas.NEW_DIALOG_ID, composer, 3072, 6);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The DialogState is created only while the remembered slot is still empty. view and
            // density reach it only here, while dismiss, properties, tag and direction are passed
            // again by the effect lambdas below.
            if (remembered == empty) {
                DialogState created = new DialogState(dismiss, properties, tag, view, density, positionProvider, dialogId);
                ComposableBlock block = new ComposableBlock(4, created, currentContent);
                created.setContent(parentContext, new ComposableContent(1302892335, block, true));
                composer.updateRememberedValue(created);
                remembered = created;
            }
            DialogState state = (DialogState) remembered;
            boolean stateChanged = composer.changedInstance(state);
            int dismissChanged = flags & 0x70;
            int propertiesChanged = flags & 0x380;
            // Non-short-circuit | is required. Each composer.changed call reads and writes its own
            // slot, so all of them must run on every pass or later slots would shift.
            boolean disposeInvalid = stateChanged | dismissChanged == 32 | propertiesChanged == 256 | composer.changed(tag) | composer.changed(layoutDirection);
            Object disposeEffect = composer.rememberedValue();
            if (disposeInvalid || disposeEffect == empty) {
                disposeEffect = new HighlightLambda(state, dismiss, properties, tag, layoutDirection);
                composer.updateRememberedValue(disposeEffect);
            }
            finalDismiss = dismiss;
            Effects.disposableEffect(state, (Function1) disposeEffect, composer);
            boolean updateInvalid = dismissChanged == 32 | composer.changedInstance(state) | propertiesChanged == 256 | composer.changed(tag) | composer.changed(layoutDirection);
            Object update = composer.rememberedValue();
            if (updateInvalid || update == empty) {
                DialogUpdateCallback callback = new DialogUpdateCallback(state, finalDismiss, properties, tag, layoutDirection);
                composer.updateRememberedValue(callback);
                update = callback;
            }
            Effects.sideEffect((Function0) update, composer);
            // (flags & 0xe) == 4 holds only when positionProvider's slot says changed.
            boolean providerInvalid = (flags & 0xe) == 4 | composer.changedInstance(state);
            Object providerEffect = composer.rememberedValue();
            if (providerInvalid || providerEffect == empty) {
                providerEffect = new ContentCallback(4, state, positionProvider);
                composer.updateRememberedValue(providerEffect);
            }
            Effects.disposableEffect(positionProvider, (Function1) providerEffect, composer);
            boolean launchInvalid = composer.changedInstance(state);
            Object launched = composer.rememberedValue();
            if (launchInvalid || launched == empty) {
                launched = new EdgePanelSuspendLambda(state, null, 6);
                composer.updateRememberedValue(launched);
            }
            Effects.launchedEffect(composer, state, (Function2) launched);
            boolean positionedInvalid = composer.changedInstance(state);
            Object positioned = composer.rememberedValue();
            if (positionedInvalid || positioned == empty) {
                positioned = new DensityState(state, 0);
                composer.updateRememberedValue(positioned);
            }
            Function1 onPositioned = (Function1) positioned;
            UiModifier modifier = androidx.compose.ui.layout.a.d(ModifierCompanion.INSTANCE, onPositioned);
            boolean policyInvalid = composer.changedInstance(state) | composer.changed(layoutDirection);
            Object policy = composer.rememberedValue();
            if (policyInvalid || policy == empty) {
                policy = new DialogMeasurePolicy(0, state, layoutDirection);
                composer.updateRememberedValue(policy);
            }
            NodeMeasurePolicy measurePolicy = (NodeMeasurePolicy) policy;
            // Emits the node: it is created when inserting and reused otherwise. The measure
            // policy, locals and modifier go through their setters; the composite key hash is
            // written only when inserting or when it differs from the remembered one.
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifiers.materialize(composer, modifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            Updater.set(composer, localMap, NodeSetters.SET_LOCALS);
            CompositeKeyHashSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ErrorFactory.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, materialized, NodeSetters.SET_MODIFIER);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            finalDismiss = dismiss;
        }
        // A non-null scope gets a handler that reruns DialogContent with the original changed and
        // defaults values and with finalDismiss.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeHandler(positionProvider, finalDismiss, properties, content, changed, defaults, 0);
        }
    }

    // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE.
    public static final boolean isSecureWindow(View view) {
        // Only a window's root view carries WindowManager.LayoutParams. Any other params type, or
        // none, makes the result false.
        ViewGroup.LayoutParams layoutParams = view.getRootView().getLayoutParams();
        WindowManager.LayoutParams params;
        if (layoutParams instanceof WindowManager.LayoutParams) {
            params = (WindowManager.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        return params != null && (params.flags & 0x2000) != 0;
    }
}

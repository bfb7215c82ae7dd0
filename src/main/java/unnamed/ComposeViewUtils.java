package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeViewUtils {

    /**
     * Each argument owns a flag slot: bits 1-2 for function0, 4-5 for the second argument, 7-8 for
     * the third. Changed sets 4, 32 or 256; unchanged sets 2, 16 or 128.
     */
    public static final void composeInView(final Function0 function0, final ComposableContent composableLambdaInstance, final ComposableLambdaImpl composableLambdaInstance2, Composer composer, final int i2) {
        composer.startRestartGroup(-2032877254);
        int i3 = (i2 & 6) == 0 ? i2 | (composer.changedInstance(function0) ? 4 : 2) : i2;
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(composableLambdaInstance) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer.changedInstance(composableLambdaInstance2) ? 256 : 128;
        }
        // The body is skipped only when bit 0 is clear and every argument reported unchanged, that
        // is 147 masked to 146 (2|16|128).
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            UnitConverter unitConverter = (UnitConverter) composer.consume(UiCompositionLocals.localUnitConverter);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(UiCompositionLocals.localLayoutDirection);
            androidx.compose.runtime.a compositionContext = CompositionContexts.rememberContext(composer);
            Cell value = androidx.compose.runtime.d.j(composableLambdaInstance2, composer);
            UUID uuid = (UUID) SaveableState.rememberSaveable(new Object[0], null, Factories.uuidFactory, composer, 3072, 6);
            boolean changed = composer.changed(view) | composer.changed(unitConverter);
            Object M = composer.rememberedValue();
            TypeCodec empty = ComposerConstants.empty;
            // The host is rebuilt on first composition (empty sentinel) or when the view or unit
            // converter changes; layout direction alone does not rebuild it.
            if (changed || M == empty) {
                ComposeHost newHost = new ComposeHost(function0, composableLambdaInstance, view, layoutDirection, unitConverter, uuid);
                M = newHost;
                RectPredicate rectDeserializer = new RectPredicate(value, 2);
                final ComposableLambdaImpl composableLambdaInstance1 = new ComposableLambdaImpl(488261145, rectDeserializer, true);
                CompositionView compositionView = newHost.compositionView;
                compositionView.setParentCompositionContext(compositionContext);
                ((MutableCell) compositionView.content).setValue(composableLambdaInstance1);
                compositionView.createOnAttach = true;
                // The composition view needs a parent context or window attachment before
                // createComposition; otherwise it raises an illegal-state error and returns.
                if (compositionView.parentContext == null && !compositionView.isAttachedToWindow()) {
                    CoroutineErrors.illegalState("createComposition requires either a parent reference or the View to be attached" + "to a window. Attach the View or call setParentCompositionReference.");
                    return;
                }
                compositionView.createComposition();
                composer.updateRememberedValue(M);
            }
            final ComposeHost host = (ComposeHost) M;
            boolean i4 = composer.changedInstance(host);
            Object M2 = composer.rememberedValue();
            if (i4 || M2 == empty) {
                M2 = new HostCallback(host, 0);
                composer.updateRememberedValue(M2);
            }
            ComposeEffects.disposableEffect(host, (Function1) M2, composer);
            // (i3 & 14) == 4 means function0 changed, and (i3 & 112) == 32 means the second
            // argument changed. Either one, a new host or a new layout direction rebuilds the side
            // effect.
            boolean i5 = ((i3 & 14) == 4) | composer.changedInstance(host) | ((i3 & 112) == 32) | composer.changed(layoutDirection);
            Object M3 = composer.rememberedValue();
            if (i5 || M3 == empty) {
                M3 = new HostEffect(host, function0, composableLambdaInstance, layoutDirection, 0);
                composer.updateRememberedValue(M3);
            }
            ComposeEffects.sideEffect((Function0) M3, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope t = composer.endRestartGroup();
        if (t != null) {
            // Recomposition re-runs this function with the original argument flags i2, not the
            // computed i3.
            t.updateBlock = new ComposeViewUpdater(function0, composableLambdaInstance, composableLambdaInstance2, i2, 0);
        }
    }

    public static final void composeLayout(final CoroutineContextLike coroutineContextLike, final Function2 function2, Composer composer, final int i2) {
        composer.startRestartGroup(-1177876616);
        int i3 = (i2 & 6) == 0 ? i2 | (composer.changed(coroutineContextLike) ? 4 : 2) : i2;
        if ((i2 & 48) == 0) {
            i3 |= composer.changedInstance(function2) ? 32 : 16;
        }
        // 19 covers bit 0 plus the unchanged flags of both arguments, so matching 18 means skip.
        if (composer.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
            final LayoutApplier layoutApplier = LayoutApplier.instance;
            int i4 = composer.compoundKeyHash;
            TypeToken compositionLocalMap = composer.currentLocals();
            CoroutineContextLike modifierChain = ModifierSupport.materialize(composer, coroutineContextLike);
            UiDefaults.defaults.getClass();
            NodeFactory measurePolicy = ComposeUiNodeSetters.nodeFactory;
            // Only function2's slot survives the masks. It is shifted into the first slot, so the
            // content receives (i3 >> 3) & 14. For example, i3 = 32 gives 4.
            int i5 = ((((i3 << 3) & 112) | ((i3 >> 3) & 14) | 384) << 6) & 896 | 6;
            composer.startReusableNode();
            // A node is created only on first insertion; later passes reuse the existing one.
            if (composer.inserting) {
                composer.createNode(measurePolicy);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, layoutApplier, ComposeUiNodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, compositionLocalMap, ComposeUiNodeSetters.setLocals);
            KeyHashSetter block = ComposeUiNodeSetters.setKeyHash;
            // The key hash is written on insert, or when the remembered value differs from the
            // current hash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                ErrorFactory.updateKeyHash(i4, composer, i4, block);
            }
            NodeUpdater.set(composer, modifierChain, ComposeUiNodeSetters.setModifier);
            function2.invoke(composer, (i5 >> 6) & 14);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateBlock = new LayoutUpdater(coroutineContextLike, function2, i2, 0);
        }
    }

    public static final String describeObject(Object obj) {
        String name;
        // Anonymous classes have an empty simple name, so the full name is used instead.
        boolean isAnonymousClass = obj.getClass().isAnonymousClass();
        Class<?> cls = obj.getClass();
        if (isAnonymousClass) {
            name = cls.getName();
        } else {
            name = cls.getSimpleName();
        }
        Object[] objArr = {Integer.valueOf(System.identityHashCode(obj))};
        // The identity hash is padded to at least seven hex digits: 255 gives "Name@00000ff".
        return name + "@" + String.format("%07x", Arrays.copyOf(objArr, 1));
    }

    public static final String getStringRes(int id, Composer composer) {
        return ResourcesAccessor.resources(composer).getString(id);
    }

    public static final String getFormattedStringRes(int id, Object[] formatArgs, Composer composer) {
        return ResourcesAccessor.resources(composer).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }
}

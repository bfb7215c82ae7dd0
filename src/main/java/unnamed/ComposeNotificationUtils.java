package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class ComposeNotificationUtils {

    public static final SharedHolder sharedCache = new SharedHolder(20);

    // Packs the float bits into the high 32 bits and the two flags into the low bits.
    public static final long packFloatAndFlags(float f, boolean z, boolean z2) {
        long j = z ? 1L : 0L;
        long j2 = z2 ? 2L : 0L;
        int bits = Float.floatToRawIntBits(f);
        // The mask keeps the flags in the low word. The shift by 32 drops any sign extension from
        // widening the int, so a negative float only sets bit 63 and above.
        return ((j | j2) & 0xFFFFFFFFL) | ((long) bits << 32);
    }

    public static final void runWithRememberedState(Modifier2 modifier2, Function2 function2, Composer composer1, int i) {
        composer1.startRestartGroup(-1298353104);
        // Bits 1-2 of the flags are forced to 6, and function2's change state is recorded as 32
        // (changed) or 16 (same).
        int i2 = i | 6 | (composer1.changedInstance(function2) ? 32 : 16);
        // The body is skipped only when bit 0 is clear and function2 is reported unchanged ((i2 &
        // 19) == 18).
        if (composer1.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            Object obj = composer1.rememberedValue();
            // The SubcomposeState is created once and then reused from the remembered slot on
            // later recompositions.
            if (obj == ComposerEmpty.EMPTY) {
                obj = new SubcomposeState(SlotReusePolicies.NONE);
                composer1.updateRememberedValue(obj);
            }
            // The shift by 3 moves function2's bits (0x30) to the third-parameter slot (0x180).
            // The mask clears the low 4 bits, so the state's change bits arrive as 0 and the
            // callee checks them itself.
            composeNodeContent(((SubcomposeState) obj), EmptyModifier.INSTANCE, function2, composer1, i2 << 3 & 0x3f0);
            // The restart callback below replays with EmptyModifier, which matches what was
            // actually composed.
            modifier2 = EmptyModifier.INSTANCE;
        } else {
            composer1.skipToGroupEnd();
        }
        ComposerScope newScope = composer1.endRestartGroup();
        if (newScope != null) {
            newScope.updateBlock = new RestartCallback(modifier2, function2, i, 22);
        }
    }

    public static final void composeNodeContent(SubcomposeState state, Modifier2 modifier2, Function2 function2, Composer composer, int i) {
        composer.startRestartGroup(-511989831);
        int i2 = i;
        // A zero in a parameter's two-bit field means "unknown", so the composer is asked
        // directly. Any non-zero value passed in by the caller is kept.
        if ((i & 6) == 0) {
            i2 |= composer.changedInstance(state) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changed(modifier2) ? 0x20 : 0x10;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.changedInstance(function2) ? 0x100 : 0x80;
        }
        // 0x92 means all three parameters are unchanged with bit 0 clear, and only that case
        // skips.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 0x92)) {
            final int i3 = composer.compoundKeyHash;
            final androidx.compose.runtime.a compositionContext = CompositionContexts.rememberCompositionContext(composer);
            final Modifier2 modifier = ModifierMaterializer.materialize(composer, modifier2);
            final ConverterInput converterinput = composer.currentCompositionLocalMap();
            NodeFactory factory = NodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            // An existing node is reused during recomposition; a new node is created only while
            // inserting.
            if (!composer.inserting) {
                composer.useNode();
            } else {
                composer.createNode(factory);
            }
            NodeUpdater.set(composer, state, state.rootSetter);
            NodeUpdater.set(composer, compositionContext, state.contextSetter);
            NodeUpdater.set(composer, function2, state.contentSetter);
            UiDefaults.defaults.getClass();
            NodeUpdater.set(composer, converterinput, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer, modifier, NodeSetters.SET_MODIFIER);
            HashSetter hashSetter = NodeSetters.SET_KEY_HASH;
            // The key hash is written on insert, or when the remembered value differs from the
            // current hash.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), i3)) {
                ComposeHelpers.applyCompositeKeyHash(i3, composer, i3, hashSetter);
            }
            composer.end(true);
            if (!composer.getSkipping()) {
                composer.startReplaceGroup(-26326018);
                boolean changedInstance = composer.changedInstance(state);
                Object obj = composer.rememberedValue();
                // The side-effect callback is rebuilt when the state instance changes, so it never
                // holds an old state.
                if (changedInstance || obj == ComposerEmpty.EMPTY) {
                    obj = new StateCallback(state, 13);
                    composer.updateRememberedValue(obj);
                }
                ComposeEffects.sideEffect((Function0) obj, composer);
                composer.end(false);
            } else {
                // This empty group keeps the group structure identical on both branches.
                composer.startReplaceGroup(-26267397);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope newScope = composer.endRestartGroup();
        if (newScope != null) {
            newScope.updateBlock = new StateRestartCallback(state, modifier2, function2, i, 7);
        }
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String string = Settings.Secure.getString(contentResolver, "enabled_notification_listeners");

        // A null or empty setting means no listener is enabled, and the method returns false.
        if (!TextUtils.isEmpty(string)) {
            string.getClass();
            String string_pkg = context.getPackageName();
            string_pkg.getClass();
            return StringsKt.contains(string, string_pkg, false);
        }
        return false;
    }

}

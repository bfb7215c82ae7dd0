/*
 * Holds three composable lambda singletons and three unrelated static helpers. FractionalBox draws
 * through ThemeAttributeUtils with a modifier shaped by the given fraction and a drawing lambda
 * built from the fraction and color. Its n argument carries per-parameter change flags and n2
 * marks which parameters take their defaults. The function skips its body when nothing changed and
 * registers a RecomposeBlock so it can be called again with the same values. toBoxedType maps
 * primitive classes to their wrappers, and getSafeFilesDir fetches the app files directory with
 * one retry.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;

import kotlin.jvm.functions.Function1;

public abstract class UiUtils3 {
    public static final ComposableSingletons lambdaOne = new ComposableSingletons(-418469624, new SwitchLambda((byte) 0, 10), false);
    public static final ComposableSingletons lambdaTwo = new ComposableSingletons(916439476, new IndexedSwitchLambda(6), false);
    public static final ComposableSingletons lambdaThree = new ComposableSingletons(-1175861399, new IndexedSwitchLambda(7), false);

    public static final void FractionalBox(final CoroutineContextLike modifier, float fraction, long color,
                                           final Composer composer, final int n, final int n2) {
        composer.Z(75144485);
        // Change flags: bits 0-3 for the modifier, 4-6 for the fraction, 7-9 for the color
        int modifierDefault = n2 & 1;
        int dirty;
        CoroutineContextLike actualModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked with both bits (6), so no comparison with the
            // previous value is needed.
            dirty = n | 6;
            actualModifier = modifier;
        } else if ((n & 6) == 0) {
            actualModifier = modifier;
            // When the caller left the modifier bits unset, the composer compares it with the
            // previous value: 4 means changed, 2 means unchanged.
            dirty = n | (composer.g(modifier) ? 4 : 2);
        } else {
            actualModifier = modifier;
            dirty = n;
        }
        int fractionDefault = n2 & 2;
        if (fractionDefault != 0) {
            dirty |= 0x30;
        } else {
            dirty |= composer.d(fraction) ? 32 : 16;
        }
        // A defaulted color always records 128 (unchanged) without comparing.
        dirty |= (n2 & 4) == 0 && composer.f(color) ? 256 : 128;

        // 0x93 selects bit 0 and the low bit of each parameter's flag group. When the modifier,
        // fraction and color all report unchanged (2 + 16 + 128 = 146) and the composer allows
        // skipping, the whole body is skipped.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.S();
        } else {
            composer.U();
            // When bit 0 of n is set and composer.A() returns false, the default values are not
            // recomputed; only the color's flag bits are cleared if the color was defaulted.
            if ((n & 1) != 0 && !composer.A()) {
                composer.S();
                if ((n2 & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                // Otherwise each defaulted parameter is filled in: the modifier companion, a
                // fraction of 1.0 and a theme color.
                if (modifierDefault != 0) {
                    actualModifier = ModifierCompanion.INSTANCE;
                }
                if (fractionDefault != 0) {
                    fraction = 1.0f;
                }
                if ((n2 & 4) != 0) {
                    color = ThemeColors.colorAt(25, composer);
                    dirty &= ~0x380;
                }
            }
            composer.q();
            CoroutineContextLike fillMaxHeight = androidx.compose.foundation.layout.b.e(
                    androidx.compose.foundation.layout.b.c(actualModifier, 1.0f), fraction);
            // The cached drawing lambda is invalid when the fraction's bits show 32 (changed), or
            // when the color is flagged as changed or compares unequal to the composer's stored
            // color.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0)
                    | (((dirty & 0x380 ^ 0x180) <= 256 || !composer.f(color)) && (dirty & 0x180) != 256 ? 0 : 1);

            // The lambda is rebuilt and stored only when invalid or when the slot is still empty;
            // otherwise the remembered instance is reused.
            Object obj = composer.M();
            if (invalid != 0 || obj == ComposerCompanion.EMPTY) {
                obj = new FractionColorLambda(fraction, color);
                composer.i0(obj);
            }

            ThemeAttributeUtils.drawWithModifier(0, composer, fillMaxHeight, (Function1) obj);
        }
        // The scope captures the resolved modifier, fraction and color with the original flags, so
        // a recomposition repeats this call.
        ScopeUpdateScope scope = composer.t();
        if (scope != null) {
            scope.d = new RecomposeBlock(actualModifier, fraction, color, n, n2);
        }
    }

    /**
     * Covers all nine primitive classes including void; any other class, including wrappers
     * already boxed, is returned unchanged.
     */
    public static Class toBoxedType(Class clazz) {
        Class clazz2;
        if (clazz == Integer.TYPE) {
            clazz2 = Integer.class;
        } else if (clazz == Float.TYPE) {
            clazz2 = Float.class;
        } else if (clazz == Byte.TYPE) {
            clazz2 = Byte.class;
        } else if (clazz == Double.TYPE) {
            clazz2 = Double.class;
        } else if (clazz == Long.TYPE) {
            clazz2 = Long.class;
        } else if (clazz == Character.TYPE) {
            clazz2 = Character.class;
        } else if (clazz == Boolean.TYPE) {
            clazz2 = Boolean.class;
        } else if (clazz == Short.TYPE) {
            clazz2 = Short.class;
        } else if (clazz == Void.TYPE) {
            clazz2 = Void.class;
        } else {
            clazz2 = clazz;
        }

        return clazz2;
    }

    /**
     * getFilesDir can return null. It is retried once after a 100 ms sleep on the calling thread;
     * a second null is reported and null is returned, so callers must handle null.
     */
    public static File getSafeFilesDir(Context context) {
        File dir = context.getFilesDir();
        if (dir == null) {
            SystemClock.sleep(100L);
            dir = context.getFilesDir();
            if (dir == null) {
                CoroutineErrors.report("getFilesDir returned null twice.");
                return null;
            }
        }

        return dir;
    }
}

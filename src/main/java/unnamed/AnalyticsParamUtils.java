/*
 * Holds two fixed string tables and three composable helpers. ButtonIcon and formatDuration both
 * read LocalFlag.local through the composer and take a shortcut when it is true: ButtonIcon paints
 * a bundled drawable instead of loading iconModel asynchronously, and formatDuration returns a
 * fixed phrase instead of a plural resource. parseValue reads the Android Context from the
 * composition locals and turns a string into itself, an existing resource id, or a fallback id.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil.compose.AsyncImagePainter;

import java.util.Arrays;

public abstract class AnalyticsParamUtils {
    /**
     * Both tables hold fifteen entries. In the alias table '_sno' and '_sid' each occur twice, at
     * positions 10 and 13 and at 11 and 14, so an alias alone does not single out one name.
     */
    public static final String[] reservedParamNames;
    public static final String[] reservedParamAliases;

    static {
        reservedParamNames = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
        reservedParamAliases = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    }

    public static final void ButtonIcon(IconModel iconModel, String contentDescription, CoroutineContextLike coroutineContextLike, int iconRes, Modifier3 modifier3, Composer composer, int changed) {
        composer.Z(593506645);
        int dirty = (composer.i(iconModel) ? 4 : 2) | changed;
        int flags = ((changed & 0x180) == 0 ? dirty | (composer.g(coroutineContextLike) ? 256 : 128) : dirty) | 0x1b6400;
        Modifier3 scale;
        if (composer.P(flags & 1, (0x92493 & flags) != 599186)) {
            composer.U();
            int passedFlags;
            // The caller's iconRes and modifier3 are kept only when bit 0x1 of changed is set and
            // composer.A() returns false. Otherwise this path substitutes
            // ButtonIconIds.button_icon_181 and Modifier3Defaults.DEFAULT. When composer.P returns
            // false, both stay as given.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.S();
                passedFlags = flags & ~0x1c00;
                scale = modifier3;
            } else {
                iconRes = ButtonIconIds.button_icon_181;
                passedFlags = flags & ~0x1c00;
                scale = Modifier3Defaults.DEFAULT;
            }
            composer.q();
            if ((Boolean) composer.k(LocalFlag.local)) {
                // flag set: draw the bundled drawable instead of loading the model
                composer.X(-1223538633);
                ImageComposables.image(ObjectArrays.painter(iconRes, 0, composer), contentDescription, coroutineContextLike, null, scale, 0.0F, null, composer, passedFlags & 0x3f0 | 0x6000, 104);
                composer.p(false);
            } else {
                composer.X(-1223319091);
                composer.Y(1693837359);
                ContentAlignment alignment = AlignmentDefaults.DEFAULT;
                IconLoader loader = RememberHelper.remember(ProtoDefaults.DEFAULT, composer);
                composer.Y(-1481548872);
                AsyncIconState state = new AsyncIconState(iconModel, ModelEquality.DEFAULT, loader);
                DrawQuality quality = DrawQualities.DEFAULT;
                // The flag argument reduces to (passedFlags & 0x380) | 0x180030. The left shift,
                // the 0x1c00 mask and the right shift keep only bits 0x380, and neither 0x6c00 nor
                // 0x248238 >> 3 sets any bit inside 0x380.
                AsyncImages.asyncImage(state, contentDescription, coroutineContextLike, AsyncImagePainter.u, null, alignment, scale, composer,
                        ((passedFlags & 0x3fe | 0x6c00) << 3 & 0x1c00 | 0x248238) >> 3 & 0x380 | 0x180030, 0);
                composer.p(false);
                // These three p(false) calls pair with the X call and the two Y calls of this
                // branch, as the other branch pairs one with its single X.
                composer.p(false);
                composer.p(false);
            }
        } else {
            composer.S();
            scale = modifier3;
        }
        // The scope gets the same arguments, with scale in place of modifier3 and iconRes as it
        // stands after any substitution.
        RestartScope scope = composer.t();
        if (scope != null) {
            scope.updateBlock = new ButtonIconFactory(iconModel, contentDescription, coroutineContextLike, iconRes, scale, changed);
        }
    }

    public static final String formatDuration(int seconds, Composer composer) {
        composer.X(1830193450);
        if ((Boolean) composer.k(LocalFlag.local)) {
            composer.X(-1316648554);
            composer.p(false);
            composer.p(false);
            // The seconds argument is ignored, so every input gets the same phrase.
            return "2 minutes";
        }
        composer.X(-1316605867);
        // Integer division truncates toward zero: 150 gives 2, 59 gives 0 and -90 gives -1. The
        // value picks the plural form and also fills the single format argument.
        int minutes = seconds / 60;
        int durationMinutes = PluralsIds.duration_minutes;
        Object[] formatArgs = {minutes};
        String quantityString = ((Context) composer.k(AndroidCompositionLocals_androidKt.b)).getResources()
                .getQuantityString(durationMinutes, minutes, Arrays.copyOf(formatArgs, 1));
        composer.p(false);
        composer.p(false);
        return quantityString;
    }

    public static final Object parseValue(String value, Composer composer) {
        composer.X(1889481565);
        int fallback = ParseDefaults.fallbackId;
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        // The result is therefore either the same String or a boxed Integer.
        if (ClassDescriptor.isLiteral(value)) {
            composer.p(false);
            return value;
        }
        try {
            // only accept numbers that name an existing resource
            context.getResources().getResourceName(Integer.parseInt(value));
            int resourceId = Integer.parseInt(value);
            composer.p(false);
            return resourceId;
        }
        catch (Exception exception) {
            // A non-numeric value such as '12ab' fails parseInt, and an unused number makes
            // getResourceName throw Resources.NotFoundException; both return
            // ParseDefaults.fallbackId.
            composer.p(false);
            return fallback;
        }
    }
}

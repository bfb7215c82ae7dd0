/*
 * Composes a picker flow from remembered snapshot state. showAccountPicker keeps cells for
 * visibility, selected account, selected option and loading, and starts a one-time effect that
 * receives the first three. It builds its option list only once. When the selected option is a
 * ColorTheme, resolveTheme turns its palette id into a ColorScheme built from colour resources;
 * otherwise no scheme is passed on. While loading is true the dialog from showConfirmDialog is
 * shown. While visibility holds a non-null value the picker content is drawn through
 * showThemedContent, which applies either that scheme or the app theme. The three restartable
 * functions each register a scope object carrying their arguments, so Compose can rerun them
 * alone.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposeDialogs2 {

    /**
     * Handles back (ActionLambda), the confirm dialog while isLoading is true, and the picker while the
     * visible cell holds a non-null value. All state is kept in remembered cells, so it survives
     * recomposition.
     */
    public static final void showAccountPicker(Function0<Unit> onPick, boolean enabled, Composer composer, int changed) {
        // The restart group key must stay the same across compositions. endRestartGroup at the end
        // closes this group on both the compose path and the skip path.
        composer.startRestartGroup(-661538347);
        // Bit flags recording which arguments changed since the last composition
        int maskedChanged = (composer.changedInstance(onPick) ? 4 : 2) | changed | (composer.changed(enabled) ? 32 : 16);

        // Skipping needs bit 0 clear and both arguments reported unchanged. Example: onPick same
        // (2), enabled same (16) and changed 0 give 18, and 18 & 19 = 18, so a skipping composer
        // jumps to the group end. If enabled changed, the mask holds 32 instead: 34 & 19 = 2, and
        // the body runs.
        if ((maskedChanged & 19) != 18 || !composer.getSkipping()) {
            // Read from LocalContext and passed to composer.changedInstance below, so a new
            // Context rebuilds the confirm callback.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Context localContext = AppHelper.appContext;

            // MutableState holders
            MutableState visible$delegate;
            // Remembered slots are matched by call order, so these remember blocks and the options
            // list must keep their order. Reordering them would hand each cell another slot's
            // object after the first composition. An empty slot means this is the first
            // composition, and the cell is created then.
            Object objVisible = composer.rememberedValue();
            if (objVisible == Composer.Companion.getEmpty()) {
                objVisible = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objVisible);
            }
            visible$delegate = (MutableState) objVisible;

            MutableState selectedAccount$delegate;
            Object objAccount = composer.rememberedValue();
            if (objAccount == Composer.Companion.getEmpty()) {
                objAccount = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objAccount);
            }
            selectedAccount$delegate = (MutableState) objAccount;

            MutableState selectedOption$delegate;
            Object objOption = composer.rememberedValue();
            if (objOption == Composer.Companion.getEmpty()) {
                // The selected option starts as EmptyTextOption, so the first pass takes the
                // null-scheme branch below.
                objOption = SnapshotStateKt.mutableStateOf(EmptyTextOption.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objOption);
            }
            selectedOption$delegate = (MutableState) objOption;

            MutableState isLoading$delegate;
            Object objLoading = composer.rememberedValue();
            if (objLoading == Composer.Companion.getEmpty()) {
                // Loading starts false, so the confirm dialog stays absent until a callback
                // holding this cell changes it.
                objLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objLoading);
            }
            isLoading$delegate = (MutableState) objLoading;

            Object pickerEffectState = composer.rememberedValue();
            if (pickerEffectState == Composer.Companion.getEmpty()) {
                // Created once and then reused, so the effect keeps working on the same three
                // cells across recompositions.
                pickerEffectState = new PickerEffectLambda(visible$delegate, selectedAccount$delegate, selectedOption$delegate, null, 0);
                composer.updateRememberedValue(pickerEffectState);
            }
            // Keyed by the constant Unit.INSTANCE, the effect starts when this call enters
            // composition and is not restarted by later recompositions. It is cancelled when the
            // call leaves composition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) pickerEffectState, composer, 6);

            // Build options list
            List options;
            Object objOptions = composer.rememberedValue();
            // The list is built only on the first composition, so NetworkChecker.isAvailable is
            // read once and a later network change does not add or remove NoTextOption. Example:
            // with the network up and three palettes, the list is EmptyTextOption, NoTextOption,
            // then three ColorTheme entries, five in all; without the network it has four.
            if (objOptions == Composer.Companion.getEmpty()) {
                List list = new ArrayList();
                list.add(EmptyTextOption.INSTANCE);
                if (NetworkChecker.isAvailable()) {
                    list.add(NoTextOption.INSTANCE);
                }
                Iterable palettes = (Iterable) ThemePalettes.themes;
                // Capacity comes from the palette collection's size, or 10 if it is not a
                // Collection. Entries keep the iteration order of ThemePalettes.themes.
                List mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(palettes, 10));
                for (ThemeColor palette : (Iterable<ThemeColor>) palettes) {
                    mapped.add(new ColorTheme(palette.id));
                }
                list.addAll(mapped);
                composer.updateRememberedValue(list);
                options = list;
            } else {
                options = (List) objOptions;
            }

            // Each option type gets its own replace group, so the composables called inside
            // resolveTheme take slots only under the ColorTheme branch. Switching options then
            // replaces that group instead of misreading its slots. Any other ThemeBase subtype
            // ends composition with NoWhenBranchMatchedException.
            ThemeBase selectedOption = (ThemeBase) selectedOption$delegate.getValue();
            ColorScheme dialogTheme;
            if (selectedOption instanceof ColorTheme) {
                composer.startReplaceGroup(-83137398);
                // The scheme follows the system dark setting, so toggling dark mode recomposes
                // this call and rebuilds the scheme from the palette's resources.
                dialogTheme = resolveTheme(((ColorTheme) selectedOption).themeTag, DarkThemeKt.isSystemInDarkTheme(composer, 0), composer);
                composer.endReplaceGroup();
            } else if (selectedOption instanceof EmptyTextOption) {
                composer.startReplaceGroup(1717798696);
                composer.endReplaceGroup();
                dialogTheme = null;
            } else if (selectedOption instanceof NoTextOption) {
                composer.startReplaceGroup(1717842344);
                composer.endReplaceGroup();
                dialogTheme = null;
            } else {
                composer.startReplaceGroup(-83139536);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }

            ThemeBase currentOption = (ThemeBase) selectedOption$delegate.getValue();
            // True only for NoTextOption. It becomes useSystemColors for the confirm dialog and
            // withBackground for the themed content.
            boolean isNoAccount = currentOption instanceof NoTextOption;

            // Bits 1-3 reading 4 means onPick changed. The back lambda is then rebuilt so it does
            // not keep an older onPick.
            int key1changed = (maskedChanged & 0x0E) == 0x04 ? 1 : 0;
            Object retryActionState = composer.rememberedValue();
            if (key1changed != 0 || retryActionState == Composer.Companion.getEmpty()) {
                // ActionLambda shares the option, account and loading cells with the dialog
                // callbacks below, so they all work on one set of state.
                retryActionState = new ActionLambda(onPick, selectedOption$delegate, selectedAccount$delegate, isLoading$delegate, 0);
                composer.updateRememberedValue(retryActionState);
            }
            // The trailing 1 is the default mask for the first parameter. BackHandler therefore
            // uses its default enabled value instead of the false passed here, and back presses go
            // to the remembered ActionLambda.
            BackHandlerKt.BackHandler(false, (Function0<Unit>) retryActionState, composer, 0, 1);

            // Confirm dialog
            boolean isCurrentlyLoading = (Boolean) isLoading$delegate.getValue();
            if (isCurrentlyLoading) {
                composer.startReplaceGroup(1718139325);
                // Plain | is used rather than ||, so composer.changedInstance(context) runs on
                // every pass; a short-circuit would skip that call and shift the composer's
                // change-tracking slots. The callback is rebuilt when enabled changes (bits 4-6
                // read 0x20), when the Context instance changes, or when onPick changes.
                boolean changedCombined = (0x70 & maskedChanged) == 0x20 | composer.changedInstance(context) | (maskedChanged & 0x0E) == 0x04;
                Object onDismissCallback = composer.rememberedValue();
                if (changedCombined || onDismissCallback == Composer.Companion.getEmpty()) {
                    AccountClickLambda accountClickLambda = new AccountClickLambda(enabled, context, onPick, selectedOption$delegate, isLoading$delegate);
                    composer.updateRememberedValue(accountClickLambda);
                    onDismissCallback = accountClickLambda;
                }

                int key1changed2 = (maskedChanged & 0x0E) == 0x04 ? 1 : 0;
                Object confirmCallback = composer.rememberedValue();
                if (key1changed2 != 0 || confirmCallback == Composer.Companion.getEmpty()) {
                    // Rebuilt only when onPick changes. It shares the loading cell with
                    // AccountClickLambda.
                    confirmCallback = new DismissLambda(onPick, isLoading$delegate, 0);
                    composer.updateRememberedValue(confirmCallback);
                }
                // AccountClickLambda fills showConfirmDialog's onConfirm parameter and
                // DismissLambda fills its onDismiss parameter. Passing 0 as changed leaves every
                // change check to showConfirmDialog.
                showConfirmDialog((Function0<Unit>) onDismissCallback, (Function0<Unit>) confirmCallback, isNoAccount, composer, 0);
            } else {
                // An empty group keeps the start and end calls paired, because endReplaceGroup
                // below runs on both paths. It uses the same key as the picker's else branch.
                composer.startReplaceGroup(1712259245);
            }
            composer.endReplaceGroup();

            // Picker dialog
            boolean isPickerVisible = (Boolean) visible$delegate.getValue() != null;
            if (isPickerVisible) {
                composer.startReplaceGroup(-83067101);
                // rememberComposableLambda keeps one lambda instance for its key and updates the
                // block it wraps on each pass, so showThemedContent can skip when its other
                // arguments are unchanged. A null dialogTheme makes showThemedContent fall back to
                // ThemePalettes.ApplyTheme.
                showThemedContent(dialogTheme, isNoAccount,
                        ComposableLambdaKt.rememberComposableLambda(1628395658, true,
                                new SwitchableLambda(onPick, selectedOption$delegate, selectedAccount$delegate, isLoading$delegate, options, visible$delegate),
                                composer, 0), composer, 384);
            } else {
                composer.startReplaceGroup(1712259245);
            }
            composer.endReplaceGroup();

        } else {
            // A skipped call keeps its previous output, and no remembered value is read or
            // written.
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A null scope means Compose needs no rerun entry for this group. Otherwise the scope
            // gets an AccountPickerScope holding both arguments and the original changed value,
            // not maskedChanged.
            scope.updateScope(new AccountPickerScope(onPick, enabled, changed));
        }
    }

    /**
     * Draws content inside SurfaceContainer.render with customColors when that scheme is non-null.
     * Otherwise it draws inside ThemePalettes.ApplyTheme with withBackground passed through.
     * Content is never checked for change here; it is only forwarded.
     */
    public static final void showThemedContent(ColorScheme customColors, boolean withBackground,
            ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-1491461523);
        int maskedChanged = changed;
        // composer.changed is consulted only when the caller left that parameter's two bits zero.
        // showAccountPicker passes 384, which has both bit pairs zero (384 & 6 = 0 and 384 & 48 =
        // 0), so both checks run.
        if ((changed & 6) == 0) {
            maskedChanged |= composer.changed(customColors) ? 4 : 2;
        }
        int maskedChanged2 = maskedChanged;
        if ((changed & 48) == 0) {
            maskedChanged2 = maskedChanged | (composer.changed(withBackground) ? 32 : 16);
        }

        // Mask 147 covers bit 0 and the low change bit of each of the three parameters. Example:
        // called from showAccountPicker with changed 384, an unchanged scheme and an unchanged
        // flag, 384 | 2 | 16 = 402, and 402 & 147 = 146, so the body can be skipped.
        if ((maskedChanged2 & 147) != 146 || !composer.getSkipping()) {
            if (customColors != null) {
                composer.startReplaceGroup(-693323466);
                // (maskedChanged2 & 14) forwards customColors' bits without shifting, because it
                // is the first parameter in both calls.
                SurfaceContainer.render(customColors, null, null, content, composer, (maskedChanged2 & 14) | 3072, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-693160127);
                // withBackground and content sit at the same parameter positions in ApplyTheme as
                // they do here, so masking with 0x3F0 forwards their change bits unshifted.
                ThemePalettes.ApplyTheme(false, withBackground, content, composer, maskedChanged2 & 0x3F0, 1);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun scope also keeps content, so an isolated rerun draws the same lambda
            // instance with the original changed value.
            scope.updateScope(new ThemedScope(customColors, withBackground, content, changed, 0));
        }
    }

    /**
     * Builds a ColorScheme for a palette id, dark or light per isDarkTheme. An id missing from
     * ThemePalettes.themesByKey yields the factory's default scheme. Every return closes the group opened
     * here first.
     */
    public static final ColorScheme resolveTheme(String id, boolean isDarkTheme, Composer composer) {
        composer.startReplaceGroup(-718368793);
        // A missing entry skips every resource read and goes to the fallback below, which opens no
        // inner group.
        ThemeColor palette = (ThemeColor) ThemePalettes.themesByKey.get(id);

        if (palette != null) {
            ColorRoles colors = palette.colors;

            ColorScheme colorScheme;
            if (isDarkTheme) {
                // Both branches read the same colour resources in the same order and differ only
                // in the factory they call. Distinct group keys keep their colorResource slots
                // apart when isDarkTheme flips between compositions.
                composer.startReplaceGroup(897606303);
                long primaryColor = ColorResources_androidKt.colorResource(colors.primary, composer, 0);
                long onPrimaryColor = ColorResources_androidKt.colorResource(colors.onPrimary, composer, 0);
                long primaryContainerColor = ColorResources_androidKt.colorResource(colors.primaryContainer, composer, 0);
                long onPrimaryContainerColor = ColorResources_androidKt.colorResource(colors.onPrimaryContainer, composer, 0);
                long secondaryColor = ColorResources_androidKt.colorResource(colors.secondary, composer, 0);
                long onSecondaryColor = ColorResources_androidKt.colorResource(colors.onSecondary, composer, 0);
                long secondaryContainerColor = ColorResources_androidKt.colorResource(colors.secondaryContainer, composer, 0);
                long onSecondaryContainerColor = ColorResources_androidKt.colorResource(colors.onSecondaryContainer, composer, 0);
                long tertiaryColor = ColorResources_androidKt.colorResource(colors.tertiary, composer, 0);
                long onTertiaryColor = ColorResources_androidKt.colorResource(colors.onTertiary, composer, 0);
                long tertiaryContainerColor = ColorResources_androidKt.colorResource(colors.tertiaryContainer, composer, 0);
                long onTertiaryContainerColor = ColorResources_androidKt.colorResource(colors.onTertiaryContainer, composer, 0);
                long errorColor = ColorResources_androidKt.colorResource(colors.error, composer, 0);
                long onErrorColor = ColorResources_androidKt.colorResource(colors.onError, composer, 0);
                long errorContainerColor = ColorResources_androidKt.colorResource(colors.errorContainer, composer, 0);
                long onErrorContainerColor = ColorResources_androidKt.colorResource(colors.onErrorContainer, composer, 0);
                long backgroundColor = ColorResources_androidKt.colorResource(colors.background, composer, 0);
                long onBackgroundColor = ColorResources_androidKt.colorResource(colors.onBackground, composer, 0);
                long surfaceColor = ColorResources_androidKt.colorResource(colors.surface, composer, 0);
                long onSurfaceColor = ColorResources_androidKt.colorResource(colors.onSurface, composer, 0);
                long surfaceVariantColor = ColorResources_androidKt.colorResource(colors.surfaceVariant, composer, 0);
                long onSurfaceVariantColor = ColorResources_androidKt.colorResource(colors.onSurfaceVariant, composer, 0);
                long outlineColor = ColorResources_androidKt.colorResource(colors.outline, composer, 0);
                long outlineVariantColor = ColorResources_androidKt.colorResource(colors.outlineVariant, composer, 0);
                long inverseSurfaceColor = ColorResources_androidKt.colorResource(colors.inverseSurface, composer, 0);
                long inverseOnSurfaceColor = ColorResources_androidKt.colorResource(colors.inverseOnSurface, composer, 0);
                long inversePrimaryColor = ColorResources_androidKt.colorResource(colors.inversePrimary, composer, 0);
                long surfaceContainerLowColor = ColorResources_androidKt.colorResource(colors.surfaceContainerLow, composer, 0);
                // Arguments are positional. inversePrimary comes fifth, right after
                // onPrimaryContainer, and surfaceContainerHighest is read inline just before
                // surfaceContainerLow. The light call below must keep the same order.
                colorScheme = ColorSchemeFactory.darkColorScheme(primaryColor, onPrimaryColor, primaryContainerColor, onPrimaryContainerColor, inversePrimaryColor, secondaryColor, onSecondaryColor, secondaryContainerColor, onSecondaryContainerColor, tertiaryColor, onTertiaryColor, tertiaryContainerColor, onTertiaryContainerColor, backgroundColor, onBackgroundColor, surfaceColor, onSurfaceColor, surfaceVariantColor, onSurfaceVariantColor, 0L, inverseSurfaceColor, inverseOnSurfaceColor, errorColor, onErrorColor, errorContainerColor, onErrorContainerColor, outlineColor, outlineVariantColor, 0L, 0L, 0L, 0L, ColorResources_androidKt.colorResource(colors.surfaceContainerHighest, composer, 0), surfaceContainerLowColor, 0L, 0L, -267911168, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(899671678);
                long primaryColor = ColorResources_androidKt.colorResource(colors.primary, composer, 0);
                long onPrimaryColor = ColorResources_androidKt.colorResource(colors.onPrimary, composer, 0);
                long primaryContainerColor = ColorResources_androidKt.colorResource(colors.primaryContainer, composer, 0);
                long onPrimaryContainerColor = ColorResources_androidKt.colorResource(colors.onPrimaryContainer, composer, 0);
                long secondaryColor = ColorResources_androidKt.colorResource(colors.secondary, composer, 0);
                long onSecondaryColor = ColorResources_androidKt.colorResource(colors.onSecondary, composer, 0);
                long secondaryContainerColor = ColorResources_androidKt.colorResource(colors.secondaryContainer, composer, 0);
                long onSecondaryContainerColor = ColorResources_androidKt.colorResource(colors.onSecondaryContainer, composer, 0);
                long tertiaryColor = ColorResources_androidKt.colorResource(colors.tertiary, composer, 0);
                long onTertiaryColor = ColorResources_androidKt.colorResource(colors.onTertiary, composer, 0);
                long tertiaryContainerColor = ColorResources_androidKt.colorResource(colors.tertiaryContainer, composer, 0);
                long onTertiaryContainerColor = ColorResources_androidKt.colorResource(colors.onTertiaryContainer, composer, 0);
                long errorColor = ColorResources_androidKt.colorResource(colors.error, composer, 0);
                long onErrorColor = ColorResources_androidKt.colorResource(colors.onError, composer, 0);
                long errorContainerColor = ColorResources_androidKt.colorResource(colors.errorContainer, composer, 0);
                long onErrorContainerColor = ColorResources_androidKt.colorResource(colors.onErrorContainer, composer, 0);
                long backgroundColor = ColorResources_androidKt.colorResource(colors.background, composer, 0);
                long onBackgroundColor = ColorResources_androidKt.colorResource(colors.onBackground, composer, 0);
                long surfaceColor = ColorResources_androidKt.colorResource(colors.surface, composer, 0);
                long onSurfaceColor = ColorResources_androidKt.colorResource(colors.onSurface, composer, 0);
                long surfaceVariantColor = ColorResources_androidKt.colorResource(colors.surfaceVariant, composer, 0);
                long onSurfaceVariantColor = ColorResources_androidKt.colorResource(colors.onSurfaceVariant, composer, 0);
                long outlineColor = ColorResources_androidKt.colorResource(colors.outline, composer, 0);
                long outlineVariantColor = ColorResources_androidKt.colorResource(colors.outlineVariant, composer, 0);
                long inverseSurfaceColor = ColorResources_androidKt.colorResource(colors.inverseSurface, composer, 0);
                long inverseOnSurfaceColor = ColorResources_androidKt.colorResource(colors.inverseOnSurface, composer, 0);
                long inversePrimaryColor = ColorResources_androidKt.colorResource(colors.inversePrimary, composer, 0);
                long surfaceContainerLowColor = ColorResources_androidKt.colorResource(colors.surfaceContainerLow, composer, 0);
                colorScheme = ColorSchemeFactory.lightColorScheme(primaryColor, onPrimaryColor, primaryContainerColor, onPrimaryContainerColor, inversePrimaryColor, secondaryColor, onSecondaryColor, secondaryContainerColor, onSecondaryContainerColor, tertiaryColor, onTertiaryColor, tertiaryContainerColor, onTertiaryContainerColor, backgroundColor, onBackgroundColor, surfaceColor, onSurfaceColor, surfaceVariantColor, onSurfaceVariantColor, 0L, inverseSurfaceColor, inverseOnSurfaceColor, errorColor, onErrorColor, errorContainerColor, onErrorContainerColor, outlineColor, outlineVariantColor, 0L, 0L, 0L, 0L, ColorResources_androidKt.colorResource(colors.surfaceContainerHighest, composer, 0), surfaceContainerLowColor, 0L, 0L, -267911168, 12);
                composer.endReplaceGroup();
            }

            // The outer group is closed before returning; leaving it open would unbalance the
            // caller's replace group.
            composer.endReplaceGroup();
            return colorScheme;
        }

        // Unknown palette: fall back to the default scheme
        ColorScheme fallbackScheme;
        if (isDarkTheme) {
            fallbackScheme = ColorSchemeFactory.darkColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15);
        } else {
            fallbackScheme = ColorSchemeFactory.lightColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15);
        }
        composer.endReplaceGroup();
        return fallbackScheme;
    }

    /**
     * Shows an alert dialog whose confirm and dismiss buttons come from ConfirmLambda: selector 0
     * with onConfirm, selector 1 with onDismiss. Its text comes from RestartMessageComposable with
     * useSystemColors. onDismiss is also passed as the dialog's first callback.
     */
    public static final void showConfirmDialog(Function0<Unit> onConfirm, Function0<Unit> onDismiss,
            boolean useSystemColors, Composer composer, int changed) {
        composer.startRestartGroup(830865497);
        int maskedChanged = changed | (composer.changedInstance(onConfirm) ? 4 : 2)
                | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changed(useSystemColors) ? 256 : 128);

        // The body is skipped only when bit 0 is clear and all three arguments report unchanged: 2
        // | 16 | 128 = 146, and 146 & 147 = 146.
        if ((maskedChanged & 147) != 146 || !composer.getSkipping()) {
            // Each lambda has its own fixed key, so the dialog's slot lambdas keep their identity
            // across recompositions while the callbacks they capture are refreshed.
            ComposableLambda confirmLambda = ComposableLambdaKt.rememberComposableLambda(1470204177, true,
                    new ConfirmLambda(onConfirm, 0, (byte) 0), composer, 0);
            ComposableLambda dismissLambda = ComposableLambdaKt.rememberComposableLambda(684206287, true,
                    new ConfirmLambda(onDismiss, 1, (byte) 0), composer, 0);
            ComposableLambda textLambda = ComposableLambdaKt.rememberComposableLambda(-494790548, true,
                    new RestartMessageComposable(useSystemColors), composer, 0);
            // (maskedChanged >> 3) & 14 moves onDismiss's bits from positions 4-6 down to 1-3,
            // matching its place as the first argument. Example: a changed onDismiss gives 32, 32
            // >> 3 = 4, and 4 & 14 = 4; an unchanged one gives 16 >> 3 = 2.
            AlertDialogs.show(onDismiss, confirmLambda, null, dismissLambda, null, AlertDialogs.title,
                    textLambda, null, 0L, 0L, 0L, 0L, null, composer,
                    ((maskedChanged >> 3) & 14) | 0x001B0C30, 0, 0x3F94);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope holds both callbacks, the flag and the original changed value.
            scope.updateScope(new ConfirmDialogScope(onConfirm, onDismiss, useSystemColors, changed));
        }
    }

    public static final void showCheckedSwitchRow(boolean checked, boolean enabled,
            Function0<Unit> onCheckedChange, Composer composer, int changed) {
        // Cut: the themed switch row (SwitchRowLambda); nothing calls it, and what it needs exists in no file.
    }

    public static final void showSwitchRow(boolean checked, boolean enabled,
            Function0<Unit> onCheckedChange, Composer composer, int changed) {
        // Cut: the switch row (SwitchRowLambda); nothing calls it, and what it needs exists in no file.
    }

    public static final void showNamedItem(String themeId, boolean isSelected,
            boolean isDarkTheme, Function0<Unit> onClick, Composer composer, int changed) {
        // Cut: the named theme item (NamedItemScope and layout copies); nothing calls it, and what it needs exists in no file.
    }

    public static final void showColorPalette(int changed, Composer composer) {
        // Cut: the colour palette (ColorPaletteScope, ComposeNodes, ModifierHolder, HorizontalLayout); nothing calls it, and what it needs exists in no file.
    }

    public static final void showTextChip(String label, boolean isSelected, boolean enabled,
            boolean isDarkTheme, boolean value, Function0<Unit> onChipClick,
            Composer composer, int changed) {
        // Cut: the text chip (TextChipContent, TextChipScope); nothing calls it, and what it needs exists in no file.
    }

    // Cut: hasNoGetter and starProjectionType, copies of kotlin-reflect's descriptor helpers
    // (PropertyDescriptor, TypeParameterDescriptor, TypeSubstitutor: its internal implementation); nothing
    // calls them.
}

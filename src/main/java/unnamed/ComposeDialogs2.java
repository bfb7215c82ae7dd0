package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composables for the account picker and its themed dialogs, plus two descriptor helpers. Each
 * composable's changed int holds one 3-bit group per parameter, bits 1-3 for the first, 4-6 for
 * the second and so on. Bit 0 is tested on its own.
 */
public abstract class ComposeDialogs2 {

    /**
     * Shows the retry button, the confirm dialog while isLoading is true, and the picker while the
     * visible cell holds a non-null value. All state is kept in remembered cells, so it survives
     * recomposition.
     */
    public static final void showAccountPicker(Function0<Unit> onPick, boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(-661538347);
        // Bit flags recording which arguments changed since the last composition
        int maskedChanged = (composer.changedInstance(onPick) ? 4 : 2) | changed | (composer.changedFlag(enabled) ? 32 : 16);

        // 19 keeps bit 0 plus the low bit of both groups. The result is 18 only when onPick reads
        // 2 and enabled reads 16 with bit 0 clear, and only then may the body be skipped. A
        // changed onPick gives 4|16, so 16 and the body runs.
        if (composer.shouldExecute(maskedChanged & 1, (maskedChanged & 19) != 18)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            Context localContext = AppHelper.appContext;

            // Cell holders
            Cell visible$delegate;
            // Each rememberedValue/updateRememberedValue pair takes the next slot in turn. These
            // cells and lambdas must be read in the same order on every composition, and
            // reordering one or making it conditional misaligns all later ones.
            Object objVisible = composer.rememberedValue();
            if (objVisible == ComposerEmpty.Empty) {
                // Starts as null, which keeps the picker hidden.
                objVisible = androidx.compose.runtime.d.i(null);
                composer.updateRememberedValue(objVisible);
            }
            visible$delegate = (Cell) objVisible;

            Cell selectedAccount$delegate;
            Object objAccount = composer.rememberedValue();
            if (objAccount == ComposerEmpty.Empty) {
                objAccount = androidx.compose.runtime.d.i(null);
                composer.updateRememberedValue(objAccount);
            }
            selectedAccount$delegate = (Cell) objAccount;

            Cell selectedOption$delegate;
            Object objOption = composer.rememberedValue();
            if (objOption == ComposerEmpty.Empty) {
                // Starts at EmptyTextOption, so dialogTheme stays null until a ColorTheme is
                // selected.
                objOption = androidx.compose.runtime.d.i(EmptyTextOption.INSTANCE);
                composer.updateRememberedValue(objOption);
            }
            selectedOption$delegate = (Cell) objOption;

            Cell isLoading$delegate;
            Object objLoading = composer.rememberedValue();
            if (objLoading == ComposerEmpty.Empty) {
                // The confirm dialog appears only while this is true.
                objLoading = androidx.compose.runtime.d.i(Boolean.FALSE);
                composer.updateRememberedValue(objLoading);
            }
            isLoading$delegate = (Cell) objLoading;

            Object pickerEffectState = composer.rememberedValue();
            if (pickerEffectState == ComposerEmpty.Empty) {
                // Created once and kept, so the effect always works on these same three cells.
                pickerEffectState = new PickerEffectLambda(visible$delegate, selectedAccount$delegate, selectedOption$delegate, null, 0);
                composer.updateRememberedValue(pickerEffectState);
            }
            // The key is the constant Unit, which never differs between compositions, so
            // recomposition does not restart the effect.
            ComposeEffects.launchedEffect(composer, Unit.INSTANCE, (Function2) pickerEffectState);

            // Build options list
            List options;
            Object objOptions = composer.rememberedValue();
            // Built only on the first composition, so NetworkChecker.isAvailable() is read once
            // and later connectivity changes never add or drop NoTextOption. The order is
            // EmptyTextOption, then NoTextOption if available, then one ColorTheme per palette in
            // ThemePalettes.all order.
            if (objOptions == ComposerEmpty.Empty) {
                List list = new ArrayList();
                list.add(EmptyTextOption.INSTANCE);
                if (NetworkChecker.isAvailable()) {
                    list.add(NoTextOption.INSTANCE);
                }
                Iterable palettes = (Iterable) ThemePalettes.all;
                // Capacity hint: the size of palettes if it is a collection, otherwise 10.
                List mapped = new ArrayList(CollectionUtils.collectionSizeOrDefault(palettes, 10));
                for (ThemeColor palette : (Iterable<ThemeColor>) palettes) {
                    mapped.add(new ColorTheme(palette.id));
                }
                list.addAll(mapped);
                composer.updateRememberedValue(list);
                options = list;
            } else {
                options = (List) objOptions;
            }

            TextOption selectedOption = (TextOption) selectedOption$delegate.getValue();
            ColorScheme dialogTheme;
            if (selectedOption instanceof ColorTheme) {
                // Each branch opens a group with its own key, so the slots that resolveTheme uses
                // belong only to the ColorTheme branch.
                composer.startReplaceGroup(-83137398);
                dialogTheme = resolveTheme(((ColorTheme) selectedOption).id, SystemThemeFlag.isDark(composer), composer);
                composer.end(false);
            } else if (selectedOption instanceof EmptyTextOption) {
                composer.startReplaceGroup(1717798696);
                composer.end(false);
                dialogTheme = null;
            } else if (selectedOption instanceof NoTextOption) {
                composer.startReplaceGroup(1717842344);
                composer.end(false);
                dialogTheme = null;
            } else {
                composer.startReplaceGroup(-83139536);
                composer.end(false);
                ExtractorFactoryHolder.noWhenBranchMatched();
                return;
            }

            // isNoAccount becomes useSystemColors for the confirm dialog and withBackground for
            // the picker.
            TextOption currentOption = (TextOption) selectedOption$delegate.getValue();
            boolean isNoAccount = currentOption instanceof NoTextOption;

            // Bits 1-3 reading 4 means onPick changed. The retry lambda is then rebuilt so it does
            // not keep an older onPick.
            int key1changed = (maskedChanged & 0x0E) == 0x04 ? 1 : 0;
            Object retryActionState = composer.rememberedValue();
            if (key1changed != 0 || retryActionState == ComposerEmpty.Empty) {
                retryActionState = new ActionLambda(onPick, selectedOption$delegate, selectedAccount$delegate, isLoading$delegate, 0);
                composer.updateRememberedValue(retryActionState);
            }
            FabButtons.show(false, (Function0<Unit>) retryActionState, composer, 0, 1);

            // Confirm dialog
            boolean isCurrentlyLoading = (Boolean) isLoading$delegate.getValue();
            if (isCurrentlyLoading) {
                composer.startReplaceGroup(1718139325);
                // Bitwise | rather than || makes composer.changedInstance(context) run every time.
                // Short-circuiting it would leave its slot unread and shift later remembered
                // values. 0x20 in bits 4-6 means enabled changed, and 0x04 in bits 1-3 means
                // onPick changed.
                boolean changedCombined = (0x70 & maskedChanged) == 0x20 | composer.changedInstance(context) | (maskedChanged & 0x0E) == 0x04;
                Object onDismissCallback = composer.rememberedValue();
                if (changedCombined || onDismissCallback == ComposerEmpty.Empty) {
                    AccountClickLambda accountClickLambda = new AccountClickLambda(enabled, context, onPick, selectedOption$delegate, isLoading$delegate);
                    composer.updateRememberedValue(accountClickLambda);
                    onDismissCallback = accountClickLambda;
                }

                int key1changed2 = (maskedChanged & 0x0E) == 0x04 ? 1 : 0;
                Object confirmCallback = composer.rememberedValue();
                if (key1changed2 != 0 || confirmCallback == ComposerEmpty.Empty) {
                    confirmCallback = new DismissLambda(onPick, isLoading$delegate, 0);
                    composer.updateRememberedValue(confirmCallback);
                }
                // By position, AccountClickLambda is passed as onConfirm and DismissLambda as
                // onDismiss.
                showConfirmDialog((Function0<Unit>) onDismissCallback, (Function0<Unit>) confirmCallback, isNoAccount, composer, 0);
            } else {
                // The empty branch still opens a group, because the end(false) after the if/else
                // closes whichever group was opened. The picker section reuses this key for its
                // empty branch.
                composer.startReplaceGroup(1712259245);
            }
            composer.end(false);

            // Picker dialog
            boolean isPickerVisible = (Boolean) visible$delegate.getValue() != null;
            if (isPickerVisible) {
                composer.startReplaceGroup(-83067101);
                // dialogTheme is non-null only for a ColorTheme selection. 384 sets bits 7-8, so
                // showThemedContent takes content's flags from here and still compares the other
                // two arguments.
                showThemedContent(dialogTheme, isNoAccount,
                        ComposableLambdaFactory.composableLambda(1628395658,
                                new SwitchableLambda(onPick, selectedOption$delegate, selectedAccount$delegate, isLoading$delegate, options, visible$delegate),
                                composer), composer, 384);
            } else {
                composer.startReplaceGroup(1712259245);
            }
            composer.end(false);

        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the caller's changed, not maskedChanged, so the argument
            // checks are redone on restart.
            scope.block = new AccountPickerScope(onPick, enabled, changed);
        }
    }

    /**
     * Wraps content in SurfaceContainer.render when customColors is given, otherwise in
     * ThemePalettes.ApplyTheme with withBackground. A group the caller already filled is kept as
     * is, and only empty groups are filled by comparison.
     */
    public static final void showThemedContent(ColorScheme customColors, boolean withBackground,
            ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(-1491461523);
        int maskedChanged = changed;
        // (changed & 6) == 0 means the caller left customColors's group empty.
        if ((changed & 6) == 0) {
            maskedChanged |= composer.changed(customColors) ? 4 : 2;
        }
        int maskedChanged2 = maskedChanged;
        if ((changed & 48) == 0) {
            maskedChanged2 = maskedChanged | (composer.changedFlag(withBackground) ? 32 : 16);
        }

        // 147 keeps bit 0 plus the low bit of all three groups. 146 means every group reads
        // unchanged and bit 0 is clear, so the body may be skipped.
        if (composer.shouldExecute(maskedChanged2 & 1, (maskedChanged2 & 147) != 146)) {
            if (customColors != null) {
                composer.startReplaceGroup(-693323466);
                // (maskedChanged2 & 14) passes customColors's flags on as render's first argument.
                // 3072 sets bits 10-11, the group of its fourth argument, content.
                SurfaceContainer.render(customColors, null, null, content, composer, (maskedChanged2 & 14) | 3072, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-693160127);
                // 0x3F0 keeps bits 4-9, the groups of withBackground and content, which are also
                // ApplyTheme's second and third arguments.
                ThemePalettes.ApplyTheme(false, withBackground, content, composer, maskedChanged2 & 0x3F0, 1);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ThemedScope(customColors, withBackground, content, changed, 0);
        }
    }

    /**
     * Builds a ColorScheme for a palette id, dark or light per isDarkTheme. An id missing from
     * ThemePalettes.byId yields the factory's default scheme. Every return closes the group opened
     * here first.
     */
    public static final ColorScheme resolveTheme(String id, boolean isDarkTheme, Composer composer) {
        composer.startReplaceGroup(-718368793);
        ThemeColor palette = (ThemeColor) ThemePalettes.byId.get(id);

        if (palette != null) {
            ColorRoles colors = palette.colors;

            ColorScheme colorScheme;
            if (isDarkTheme) {
                // The dark and light branches call ColorResolver.resolve under separate group
                // keys, so switching modes replaces their slots instead of reusing them.
                composer.startReplaceGroup(897606303);
                long primaryColor = ColorResolver.resolve(colors.primary, composer);
                long onPrimaryColor = ColorResolver.resolve(colors.onPrimary, composer);
                long primaryContainerColor = ColorResolver.resolve(colors.primaryContainer, composer);
                long onPrimaryContainerColor = ColorResolver.resolve(colors.onPrimaryContainer, composer);
                long secondaryColor = ColorResolver.resolve(colors.secondary, composer);
                long onSecondaryColor = ColorResolver.resolve(colors.onSecondary, composer);
                long secondaryContainerColor = ColorResolver.resolve(colors.secondaryContainer, composer);
                long onSecondaryContainerColor = ColorResolver.resolve(colors.onSecondaryContainer, composer);
                long tertiaryColor = ColorResolver.resolve(colors.tertiary, composer);
                long onTertiaryColor = ColorResolver.resolve(colors.onTertiary, composer);
                long tertiaryContainerColor = ColorResolver.resolve(colors.tertiaryContainer, composer);
                long onTertiaryContainerColor = ColorResolver.resolve(colors.onTertiaryContainer, composer);
                long errorColor = ColorResolver.resolve(colors.error, composer);
                long onErrorColor = ColorResolver.resolve(colors.onError, composer);
                long errorContainerColor = ColorResolver.resolve(colors.errorContainer, composer);
                long onErrorContainerColor = ColorResolver.resolve(colors.onErrorContainer, composer);
                long backgroundColor = ColorResolver.resolve(colors.background, composer);
                long onBackgroundColor = ColorResolver.resolve(colors.onBackground, composer);
                long surfaceColor = ColorResolver.resolve(colors.surface, composer);
                long onSurfaceColor = ColorResolver.resolve(colors.onSurface, composer);
                long surfaceVariantColor = ColorResolver.resolve(colors.surfaceVariant, composer);
                long onSurfaceVariantColor = ColorResolver.resolve(colors.onSurfaceVariant, composer);
                long outlineColor = ColorResolver.resolve(colors.outline, composer);
                long outlineVariantColor = ColorResolver.resolve(colors.outlineVariant, composer);
                long inverseSurfaceColor = ColorResolver.resolve(colors.inverseSurface, composer);
                long inverseOnSurfaceColor = ColorResolver.resolve(colors.inverseOnSurface, composer);
                long inversePrimaryColor = ColorResolver.resolve(colors.inversePrimary, composer);
                long surfaceContainerLowColor = ColorResolver.resolve(colors.surfaceContainerLow, composer);
                // The two trailing ints are bit masks over the 36 colour arguments. -267911168 is
                // 0xF0080000 (bits 19 and 28-31), and 12 sets bits 2-3 of the second mask
                // (arguments 34 and 35). These are exactly the positions passed as 0L, so keep the
                // masks in step if arguments move.
                colorScheme = ColorSchemeFactory.darkColorScheme(primaryColor, onPrimaryColor, primaryContainerColor, onPrimaryContainerColor, inversePrimaryColor, secondaryColor, onSecondaryColor, secondaryContainerColor, onSecondaryContainerColor, tertiaryColor, onTertiaryColor, tertiaryContainerColor, onTertiaryContainerColor, backgroundColor, onBackgroundColor, surfaceColor, onSurfaceColor, surfaceVariantColor, onSurfaceVariantColor, 0L, inverseSurfaceColor, inverseOnSurfaceColor, errorColor, onErrorColor, errorContainerColor, onErrorContainerColor, outlineColor, outlineVariantColor, 0L, 0L, 0L, 0L, ColorResolver.resolve(colors.surfaceContainerHighest, composer), surfaceContainerLowColor, 0L, 0L, -267911168, 12);
                composer.end(false);
            } else {
                composer.startReplaceGroup(899671678);
                long primaryColor = ColorResolver.resolve(colors.primary, composer);
                long onPrimaryColor = ColorResolver.resolve(colors.onPrimary, composer);
                long primaryContainerColor = ColorResolver.resolve(colors.primaryContainer, composer);
                long onPrimaryContainerColor = ColorResolver.resolve(colors.onPrimaryContainer, composer);
                long secondaryColor = ColorResolver.resolve(colors.secondary, composer);
                long onSecondaryColor = ColorResolver.resolve(colors.onSecondary, composer);
                long secondaryContainerColor = ColorResolver.resolve(colors.secondaryContainer, composer);
                long onSecondaryContainerColor = ColorResolver.resolve(colors.onSecondaryContainer, composer);
                long tertiaryColor = ColorResolver.resolve(colors.tertiary, composer);
                long onTertiaryColor = ColorResolver.resolve(colors.onTertiary, composer);
                long tertiaryContainerColor = ColorResolver.resolve(colors.tertiaryContainer, composer);
                long onTertiaryContainerColor = ColorResolver.resolve(colors.onTertiaryContainer, composer);
                long errorColor = ColorResolver.resolve(colors.error, composer);
                long onErrorColor = ColorResolver.resolve(colors.onError, composer);
                long errorContainerColor = ColorResolver.resolve(colors.errorContainer, composer);
                long onErrorContainerColor = ColorResolver.resolve(colors.onErrorContainer, composer);
                long backgroundColor = ColorResolver.resolve(colors.background, composer);
                long onBackgroundColor = ColorResolver.resolve(colors.onBackground, composer);
                long surfaceColor = ColorResolver.resolve(colors.surface, composer);
                long onSurfaceColor = ColorResolver.resolve(colors.onSurface, composer);
                long surfaceVariantColor = ColorResolver.resolve(colors.surfaceVariant, composer);
                long onSurfaceVariantColor = ColorResolver.resolve(colors.onSurfaceVariant, composer);
                long outlineColor = ColorResolver.resolve(colors.outline, composer);
                long outlineVariantColor = ColorResolver.resolve(colors.outlineVariant, composer);
                long inverseSurfaceColor = ColorResolver.resolve(colors.inverseSurface, composer);
                long inverseOnSurfaceColor = ColorResolver.resolve(colors.inverseOnSurface, composer);
                long inversePrimaryColor = ColorResolver.resolve(colors.inversePrimary, composer);
                long surfaceContainerLowColor = ColorResolver.resolve(colors.surfaceContainerLow, composer);
                // Same argument layout and masks as the dark branch.
                colorScheme = ColorSchemeFactory.lightColorScheme(primaryColor, onPrimaryColor, primaryContainerColor, onPrimaryContainerColor, inversePrimaryColor, secondaryColor, onSecondaryColor, secondaryContainerColor, onSecondaryContainerColor, tertiaryColor, onTertiaryColor, tertiaryContainerColor, onTertiaryContainerColor, backgroundColor, onBackgroundColor, surfaceColor, onSurfaceColor, surfaceVariantColor, onSurfaceVariantColor, 0L, inverseSurfaceColor, inverseOnSurfaceColor, errorColor, onErrorColor, errorContainerColor, onErrorContainerColor, outlineColor, outlineVariantColor, 0L, 0L, 0L, 0L, ColorResolver.resolve(colors.surfaceContainerHighest, composer), surfaceContainerLowColor, 0L, 0L, -267911168, 12);
                composer.end(false);
            }

            composer.end(false);
            return colorScheme;
        }

        // Unknown palette: fall back to the default scheme
        ColorScheme fallbackScheme;
        if (isDarkTheme) {
            // -1 and 15 set the mask bit for all 36 arguments, the same marking the palette
            // branches give their 0L positions.
            fallbackScheme = ColorSchemeFactory.darkColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15);
        } else {
            fallbackScheme = ColorSchemeFactory.lightColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15);
        }
        composer.end(false);
        return fallbackScheme;
    }

    /**
     * onDismiss serves both as the dialog's dismiss request and as the dismiss button action.
     */
    public static final void showConfirmDialog(Function0<Unit> onConfirm, Function0<Unit> onDismiss,
            boolean useSystemColors, Composer composer, int changed) {
        composer.startRestartGroup(830865497);
        int maskedChanged = changed | (composer.changedInstance(onConfirm) ? 4 : 2)
                | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changedFlag(useSystemColors) ? 256 : 128);

        if (composer.shouldExecute(maskedChanged & 1, (maskedChanged & 147) != 146)) {
            ComposableLambdaImpl confirmLambda = ComposableLambdaFactory.composableLambda(1470204177,
                    new ConfirmLambda(onConfirm, 0, (byte) 0), composer);
            ComposableLambdaImpl dismissLambda = ComposableLambdaFactory.composableLambda(684206287,
                    new ConfirmLambda(onDismiss, 1, (byte) 0), composer);
            ComposableLambdaImpl textLambda = ComposableLambdaFactory.composableLambda(-494790548,
                    new RestartMessageComposable(useSystemColors), composer);
            // (maskedChanged >> 3) & 14 moves onDismiss's flags from bits 4-6 to bits 1-3, because
            // it is AlertDialogs.show's first argument. 0x001B0C30 sets bits 4-5, 10-11, 16-17 and
            // 19-20, the groups of confirmLambda, dismissLambda, the shape and textLambda.
            AlertDialogs.show(onDismiss, confirmLambda, null, dismissLambda, null, MaterialTheme.shape,
                    textLambda, null, 0L, 0L, 0L, 0L, null, composer,
                    ((maskedChanged >> 3) & 14) | 0x001B0C30, 0, 0x3F94);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConfirmDialogScope(onConfirm, onDismiss, useSystemColors, changed);
        }
    }

    /**
     * Like showSwitchRow but with withBackground true. 438 sets bits 1-2, 4-5 and 7-8, so
     * showThemedContent compares none of its arguments.
     */
    public static final void showCheckedSwitchRow(boolean checked, boolean enabled,
            Function0<Unit> onCheckedChange, Composer composer, int changed) {
        composer.startRestartGroup(1624090861);
        int maskedChanged = (composer.changedFlag(checked) ? 4 : 2) | changed
                | (composer.changedFlag(enabled) ? 32 : 16)
                | (composer.changedInstance(onCheckedChange) ? 256 : 128);

        if (composer.shouldExecute(maskedChanged & 1, (maskedChanged & 147) != 146)) {
            // The content lambda takes enabled before checked, while the restart lambda takes
            // checked first. Keep each order as it is.
            showThemedContent(null, true, ComposableLambdaFactory.composableLambda(809596934,
                    new SwitchRowLambda(enabled, checked, onCheckedChange, 2), composer), composer, 438);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SwitchRowLambda(checked, enabled, onCheckedChange, changed, 3);
        }
    }

    /**
     * Same structure as showCheckedSwitchRow, but with withBackground false.
     */
    public static final void showSwitchRow(boolean checked, boolean enabled,
            Function0<Unit> onCheckedChange, Composer composer, int changed) {
        composer.startRestartGroup(382279919);
        int maskedChanged = (composer.changedFlag(checked) ? 4 : 2) | changed
                | (composer.changedFlag(enabled) ? 32 : 16)
                | (composer.changedInstance(onCheckedChange) ? 256 : 128);

        if (composer.shouldExecute(maskedChanged & 1, (maskedChanged & 147) != 146)) {
            showThemedContent(null, false, ComposableLambdaFactory.composableLambda(-432214008,
                    new SwitchRowLambda(enabled, checked, onCheckedChange, 0), composer), composer, 438);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SwitchRowLambda(checked, enabled, onCheckedChange, changed, 1);
        }
    }

    public static final void showNamedItem(String themeId, boolean isSelected,
            boolean isDarkTheme, Function0<Unit> onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1441414942);
        // The constant true fills the third group, which puts isDarkTheme in bits 10-12 and
        // onClick in bits 13-15. 9363 (0x2493) keeps bit 0 plus the low bit of all five groups.
        int maskedChanged = (composer.changed(themeId) ? 4 : 2) | changed
                | (composer.changedFlag(isSelected) ? 32 : 16)
                | (composer.changedFlag(true) ? 256 : 128)
                | (composer.changedFlag(isDarkTheme) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);

        if (composer.shouldExecute(maskedChanged & 1, (maskedChanged & 9363) != 9362)) {
            ThemeColor palette = (ThemeColor) ThemePalettes.byId.get(themeId);
            // For an unknown themeId, closes the restart group and returns without drawing. The
            // restart block still reruns with the same arguments.
            if (palette == null) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new NamedItemScope(themeId, isSelected, isDarkTheme, onClick, changed, 0);
                }
                return;
            }

            // The scheme follows SystemThemeFlag.isDark rather than isDarkTheme, which only
            // reaches the content. 432 sets the withBackground and content groups, so only
            // paletteScheme is compared.
            ColorScheme paletteScheme = resolveTheme(themeId, SystemThemeFlag.isDark(composer), composer);
            String stringResource = ComposeViewUtils.stringResource(palette.nameRes, composer);
            showThemedContent(paletteScheme, false, ComposableLambdaFactory.composableLambda(842203753,
                    new NamedItemContent(stringResource, palette, isDarkTheme, isSelected, onClick), composer), composer, 432);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new NamedItemScope(themeId, isSelected, isDarkTheme, onClick, changed, 1);
        }
    }

    /**
     * With no parameters, changed carries only bit 0, and a zero value lets the body be skipped.
     */
    public static final void showColorPalette(int changed, Composer composer) {
        composer.startRestartGroup(1409536069);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // Colours come from whatever ColorScheme is provided around this call, so the swatches
            // show the enclosing theme.
            Modifier fillBackground = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.b.e(
                            androidx.compose.foundation.layout.b.c(ModifierHolder.Default, 1.0F), 100.0F),
                    ((ColorScheme) composer.consume(ColorSchemeFactory.localColorScheme)).surface, FloatUtilsKt.cache);
            Modifier paddedModifier = androidx.compose.foundation.layout.a.l(fillBackground, 8.0F);

            MeasurePolicy columnPolicy = HorizontalLayout.boxMeasurePolicy(ActionFactory.boxAlignment, false);
            int compositeKeyHashCode = composer.compoundKeyHash;
            ConverterInput currentCompositeLocalMap = composer.currentCompositionLocalMap();
            Modifier composedColumnModifier = ComposeModifiers.materialize(composer, paddedModifier);
            UiNodeFactory.Companion.getClass();
            ComposeNodeConstructor constructor = ComposeNodes.constructor;
            // Opens the box node. It is created only while inserting, otherwise the existing node
            // is reused, then policy, locals, key hash and modifier are set on it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, columnPolicy, ComposeNodes.setMeasurePolicy);
            ComposeUpdater.set(composer, currentCompositeLocalMap, ComposeNodes.setCompositionLocalMap);
            Setter setCompositeKey = ComposeNodes.setCompositeKeyHash;
            // The key hash is written only on insert or when the remembered hash differs.
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), compositeKeyHashCode)) {
                ErrorFactory.applyCompositeKeyHash(compositeKeyHashCode, composer, compositeKeyHashCode, setCompositeKey);
            }
            ComposeUpdater.set(composer, composedColumnModifier, ComposeNodes.setModifier);

            VerticalAlignment rowAlignment = ActionFactory.rowAlignment;
            // 54 sets bits 1-2 and 4-5, the groups of the arrangement and alignment arguments.
            RowMeasurePolicy rowPolicy = RowLayouts.measure(AlignmentConstants.rowArrangement, rowAlignment, composer, 54);
            int rowCompositeKeyHashCode = composer.compoundKeyHash;
            ConverterInput rowCurrentCompositeLocalMap = composer.currentCompositionLocalMap();
            Modifier rowFillWidth = androidx.compose.foundation.layout.b.c(ModifierHolder.Default, 1.0F);
            Modifier composedRowModifier = ComposeModifiers.materialize(composer, rowFillWidth);
            // The row node is nested inside the box and reuses the box's constructor and key-hash
            // setter.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowPolicy, ComposeNodes.setMeasurePolicy);
            ComposeUpdater.set(composer, rowCurrentCompositeLocalMap, ComposeNodes.setCompositionLocalMap);
            if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), rowCompositeKeyHashCode)) {
                ErrorFactory.applyCompositeKeyHash(rowCompositeKeyHashCode, composer, rowCompositeKeyHashCode, setCompositeKey);
            }
            ComposeUpdater.set(composer, composedRowModifier, ComposeNodes.setModifier);

            // Color swatches: primary, secondary, tertiary, primary container
            Modifier swatch1Modifier = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.b.l(ModifierHolder.Default, 24.0F),
                    ((ColorScheme) composer.consume(ColorSchemeFactory.localColorScheme)).primary, DpUtil.shape);
            HorizontalLayout.box(swatch1Modifier, composer, 0);

            Modifier swatch2Modifier = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.b.l(ModifierHolder.Default, 24.0F),
                    ((ColorScheme) composer.consume(ColorSchemeFactory.localColorScheme)).secondary, DpUtil.shape);
            HorizontalLayout.box(swatch2Modifier, composer, 0);

            Modifier swatch3Modifier = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.b.l(ModifierHolder.Default, 24.0F),
                    ((ColorScheme) composer.consume(ColorSchemeFactory.localColorScheme)).tertiary, DpUtil.shape);
            HorizontalLayout.box(swatch3Modifier, composer, 0);

            Modifier swatch4Modifier = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.b.l(ModifierHolder.Default, 24.0F),
                    ((ColorScheme) composer.consume(ColorSchemeFactory.localColorScheme)).primaryContainer, DpUtil.shape);
            HorizontalLayout.box(swatch4Modifier, composer, 0);

            // The first end closes the row node and the second the box. Both count and order must
            // match the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ColorPaletteScope(changed);
        }
    }

    public static final void showTextChip(String label, boolean isSelected, boolean enabled,
            boolean isDarkTheme, boolean value, Function0<Unit> onChipClick,
            Composer composer, int changed) {
        long containerColor;
        composer.startRestartGroup(-419764458);
        int maskedChanged = (composer.changed(label) ? 4 : 2) | changed;
        // isSelected (bits 4-6) and value (bits 13-15, mask 24576) are compared only when the
        // caller left their group empty. label, enabled, isDarkTheme and onChipClick are always
        // compared.
        int maskedChanged2 = ((changed & 48) == 0 ? maskedChanged | (composer.changedFlag(isSelected) ? 32 : 16) : maskedChanged)
                | (composer.changedFlag(enabled) ? 256 : 128)
                | (composer.changedFlag(isDarkTheme) ? 2048 : 1024);
        int maskedChanged3 = ((changed & 24576) == 0 ? maskedChanged2 | (composer.changedFlag(value) ? 16384 : 8192) : maskedChanged2)
                | (composer.changedInstance(onChipClick) ? 131072 : 65536);

        // 74899 (0x12493) keeps bit 0 plus the low bit of all six groups.
        if (composer.shouldExecute(maskedChanged3 & 1, (maskedChanged3 & 74899) != 74898)) {
            // The border colour is primary when isDarkTheme is true, else transparent, and it
            // animates over 300 ms.
            if (isDarkTheme) {
                composer.startReplaceGroup(333291453);
                ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeFactory.localColorScheme);
                containerColor = colorScheme.primary;
                composer.end(false);
            } else {
                composer.startReplaceGroup(333292065);
                composer.end(false);
                containerColor = ColorPalette.transparent;
            }

            MutableState borderColorState = ColorAnimator.animateColor(containerColor, AnimationSpecs.tween(300, 0, null, 6), composer);

            // This animated value drives the card's elevation: 11 when isDarkTheme is true, else
            // 5.
            float borderWidth = isDarkTheme ? 11.0F : 5.0F;
            MutableState borderAnimState = FloatAnimator.animateValue(borderWidth, AnimationSpecs.tween(300, 0, null, 6), composer, 48, 12);

            Modifier baseModifier = androidx.compose.foundation.layout.a.l(
                    ModifierHolder.Default, 8.0F);
            // 0x70000 isolates onChipClick's group (bits 16-18). 131072 means it changed, which
            // rebuilds the remembered click lambda.
            int keysChanged = (maskedChanged3 & 0x70000) == 131072 ? 1 : 0;
            Object currentOnClick = composer.rememberedValue();
            if (keysChanged != 0 || currentOnClick == ComposerEmpty.Empty) {
                currentOnClick = new ChipClickLambda(0, onChipClick);
                composer.updateRememberedValue(currentOnClick);
            }
            Modifier clickable = androidx.compose.foundation.a.e(7, baseModifier, null, (Function0<Unit>) currentOnClick, false);

            // The border width stays 2.5 and only its colour animates. The card background is
            // surface whatever the selection.
            BorderStroke initialBorder = ComponentFactory.createSpanStyle(2.5F,
                    ((ColorPalette) borderColorState.getValue()).value);
            long selectedBackground = ((ColorScheme) composer.consume(ColorSchemeFactory.localColorScheme)).surface;
            // 196608 sets bits 16-17, the group of the sixth argument, the content lambda.
            Cards.card(clickable, null,
                    ColorProvider.colors(selectedBackground, composer),
                    ColorProvider.elevation(((AnimatedSize) borderAnimState.getValue()).value),
                    initialBorder,
                    ComposableLambdaFactory.composableLambda(-582572024,
                            new TextChipContent(isSelected, label, value, enabled), composer),
                    composer, 196608, 2);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextChipScope(label, isSelected, enabled, isDarkTheme, value, onChipClick, changed);
        }
    }

    public static final boolean hasNoGetter(PropertyDescriptor property) {
        return property.getGetter() == null;
    }

    /**
     * Substitutes typeParameter's first upper bound using the type constructors of its container's
     * type parameters, whether the container is a classifier or a callable. A null result falls
     * back to the built-in default bound. The two branches differ only in where that parameter
     * list comes from.
     */
    public static final KotlinType starProjectionType(TypeParameterDescriptor typeParameter) {
        DeclarationDescriptor container = typeParameter.getContainingDeclaration();
        boolean isClassifier = container instanceof ClassifierDescriptor;
        Variance outVariance = Variance.OUT_VARIANCE;
        if (isClassifier) {
            List parameters = ((ClassifierDescriptor) container).getTypeConstructor().getParameters();
            List constructors = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters, 10));
            for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) parameters) {
                constructors.add(parameter.getTypeConstructor());
            }
            List upperBounds = typeParameter.getUpperBounds();
            BuiltIns builtIns = DescriptorUtils.getBuiltIns(typeParameter);
            TypeConstructorSubstitution substitution = new TypeConstructorSubstitution(constructors, 0);
            KotlinType substituted = new TypeSubstitutor(substitution)
                    .substitute((KotlinType) IterableUtils.first(upperBounds), outVariance);
            if (substituted == null) {
                return builtIns.getDefaultBound();
            }
            return substituted;
        }
        if (container instanceof CallableDescriptor) {
            List typeParameters = ((CallableDescriptor) container).getTypeParameters();
            List constructors = new ArrayList(CollectionUtils.collectionSizeOrDefault(typeParameters, 10));
            for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) typeParameters) {
                constructors.add(parameter.getTypeConstructor());
            }
            List upperBounds = typeParameter.getUpperBounds();
            BuiltIns builtIns = DescriptorUtils.getBuiltIns(typeParameter);
            TypeConstructorSubstitution substitution = new TypeConstructorSubstitution(constructors, 0);
            KotlinType substituted = new TypeSubstitutor(substitution)
                    .substitute((KotlinType) IterableUtils.first(upperBounds), outVariance);
            if (substituted == null) {
                return builtIns.getDefaultBound();
            }
            return substituted;
        }
        // Any container that is neither a classifier nor a callable ends here.
        Failures.illegalState("Unsupported descriptor type to build star projection type based on type parameters of it");
        return null;
    }
}

package unnamed;

import android.media.Image;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every composable here packs one 3-bit slot per parameter into its int flags, starting at bit 1
 * (4/2, then 32/16, 256/128, 2048/1024). The higher bit means changed and the lower means
 * unchanged; bit 0 is passed to shouldExecute as its first argument.
 */
public abstract class NoteComposablesKt {
    /**
     * In the mask i2, bit value 4 means painter was not passed, so the delete icon is loaded
     * instead.
     */
    public static final void DeleteIconButton(final Function0 function0, final CoroutineContextLike coroutineContextLike, Painter painter, Composer composer, final int i, final int i2) {
        function0.getClass();
        composer.startRestartGroup(-253697270);
        int i3 = (composer.changedInstance(function0) ? 4 : 2) | i | (composer.changed(coroutineContextLike) ? 32 : 16)
                | ((i2 & 4) == 0 && composer.changedInstance(painter) ? 256 : 128);
        // 147 keeps bit 0 and each slot's unchanged bit; the result equals 146 only when all three
        // arguments report unchanged, which lets the body be skipped.
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            composer.startDefaults();
            // With bit 0 set and defaults still valid, the defaults section is skipped and painter
            // keeps the value it was given.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((i2 & 4) != 0) {
                    // -897 is ~896, which clears the painter's slot (bits 7 to 9) because its
                    // value did not come from the caller.
                    i3 &= -897;
                }
            } else if ((i2 & 4) != 0) {
                painter = Preconditions2.loadPainter(DrawableIds2.ic_delete_forever_24, 0, composer);
                i3 &= -897;
            }
            composer.endDefaults();
            // Only an exact 4 in the first slot counts as changed; otherwise the same click lambda
            // instance is kept for the dialog.
            boolean functionChanged = (i3 & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (functionChanged || remembered == ComposerEmpty.EMPTY) {
                remembered = new ClickLambda(14, function0);
                composer.updateRememberedValue(remembered);
            }
            DialogKt.alertDialog((Function0) remembered, null, false, null, ComposableLambdaFactory.composableLambda(-1343934745, new DispatchLambda(9, painter, coroutineContextLike), composer), composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        final Painter painter2 = painter;
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart reuses painter2, the resolved painter, with the original flags and mask.
            scope.updateBlock = new RecomposeUpdate(function0, coroutineContextLike, painter2, i, i2);
        }
    }

    public static final void StatusBanner(final ComposableLambdaImpl composableLambdaImpl, Composer composer, final int i) {
        composer.startRestartGroup(674185128);
        // Only the caller's flags decide skipping here; 2 in bits 0 to 1 means the content is
        // unchanged.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            CompositionLocal compositionLocal = CompositionLocals.LocalOwner;
            Owner owner = (Owner) composer.consume(compositionLocal);
            Resolver resolver = RememberHelpers.rememberResolver(composer);
            Object[] objArr = {owner};
            Identity identity = Identity.IDENTITY;
            ResolverLambda resolverLambda = new ResolverLambda(26, owner, resolver);
            PendingBroadcast defaultSaver = Defaults2.ZERO;
            PendingBroadcast pendingBroadcast = new PendingBroadcast(22, identity, resolverLambda);
            // The factory is rebuilt whenever the owner or resolver instance changes.
            boolean changed = composer.changedInstance(owner) | composer.changedInstance(resolver);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new OwnerLambda(16, owner, resolver);
                composer.updateRememberedValue(remembered);
            }
            SnapshotValue snapshotValue = (SnapshotValue) SaveableKt.rememberSaveable(objArr, pendingBroadcast, (Function0) remembered, composer, 0, 4);
            // snapshotValue is provided under the same local that was read above, so the content
            // sees it in place of the outer owner.
            CompositionLocalKt.provideLocals(compositionLocal.provides(snapshotValue), ComposableLambdaFactory.composableLambda(1863926504, new ComposableBlock(18, composableLambdaImpl, snapshotValue), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BannerUpdate(composableLambdaImpl, i, 4);
        }
    }

    public static final void TitledText(final TitledItem titledItem, final CoroutineContextLike coroutineContextLike, Composer composer, final int i) {
        titledItem.getClass();
        composer.startRestartGroup(-119984362);
        int i2 = i | (composer.changed(titledItem) ? 4 : 2) | (composer.changed(coroutineContextLike) ? 32 : 16);
        // 19 keeps bit 0 and both unchanged bits; 18 means both arguments are unchanged.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            ColumnMeasurePolicy measurePolicy = BoxKt.columnMeasurePolicy(AlignmentConstants.topStart, ActionFactory.arrangement, composer, 0);
            int i3 = composer.compoundKeyHash;
            CompositionContext compositionContext = composer.compositionContext();
            CoroutineContextLike materialize = ModifierKt.materialize(composer, coroutineContextLike);
            UiNodeHolder.Companion.getClass();
            ComposeFactory composeFactory = LayoutNodeFields.Constructor;
            composer.startReplaceableGroup();
            // A node is created on first insertion; later passes reuse the existing one.
            if (composer.inserting) {
                composer.createNode(composeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, LayoutNodeFields.SetMeasurePolicy);
            Updater.set(composer, compositionContext, LayoutNodeFields.SetCompositionContext);
            SetBlock setBlock = LayoutNodeFields.SetCompositionKey;
            // The key hash is written on insert or when the stored value differs, so an unchanged
            // hash costs no update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                ErrorFactory.applyKeyHash(i3, composer, i3, setBlock);
            }
            Updater.set(composer, materialize, LayoutNodeFields.SetModifier);
            String str = titledItem.title;
            CompositionLocal contentLocal = ContentLocals.LocalContentColor;
            TextStyleValue titleStyle = TextStyleValue.copy(((ContentColor) composer.consume(contentLocal)).headlineStyle, 0L, 0L, TextStyle2.emphasized, null, 0L, 0L, null, 16777211);
            CompositionLocal colorSchemeLocal = ColorSchemeFactory.LocalColorScheme;
            TextKt.text(str, null, ((ColorScheme) composer.consume(colorSchemeLocal)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
            // Each branch opens a group with its own key, so the summary text's slots are not
            // reused when the summary turns blank; a blank summary shows only the title.
            if (!StringKt.isBlank(titledItem.summary)) {
                composer.startReplaceGroup(-711673728);
                String summary = titledItem.summary;
                TextStyleValue summaryStyle = ((ContentColor) composer.consume(contentLocal)).bodyStyle;
                TextKt.text(summary, null, ((ColorScheme) composer.consume(colorSchemeLocal)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 65530);
            } else {
                composer.startReplaceGroup(-719496330);
            }
            composer.end(false);
            // Closes the node group opened above; end(false) just before it closed the branch
            // group.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchLambda(titledItem, coroutineContextLike, i, 10);
        }
    }

    public static final void ItemList(CoroutineContextLike coroutineContextLike, final List list, Function1 function1, Function1 function12, Composer composer, final int i, final int i2) {
        CoroutineContextLike coroutineContextLike2;
        Function1 function13;
        Function1 function14;
        list.getClass();
        composer.startRestartGroup(-1520372390);
        // i2 bits: 1 means modifier default, 4 means first callback default, 8 means second
        // callback default.
        int useDefaultModifier = i2 & 1;
        int i3;
        if (useDefaultModifier != 0) {
            // A defaulted parameter sets both bits of its slot (6, 384, 3072), which includes the
            // unchanged bit, so it never blocks skipping.
            i3 = i | 6;
            coroutineContextLike2 = coroutineContextLike;
        } else {
            coroutineContextLike2 = coroutineContextLike;
            i3 = i | (composer.changed(coroutineContextLike) ? 4 : 2);
        }
        i3 |= composer.changedInstance(list) ? 32 : 16;
        int useDefaultFirst = i2 & 4;
        if (useDefaultFirst != 0) {
            i3 |= 384;
            function13 = function1;
        } else {
            function13 = function1;
            i3 |= composer.changedInstance(function1) ? 256 : 128;
        }
        int useDefaultSecond = i2 & 8;
        if (useDefaultSecond != 0) {
            i3 |= 3072;
            function14 = function12;
        } else {
            function14 = function12;
            i3 |= composer.changedInstance(function12) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the four unchanged bits; 1170 means all four arguments are
        // unchanged.
        if (composer.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            if (useDefaultModifier != 0) {
                coroutineContextLike2 = ModifierCompanion.Empty;
            }
            EmptyValue empty = ComposerEmpty.EMPTY;
            if (useDefaultFirst != 0) {
                // The default callback is created once in its remembered slot, so the same
                // instance is kept across passes.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ItemCallback(22);
                    composer.updateRememberedValue(remembered);
                }
                function13 = (Function1) remembered;
            }
            if (useDefaultSecond != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ItemCallback(23);
                    composer.updateRememberedValue(remembered);
                }
                function14 = (Function1) remembered;
            }
            float z = StatusBarUtils__StatusBarCompatKt.dimension(DimenIds.margin_medium, composer);
            CoroutineContextLike padded = androidx.compose.foundation.layout.a.m(coroutineContextLike2, StatusBarUtils__StatusBarCompatKt.dimension(DimenIds.margin_extra_large, composer), z);
            float spacing = StatusBarUtils__StatusBarCompatKt.dimension(DimenIds.margin_large, composer);
            CardElevation cardElevation = new CardElevation(spacing);
            // Slots 3 and 4 count as changed only at exactly 256 and 2048. Defaulted callbacks
            // (384, 3072) do not rebuild the list content, but a new list instance does.
            boolean changed = (i3 & 896) == 256 | composer.changedInstance(list) | (i3 & 7168) == 2048;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LifecycleCallback(list, function13, function14, 5);
                composer.updateRememberedValue(remembered);
            }
            CardKt.lazyList(padded, null, null, cardElevation, null, null, false, null, (Function1) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart captures the resolved modifier and callbacks, not the raw arguments.
            scope.updateBlock = new ItemListUpdate(coroutineContextLike2, list, function13, function14, i, i2);
        }
    }

    public static final void InfoCard(final TitledItem titledItem, Function1 function1, CoroutineContextLike coroutineContextLike, Composer composer, final int i, final int i2) {
        Function1 function12;
        CoroutineContextLike coroutineContextLike2;
        titledItem.getClass();
        composer.startRestartGroup(-474125581);
        int i3 = i | (composer.changed(titledItem) ? 4 : 2);
        int useDefaultCallback = i2 & 2;
        if (useDefaultCallback != 0) {
            i3 |= 48;
        } else {
            i3 |= composer.changedInstance(function1) ? 32 : 16;
        }
        int useDefaultModifier = i2 & 4;
        if (useDefaultModifier != 0) {
            i3 |= 384;
            coroutineContextLike2 = coroutineContextLike;
        } else {
            coroutineContextLike2 = coroutineContextLike;
            i3 |= composer.changed(coroutineContextLike) ? 256 : 128;
        }
        // Same 147/146 check, over titledItem, callback and modifier.
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            if (useDefaultCallback != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == ComposerEmpty.EMPTY) {
                    remembered = new ItemCallback(20);
                    composer.updateRememberedValue(remembered);
                }
                function12 = (Function1) remembered;
            } else {
                function12 = function1;
            }
            if (useDefaultModifier != 0) {
                coroutineContextLike2 = ModifierCompanion.Empty;
            }
            CoroutineContextLike c = androidx.compose.foundation.layout.b.c(coroutineContextLike2, 1.0f);
            float z = StatusBarUtils__StatusBarCompatKt.dimension(DimenIds.card_round_background_corner_radius, composer);
            CornerSize cornerSize = new CornerSize(z);
            Dp dp = DpUtil.ZERO;
            // All four corners use the card radius; the 1.0f border takes the scheme's outline
            // color.
            SurfaceKt.surface(c, new Dp(cornerSize, cornerSize, cornerSize, cornerSize), 0L, 0L, 0.0f, ComponentFactory.createSpanStyle(1.0f, ((ColorScheme) composer.consume(ColorSchemeFactory.LocalColorScheme)).outlineColor),
                    ComposableLambdaFactory.composableLambda(-1965264584, new ComposeLambdaWrapper(coroutineContextLike2, titledItem, function12, 7), composer), composer, 12582912, 60);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the caller's callback is kept for the restart.
            function12 = function1;
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeUpdate(titledItem, function12, coroutineContextLike2, i, i2);
        }
    }

    public static final void TipCard(CoroutineContextLike coroutineContextLike, Function0 function0, Composer composer, final int i, final int i2) {
        CoroutineContextLike coroutineContextLike2;
        composer.startRestartGroup(-1844052315);
        // The first slot is always marked unchanged (6), so only the callback can block skipping.
        int i3 = i | 6;
        int useDefaultCallback = i2 & 2;
        int i4;
        Function0 function01;
        if (useDefaultCallback != 0) {
            // 54 is 6 plus 48, marking both slots unchanged when the callback is defaulted.
            i4 = i | 54;
            function01 = function0;
        } else {
            function01 = function0;
            i4 = i3 | (composer.changedInstance(function0) ? 32 : 16);
        }
        if (composer.shouldExecute(i4 & 1, (i4 & 19) != 18)) {
            EmptyValue empty = ComposerEmpty.EMPTY;
            if (useDefaultCallback != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ValueSupplier(5);
                    composer.updateRememberedValue(remembered);
                }
                function01 = (Function0) remembered;
            }
            float z = StatusBarUtils__StatusBarCompatKt.dimension(DimenIds.margin_extra_large, composer);
            float z2 = StatusBarUtils__StatusBarCompatKt.dimension(DimenIds.margin_extra_large, composer);
            ModifierCompanion modifierCompanion = ModifierCompanion.Empty;
            CoroutineContextLike p = androidx.compose.foundation.layout.a.p(modifierCompanion, z, 0.0f, z2, 0.0f, 10);
            RowMeasurePolicy measurePolicy = ColumnKt.rowMeasurePolicy(AlignmentConstants.centerStart, ActionFactory.horizontalAlign, composer, 54);
            int i5 = composer.compoundKeyHash;
            CompositionContext compositionContext = composer.compositionContext();
            CoroutineContextLike materialize = ModifierKt.materialize(composer, p);
            UiNodeHolder.Companion.getClass();
            ComposeFactory composeFactory = LayoutNodeFields.Constructor;
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(composeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, LayoutNodeFields.SetMeasurePolicy);
            Updater.set(composer, compositionContext, LayoutNodeFields.SetCompositionContext);
            SetBlock setBlock = LayoutNodeFields.SetCompositionKey;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i5)) {
                ErrorFactory.applyKeyHash(i5, composer, i5, setBlock);
            }
            Updater.set(composer, materialize, LayoutNodeFields.SetModifier);
            CoroutineContextLike iconModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.a.p(modifierCompanion, 0.0f, 0.0f,
                    StatusBarUtils__StatusBarCompatKt.dimension(DimenIds.margin_extra_large, composer), 0.0f, 11), 24.0f);
            IconPainter.image(Preconditions2.loadPainter(DrawableIds2.ic_tips, 0, composer), null, iconModifier, null, null, 0.0f, null, composer, 48, 120);
            String tipText = ComposeViewUtils.getString(StringResourceIds.lec_note_tip, composer);
            // Weight 1 with fill lets the tip text take the width left between the icon and the
            // close button.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
            TextStyleValue tipStyle = ((ContentColor) composer.consume(ContentLocals.LocalContentColor)).bodyStyle;
            TextKt.text(tipText, layoutWeightElement, ((ColorScheme) composer.consume(ColorSchemeFactory.LocalColorScheme)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, tipStyle, composer, 0, 0, 65528);
            Painter closePainter = Preconditions2.loadPainter(DrawableIds2.ic_close_24, 0, composer);
            VerticalAlignmentValue verticalAlign = ActionFactory.verticalAlign;
            VerticalAlignElement verticalAlignElement = new VerticalAlignElement(verticalAlign);
            // 112 masks the callback's slot (bits 4 to 6); only exactly 32 means changed.
            boolean functionChanged = (i4 & 112) == 32;
            Object remembered = composer.rememberedValue();
            Function0 function02;
            if (!functionChanged && remembered != empty) {
                function02 = function01;
            } else {
                remembered = new ClickLambda(15, function02 = function01);
                composer.updateRememberedValue(remembered);
            }
            // With flags 0 and mask 0 the close painter is used as given, so the delete icon
            // default is not loaded.
            DeleteIconButton((Function0) remembered, verticalAlignElement, closePainter, composer, 0, 0);
            composer.end(true);
            function01 = function02;
            coroutineContextLike2 = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            coroutineContextLike2 = coroutineContextLike;
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TipCardUpdate(coroutineContextLike2, function01, i, i2);
        }
    }

    /**
     * Copies one plane into bytes, writing each entry step apart from start. The row count is the
     * buffer size rounded up to whole rows, and columns shrink by the same factor as rows.
     * Example: rowStride 640 and limit 153600 give 240 rows; height 480 gives ratio 2, so width
     * 640 yields 320 entries per row, read pixelStride bytes apart.
     */
    public static void copyPlaneToBytes(Image.Plane plane, int width, int height, byte[] bytes, int start, int step) {
        ByteBuffer buffer = plane.getBuffer();
        ((Buffer) buffer).rewind();
        int limit = buffer.limit();

        // Ceiling division counts a shorter last row, e.g. limit 153599 with stride 640 still
        // gives 240.
        int total_height = (plane.getRowStride() + limit - 1) / plane.getRowStride();
        // An empty buffer writes nothing.
        if (total_height == 0) return;

        int height_ratio = height / total_height;
        int width_ratio = width / height_ratio;

        int sub_height;
        int sub_width;
        int pos = 0;
        for (sub_height = 0; sub_height < total_height; sub_height++) {
            // Each row starts at a multiple of rowStride, so padding after a row's last entry is
            // never read.
            int elem_index = pos;
            for (sub_width = 0; sub_width < width_ratio; sub_width++) {
                bytes[start] = buffer.get(elem_index);
                // start moves by step per entry, so interleaved output can share one array.
                start += step;
                elem_index += plane.getPixelStride();
            }
            pos += plane.getRowStride();
        }
    }
}

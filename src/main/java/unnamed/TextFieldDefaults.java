/*
 * Holds spacing constants and composable helpers for a text field's decoration. decorate derives a
 * state from focus and from whether the text is empty, drives one transition from it, and animates
 * label progress, placeholder and affix alphas, and style and label colors off that transition;
 * the resulting lambdas go to one of two layout routines chosen by variant. withContentStyle wraps
 * content in a color and text style, indicatorStroke produces an animated indicator width and
 * color, and layoutId reads an id from parent data. The composable methods follow the Compose
 * runtime's group protocol: each records which arguments changed, skips its body when none did,
 * and leaves a block to rerun itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class TextFieldDefaults {
    public static final long Transparent = ColorFactory.fromComponents(0, 0, 0, 0);
    public static final float Padding;
    public static final float MediumPadding;
    public static final float SmallPadding;
    public static final float TinyPadding;
    public static final float LargePadding;
    public static final float InnerPadding;
    public static final float OuterPadding;
    public static final Modifier2 MinSizeModifier;

    static {
        // Assigned once in the static initializer; Padding, InnerPadding and OuterPadding each
        // hold 16 separately, so changing one does not move the others.
        Padding = 16.0F;
        MediumPadding = 12.0F;
        SmallPadding = 4.0F;
        TinyPadding = 2.0F;
        LargePadding = 24.0F;
        InnerPadding = 16.0F;
        OuterPadding = 16.0F;
        // Built once at class load by passing 48 for both dimensions to the layout helper along
        // with ModifierCompanion.INSTANCE.
        MinSizeModifier = androidx.compose.foundation.layout.b.a(ModifierCompanion.INSTANCE, 48.0F, 48.0F);
    }

    /**
     * changed and changed1 carry the caller's per-argument change state, three bits per argument
     * above a lowest force bit. changed covers variant through label plus five constant slots, and
     * changed1 covers placeholder through container. Each mapping below returns right after
     * ExtractorFactoryHolder.unreachable() when a FocusState ordinal falls outside 0 to 2.
     */
    public static final void decorate(TextFieldVariant variant, String text, Function2 innerTextField, WavExtractorsFactory wavExtractorsFactory, Function2 label, Function2 placeholder,
            boolean singleLine, boolean enabled, Scheduler interactionSource, ContentPadding contentPadding, Theme colors, Function2 container, Composer composer, int changed, int changed1) {
        // Boxed zero passed as the change flags when invoking the placeholder's animation spec
        // provider.
        Integer zero = 0;
        composer.startRestartGroup(1514469103);
        // Record which arguments changed since the last composition.
        int partialDirty;
        // A slot is compared only when the caller left it at 0; the composer's answer then writes
        // 2 (same) or 4 (different) into slot 0's bits. Example: changed = 0 with a new variant
        // gives partialDirty = 4, while changed = 2 skips the comparison and keeps 2.
        if ((changed & 6) == 0) {
            partialDirty = changed | (composer.changed(variant) ? 4 : 2);
        } else {
            partialDirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Same pattern one slot up: text's bits are 0x70, with 16 meaning unchanged and 32
            // changed.
            partialDirty |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            partialDirty |= composer.changedInstance(innerTextField) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            partialDirty |= composer.changed(wavExtractorsFactory) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            partialDirty |= composer.changedInstance(label) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            // Slots five to nine have no parameter in this method and always compare the constant
            // null.
            partialDirty |= composer.changedInstance(null) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            partialDirty |= composer.changedInstance(null) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            partialDirty |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            partialDirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        // The tenth slot sits at bits 28 to 30, the last full slot of the first mask.
        int dirty = (changed & 0x30000000) == 0 ? partialDirty | (composer.changedInstance(null) ? 536870912 : 268435456) : partialDirty;
        int partialDirty1;
        // The second mask restarts at slot 0 with placeholder and follows the same scheme.
        if ((changed1 & 6) == 0) {
            partialDirty1 = changed1 | (composer.changedInstance(placeholder) ? 4 : 2);
        } else {
            partialDirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            partialDirty1 |= composer.changedBoolean(singleLine) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            partialDirty1 |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            // This slot always compares the constant false.
            partialDirty1 |= composer.changedBoolean(false) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            partialDirty1 |= composer.changed(interactionSource) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            partialDirty1 |= composer.changed(contentPadding) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            partialDirty1 |= composer.changed(colors) ? 1048576 : 524288;
        }
        int dirty1 = (changed1 & 0xc00000) == 0 ? partialDirty1 | (composer.changedInstance(container) ? 8388608 : 4194304) : partialDirty1;
        // Skips only when the force bit is clear, every slot has its lowest bit set (2 or 6), and
        // the composer allows skipping. 306783378 is 0x12492492, the mask 0x12492493 without bit
        // 0, and 4793490 relates to 0x492493 the same way. Example: a variant slot reading 4 has
        // bit 1 clear, the comparison fails and the body runs.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x492493) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Non-zero when the text slot reads 32 or the wavExtractorsFactory slot reads 2048,
            // the changed values of those slots; a caller-supplied 48 in the text slot does not
            // count.
            int textChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The transformed text is rebuilt when either input changed or nothing is remembered
            // yet; otherwise the earlier TransformedText is reused.
            if (textChanged != 0 || remembered == empty) {
                AnnotatedText annotatedText = new AnnotatedText(6, text, null);
                // getClass() throws on a null wavExtractorsFactory before anything is stored.
                wavExtractorsFactory.getClass();
                TransformedText transformed = new TransformedText(annotatedText, IdentityMapping.INSTANCE);
                composer.updateRememberedValue(transformed);
                remembered = transformed;
            }
            String transformedText = ((TransformedText) remembered).text.content;
            // dirty1 >> 12 & 0xe moves interactionSource's slot, bits 13 to 15, into slot 0 for
            // the callee; for example a slot value of 0x4000 arrives as 4.
            boolean focused = (Boolean) SafeServiceUtils.rememberRecoveryState(interactionSource, composer, dirty1 >> 12 & 0xe).getValue();
            // Focus wins over content: a focused empty field is Focused, and an unfocused field is
            // split by whether the transformed text is empty.
            FocusState focusState = focused ? FocusState.Focused : transformedText.length() == 0 ? FocusState.UnfocusedEmpty : FocusState.UnfocusedNotEmpty;
            long labelColor;
            // Disabled takes precedence over focus when choosing the label color.
            if (!enabled) {
                labelColor = colors.disabledLabelColor;
            } else if (focused) {
                labelColor = colors.focusedLabelColor;
            } else {
                labelColor = colors.unfocusedLabelColor;
            }
            ContentColor contentColor = (ContentColor) composer.consume(TypographyLocals.LOCAL);
            TextStyleSpec largeStyle = contentColor.largeStyle;
            TextStyleSpec smallStyle = contentColor.smallStyle;
            long largeColor = largeStyle.getColor();
            long unspecified = ColorPalette.Unspecified;
            boolean overrideColor;
            // True when exactly one of the two styles has an Unspecified color. Example: large
            // Unspecified with small set gives true, while both set or both Unspecified gives
            // false. Only then may labelColor replace a style color below.
            if (ColorPalette.areEqual(largeColor, unspecified) && !ColorPalette.areEqual(smallStyle.getColor(), unspecified)
                    || !ColorPalette.areEqual(largeStyle.getColor(), unspecified) && ColorPalette.areEqual(smallStyle.getColor(), unspecified)) {
                overrideColor = true;
            } else {
                overrideColor = false;
            }
            long smallColor = smallStyle.getColor();
            // With override active, a style color equal to 16L is replaced by labelColor; any
            // other value is kept.
            if (overrideColor && smallColor == 16L) {
                smallColor = labelColor;
            }
            long largeStyleColor = largeStyle.getColor();
            if (overrideColor && largeStyleColor == 16L) {
                largeStyleColor = labelColor;
            }
            int hasLabel;
            if (label != null) {
                hasLabel = 1;
            } else {
                hasLabel = 0;
            }
            // One transition on focusState drives every animation below, so label progress, alphas
            // and colors all move toward the same target state together.
            OwnerContext transition = TransitionUtils.updateTransition(focusState, "TextFieldInputState", composer, 48);
            AbstractAndroidBackend currentState = transition.currentState;
            Factory floatConverter = Converters.FLOAT;
            FocusState currentProgressState = (FocusState) currentState.getCurrent();
            composer.startReplaceGroup(-2036730335);
            // Each animated value maps the current state and the target state separately, and
            // animateValue runs between the two results. Here ordinals 0 and 2 give 1 and ordinal
            // 1 gives 0; example: current ordinal 1 and target ordinal 0 animate label progress
            // from 0 to 1.
            int progressOrdinal = currentProgressState.ordinal();
            float affixAlphaEnd = 0.0F;
            float progressStart;
            if (progressOrdinal != 0) {
                if (progressOrdinal == 1) {
                    progressStart = 0.0F;
                } else {
                    if (progressOrdinal != 2) {
                        ExtractorFactoryHolder.unreachable();
                        return;
                    }
                    progressStart = 1.0F;
                }
            } else {
                progressStart = 1.0F;
            }
            composer.endGroup(false);
            Float progressStartValue = progressStart;
            FocusState targetProgressState = (FocusState) transition.getTargetState();
            composer.startReplaceGroup(-2036730335);
            int progressTargetOrdinal = targetProgressState.ordinal();
            float progressEnd;
            if (progressTargetOrdinal != 0) {
                if (progressTargetOrdinal == 1) {
                    progressEnd = 0.0F;
                } else {
                    if (progressTargetOrdinal != 2) {
                        ExtractorFactoryHolder.unreachable();
                        return;
                    }
                    progressEnd = 1.0F;
                }
            } else {
                progressEnd = 1.0F;
            }
            composer.endGroup(false);
            Float progressEndValue = progressEnd;
            transition.getSegment();
            composer.startReplaceGroup(1276209157);
            // tween(150, 0, null, 6) is reused for label progress, affix alpha, style color and
            // label color.
            AnimationSpec progressSpec = AnimationSpecs.tween(150, 0, null, 6);
            composer.endGroup(false);
            ValueFactory labelProgress = TransitionUtils.animateValue(transition, progressStartValue, progressEndValue, progressSpec, floatConverter, composer);
            // Placeholder alpha alone takes its spec from SEGMENT_SPEC, evaluated against the
            // current segment, instead of a fixed tween.
            SpecProviders specProvider = SpecProviders.SEGMENT_SPEC;
            FocusState currentPlaceholderState = (FocusState) currentState.getCurrent();
            composer.startReplaceGroup(1435837472);
            int placeholderOrdinal = currentPlaceholderState.ordinal();
            float placeholderStart;
            // Ordinal 0 gives 1, ordinal 2 gives 0, and ordinal 1 gives 1 only when no label is
            // passed.
            if (placeholderOrdinal != 0) {
                if (placeholderOrdinal != 1) {
                    if (placeholderOrdinal != 2) {
                        ExtractorFactoryHolder.unreachable();
                        return;
                    }
                    placeholderStart = 0.0F;
                } else if (hasLabel == 0) {
                    placeholderStart = 1.0F;
                } else {
                    placeholderStart = 0.0F;
                }
            } else {
                placeholderStart = 1.0F;
            }
            composer.endGroup(false);
            Float placeholderStartValue = placeholderStart;
            FocusState targetPlaceholderState = (FocusState) transition.getTargetState();
            composer.startReplaceGroup(1435837472);
            int placeholderTargetOrdinal = targetPlaceholderState.ordinal();
            float placeholderEnd;
            if (placeholderTargetOrdinal != 0) {
                if (placeholderTargetOrdinal != 1) {
                    if (placeholderTargetOrdinal != 2) {
                        ExtractorFactoryHolder.unreachable();
                        return;
                    }
                    placeholderEnd = 0.0F;
                } else if (hasLabel == 0) {
                    placeholderEnd = 1.0F;
                } else {
                    placeholderEnd = 0.0F;
                }
            } else {
                placeholderEnd = 1.0F;
            }
            composer.endGroup(false);
            ValueFactory placeholderAlpha = TransitionUtils.animateValue(transition, placeholderStartValue, placeholderEnd,
                    (ActionCallback) specProvider.invoke(transition.getSegment(), composer, zero), floatConverter, composer);
            FocusState currentAffixState = (FocusState) currentState.getCurrent();
            composer.startReplaceGroup(1128033978);
            int affixOrdinal = currentAffixState.ordinal();
            float affixAlphaStart;
            // Affix alpha is 1 for ordinals 0 and 2, and for ordinal 1 only when there is no
            // label.
            if (affixOrdinal != 0) {
                if (affixOrdinal != 1) {
                    if (affixOrdinal != 2) {
                        ExtractorFactoryHolder.unreachable();
                        return;
                    }
                    affixAlphaStart = 1.0F;
                } else if (hasLabel != 0) {
                    affixAlphaStart = 0.0F;
                } else {
                    affixAlphaStart = 1.0F;
                }
            } else {
                affixAlphaStart = 1.0F;
            }
            composer.endGroup(false);
            Float affixStartValue = affixAlphaStart;
            FocusState targetAffixState = (FocusState) transition.getTargetState();
            composer.startReplaceGroup(1128033978);
            int affixTargetOrdinal = targetAffixState.ordinal();
            // affixAlphaEnd keeps its initial 0 only for ordinal 1 with a label, matching the
            // start mapping above.
            if (affixTargetOrdinal != 0) {
                if (affixTargetOrdinal != 1) {
                    if (affixTargetOrdinal != 2) {
                        ExtractorFactoryHolder.unreachable();
                        return;
                    }
                    affixAlphaEnd = 1.0F;
                } else if (hasLabel == 0) {
                    affixAlphaEnd = 1.0F;
                }
            } else {
                affixAlphaEnd = 1.0F;
            }
            composer.endGroup(false);
            Float affixEndValue = affixAlphaEnd;
            transition.getSegment();
            composer.startReplaceGroup(-1868044898);
            AnimationSpec affixSpec = AnimationSpecs.tween(150, 0, null, 6);
            composer.endGroup(false);
            ValueFactory affixAlpha = TransitionUtils.animateValue(transition, affixStartValue, affixEndValue, affixSpec, floatConverter, composer);
            FocusState targetStyleState = (FocusState) transition.getTargetState();
            composer.startReplaceGroup(-107432127);
            // Style color uses smallColor when the mapping table gives case 1 for the state and
            // largeStyleColor otherwise; the table's contents decide which states those are.
            int[] stateMapping = TextFieldMappings.$EnumSwitchMapping$1;
            long converterColor;
            switch (stateMapping[targetStyleState.ordinal()]) {
                case 1:
                    converterColor = smallColor;
                    break;
                default:
                    converterColor = largeStyleColor;
                    break;
            }
            composer.endGroup(false);
            // The color converter is remembered and rebuilt only when the color space of the
            // chosen color changes, so colors from one space share one converter.
            ColorSpaceRef colorSpace = ColorPalette.colorSpaceOf(converterColor);
            boolean colorSpaceChanged = composer.changed(colorSpace);
            Object rememberedConverter = composer.rememberedValue();
            if (colorSpaceChanged || rememberedConverter == empty) {
                ColorConverters toVector = ColorConverters.TO_VECTOR;
                VectorConverterLambda fromVector = new VectorConverterLambda(colorSpace, 10);
                Factory converter = new Factory(toVector, fromVector);
                composer.updateRememberedValue(converter);
                rememberedConverter = converter;
            }
            Factory styleConverter = (Factory) rememberedConverter;
            FocusState currentStyleState = (FocusState) currentState.getCurrent();
            composer.startReplaceGroup(-107432127);
            long styleStartColor;
            switch (stateMapping[currentStyleState.ordinal()]) {
                case 1:
                    styleStartColor = smallColor;
                    break;
                default:
                    styleStartColor = largeStyleColor;
                    break;
            }
            composer.endGroup(false);
            ColorPalette styleStart = new ColorPalette(styleStartColor);
            FocusState targetStyleEndState = (FocusState) transition.getTargetState();
            composer.startReplaceGroup(-107432127);
            // smallColor is overwritten here and from now on holds the style end color, not the
            // small style's own color.
            switch (stateMapping[targetStyleEndState.ordinal()]) {
                case 1:
                    break;
                default:
                    smallColor = largeStyleColor;
                    break;
            }
            composer.endGroup(false);
            ColorPalette styleEnd = new ColorPalette(smallColor);
            transition.getSegment();
            composer.startReplaceGroup(1528582156);
            AnimationSpec styleSpec = AnimationSpecs.tween(150, 0, null, 6);
            composer.endGroup(false);
            ValueFactory styleColor = TransitionUtils.animateValue(transition, styleStart, styleEnd, styleSpec, styleConverter, composer);
            // The label color does not depend on the state, so these groups stay empty and start
            // and end both use the same labelColor.
            transition.getTargetState();
            composer.startReplaceGroup(1023351670);
            composer.endGroup(false);
            ColorSpaceRef labelColorSpace = ColorPalette.colorSpaceOf(labelColor);
            boolean labelColorSpaceChanged = composer.changed(labelColorSpace);
            Object rememberedLabelConverter = composer.rememberedValue();
            if (labelColorSpaceChanged || rememberedLabelConverter == empty) {
                ColorConverters toVector = ColorConverters.TO_VECTOR;
                VectorConverterLambda fromVector = new VectorConverterLambda(labelColorSpace, 10);
                Factory converter = new Factory(toVector, fromVector);
                composer.updateRememberedValue(converter);
                rememberedLabelConverter = converter;
            }
            Factory labelConverter = (Factory) rememberedLabelConverter;
            currentState.getCurrent();
            composer.startReplaceGroup(1023351670);
            composer.endGroup(false);
            ColorPalette labelStart = new ColorPalette(labelColor);
            transition.getTargetState();
            composer.startReplaceGroup(1023351670);
            composer.endGroup(false);
            ColorPalette labelEnd = new ColorPalette(labelColor);
            transition.getSegment();
            composer.startReplaceGroup(-543659263);
            AnimationSpec labelColorSpec = AnimationSpecs.tween(150, 0, null, 6);
            composer.endGroup(false);
            ValueFactory labelColorState = TransitionUtils.animateValue(transition, labelStart, labelEnd, labelColorSpec, labelConverter, composer);
            // Progress is read once per composition and shared by the label lambda and the size
            // callback.
            float progress = ((Number) labelProgress.getValue()).floatValue();
            composer.startReplaceGroup(-156998101);
            TextStyleSpec labelStyle;
            ComposableLambdaImpl labelLambda;
            // labelStyle is smallStyle either way; without a label no lambda is built and the
            // layouts receive null.
            if (label == null) {
                labelStyle = smallStyle;
                labelLambda = null;
            } else {
                labelStyle = smallStyle;
                LabelComposable labelComposable = new LabelComposable(largeStyle, labelStyle, progress, labelColorState, label, overrideColor, styleColor);
                labelLambda = ComposableLambdas.create(-1236585568, labelComposable, composer);
            }
            composer.endGroup(false);
            Object rememberedPlaceholder = composer.rememberedValue();
            // Built only on the first composition: later compositions reuse this state, which
            // wraps the placeholderAlpha from that first pass through StateValueLambda; the affix
            // state below works the same way with 3 instead of 2.
            if (rememberedPlaceholder == empty) {
                rememberedPlaceholder = androidx.compose.runtime.d.c(SwitchableHandler.DEFAULT, new StateValueLambda(placeholderAlpha, 2));
                composer.updateRememberedValue(rememberedPlaceholder);
            }
            State placeholderVisibility = (State) rememberedPlaceholder;
            composer.startReplaceGroup(-156965270);
            composer.endGroup(false);
            Object rememberedAffix = composer.rememberedValue();
            if (rememberedAffix == empty) {
                rememberedAffix = androidx.compose.runtime.d.c(SwitchableHandler.DEFAULT, new StateValueLambda(affixAlpha, 3));
                composer.updateRememberedValue(rememberedAffix);
            }
            State affixVisibility = (State) rememberedAffix;
            composer.startReplaceGroup(-156940524);
            composer.endGroup(false);
            composer.startReplaceGroup(-156921964);
            composer.endGroup(false);
            composer.startReplaceGroup(-156902962);
            composer.endGroup(false);
            composer.startReplaceGroup(-156893937);
            composer.endGroup(false);
            // Same precedence as labelColor: disabled, then focused, then unfocused content color.
            long placeholderColor = !enabled ? colors.disabledContentColor : focused ? colors.focusedContentColor : colors.unfocusedContentColor;
            composer.startReplaceGroup(-156884470);
            ComposableLambdaImpl placeholderLambda;
            // The placeholder is composed only when one is given and the transformed text is
            // empty.
            if (placeholder == null || transformedText.length() != 0) {
                placeholderLambda = null;
            } else {
                placeholderLambda = ComposableLambdas.create(1263707005, new StyledContentLambda(placeholderColor, labelStyle, placeholder, 3), composer);
            }
            composer.endGroup(false);
            // Ordinal 0 uses ArrayCopy.layout, ordinal 1 uses DecorationLayout.layout with a
            // label-size cell, and any other ordinal lays nothing out.
            int variantOrdinal = variant.ordinal();
            if (variantOrdinal != 0) {
                if (variantOrdinal != 1) {
                    composer.startReplaceGroup(-565271199);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-567018607);
                    // The label size cell starts at PackedFloatVector(0L) and is kept across
                    // compositions; ContainerLambda and LabelSizeCallback share it.
                    Object rememberedSize = composer.rememberedValue();
                    if (rememberedSize == empty) {
                        rememberedSize = androidx.compose.runtime.d.i(new PackedFloatVector(0L));
                        composer.updateRememberedValue(rememberedSize);
                    }
                    Cell labelSize = (Cell) rememberedSize;
                    ComposableLambdaImpl containerLambda = ComposableLambdas.create(157291737, new ContainerLambda(labelSize, contentPadding, container, 5), composer);
                    boolean progressChanged = composer.changedFloat(progress);
                    Object rememberedCallback = composer.rememberedValue();
                    // The callback is rebuilt whenever progress changes, so it carries the current
                    // value.
                    if (progressChanged || rememberedCallback == empty) {
                        rememberedCallback = new LabelSizeCallback(progress, labelSize);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    // The flags repack this method's change bits for the callee: dirty >> 3 & 0x70
                    // moves innerTextField's slot from bits 7 to 9 into bits 4 to 6, and 6 marks
                    // the callee's first slot as static.
                    DecorationLayout.layout(innerTextField, null, labelLambda, null, null, null, null, singleLine, progress, (Function1) rememberedCallback, containerLambda, placeholderLambda, contentPadding, composer,
                            dirty >> 3 & 0x70 | 6 | dirty1 << 21 & 0xe000000, dirty1 >> 6 & 0x1c00 | 0x30);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-568105095);
                ArrayCopy.layout(innerTextField, labelLambda, null, null, null, null, null, singleLine, progress,
                        ComposableLambdas.create(1750327932, new ContentLambda(container, 4), composer), placeholderLambda, contentPadding, composer,
                        dirty >> 3 & 0x70 | 6 | dirty1 << 21 & 0xe000000, dirty1 >> 9 & 0x380 | 6);
                composer.endGroup(false);
            }
        }
        // When a scope comes back, the stored block reruns decorate with the same arguments and
        // the caller's original masks, not the computed dirty values.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextFieldRecomposer(variant, text, innerTextField, wavExtractorsFactory, label, placeholder, singleLine, enabled, interactionSource, contentPadding, colors, container, changed, changed1);
        }
    }

    /**
     * Three slots hold color, style and content. The body is skipped when all three read unchanged
     * and nothing forces a run, since 146 is 0x92, the mask 0x93 without bit 0. dirty & 0x3fe
     * passes bits 1 to 9, the three slots, on to ContentStyleProvider.
     */
    public static final void withContentStyle(long color, TextStyleSpec style, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(1208685580);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedLong(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ContentStyleProvider.provide(color, style, content, composer, dirty & 0x3fe);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(color, style, content, changed, 1);
        }
    }

    /**
     * Color follows disabled, then focused, then unfocused. Width is focusedWidth only when the
     * field is both enabled and focused.
     */
    public static final Cell indicatorStroke(boolean enabled, boolean focused, Theme colors, float focusedWidth, float unfocusedWidth, Composer composer, int changed) {
        long color;
        if (!enabled) {
            color = colors.disabledIndicatorColor;
        } else if (focused) {
            color = colors.focusedIndicatorColor;
        } else {
            color = colors.unfocusedIndicatorColor;
        }
        State colorState;
        // Enabled and disabled paths live in separately keyed groups, so a disabled field holds
        // its color and unfocusedWidth without animating, while an enabled one animates both.
        if (enabled) {
            composer.startReplaceGroup(1023053998);
            colorState = ColorAnimations.animate(color, AnimationSpecs.tween(150, 0, null, 6), composer);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1023165505);
            colorState = androidx.compose.runtime.d.j(new ColorPalette(color), composer);
            composer.endGroup(false);
        }
        State widthState;
        if (enabled) {
            composer.startReplaceGroup(1023269417);
            widthState = DpAnimations.animate(!focused ? unfocusedWidth : focusedWidth, AnimationSpecs.tween(150, 0, null, 6), composer, 48, 12);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1023478388);
            widthState = androidx.compose.runtime.d.j(new DpValue(unfocusedWidth), composer);
            composer.endGroup(false);
        }
        return androidx.compose.runtime.d.j(ComponentFactory.createSpanStyle(((DpValue) widthState.getValue()).value, ((ColorPalette) colorState.getValue()).value), composer);
    }

    public static final Object layoutId(Constraints2 constraints2) {
        Object parentData = constraints2.getParentData();
        // Any parent data other than a LayoutIdHolder, including null, yields null.
        LayoutIdHolder holder = parentData instanceof LayoutIdHolder ? (LayoutIdHolder) parentData : null;
        if (holder != null) {
            return holder.layoutId;
        }
        return null;
    }
}

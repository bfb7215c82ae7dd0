/*
 * Builds single-row top app bars on a composer-driven UI runtime. centerAlignedTopAppBar and
 * topAppBar fill in defaults for omitted arguments, then both call singleRowTopAppBar; they differ
 * in the centeredTitle flag and in which defaults they resolve. singleRowTopAppBar checks the
 * height, keeps remembered values for a height side effect and a collapsed fraction, animates the
 * container color and draws a surface. Each function reads a change word with three bits per
 * parameter to decide whether it may skip, repacks those bits for the function it calls, and
 * registers a restart block that can re-run it with the same arguments. topAppBarLayout builds one
 * layout node holding three centered child boxes for the navigation icon, the title and the action
 * icons.
 */
package unnamed;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Single-row top app bars and the layout that places their navigation icon,
 * title and action icons.
 */
public abstract class AppBarLayouts {
    /**
     * Value 4. topAppBarLayout passes it to the modifier builders of all three child boxes.
     */
    public static final float AppBarHorizontalPadding;
    /**
     * Evaluates to 12, so adding AppBarHorizontalPadding gives back 16.
     */
    public static final float TopAppBarTitleInset;

    static {
        new CubicEasing(0.8F, 0.0F, 0.8F, 0.15F);
        AppBarHorizontalPadding = 4.0F;
        TopAppBarTitleInset = 16.0F - 4.0F;
    }

    /**
     * Top app bar whose title is centered horizontally.
     */
    public static final void centerAlignedTopAppBar(ComposableBlock title, UiModifier modifier,
            ComposableBlock navigationIcon, Function3 actions, float expandedHeight, InsetsSpec windowInsets,
            AppBarColors colors, CompositionComposer composer, int changed, int defaults) {
        // Opens a restart group under a fixed key. endRestartGroup closes it at the bottom on both
        // the skip path and the compose path, and the scope it returns is how this call alone can
        // be re-run.
        composer.startRestartGroup(1952988048);
        int dirty;
        // Parameter k owns bits 3k+1 to 3k+3 of changed. Zero there means the caller could not
        // tell, so the composer compares the value and records 4 (changed) or 2 (unchanged)
        // shifted into that slot. Example: modifier is slot 1, so its codes become 4<<3 = 32 or
        // 2<<3 = 16, as in the next check.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(navigationIcon) ? 256 : 128;
        }
        // Bit 8 of defaults marks the fourth parameter, actions, as omitted. Slot 3 then gets code
        // 6 (0xc00) without a comparison, because its value is filled in below.
        int actionsDefault = defaults & 8;
        Function3 actionsSlot;
        if (actionsDefault != 0) {
            dirty |= 0xc00;
            actionsSlot = actions;
        } else if ((changed & 0xc00) == 0) {
            actionsSlot = actions;
            dirty |= composer.changedInstance(actions) ? 2048 : 1024;
        } else {
            actionsSlot = actions;
        }
        // Slot 4 (expandedHeight) is set to code 6 without a comparison. Slot 5 (windowInsets)
        // gets the unchanged code 0x10000, but only when the caller left it unknown.
        int dirtyWithHeight = dirty | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirtyWithHeight = 0x16000 | dirty;
        }
        // Slot 6 compares colors (0x100000 means changed, 0x80000 unchanged). Slot 7 is fixed at
        // code 6 through 0xc00000.
        int dirtyAll = 0xc00000 | ((0x180000 & changed) == 0
                ? dirtyWithHeight | (composer.changed(colors) ? 1048576 : 524288) : dirtyWithHeight);
        InsetsSpec insets;
        // Skipping needs force bit 0 clear and the low code bit set in each of slots 0 to 7. The
        // mask 0x492493 selects those bits and 0x492492 requires them, and a changed code 4 leaves
        // that bit clear. On a skip the caller's insets are kept for the restart block.
        if ((0x492493 & dirtyAll) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            insets = windowInsets;
        } else {
            composer.startDefaults();
            float defaultHeight = 64.0F;
            int resolvedDirty;
            // Bit 0 of changed forces re-execution from a restart. While the defaults group is
            // still valid, the captured values are already resolved, so defaults are skipped
            // rather than recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing 0x70000 wipes slot 5, windowInsets, because a default may have replaced
                // that value.
                resolvedDirty = dirtyAll & ~0x70000;
                insets = windowInsets;
            } else {
                // Only an omitted actions argument falls back to the empty centered actions slot;
                // an actions argument that was passed is kept.
                actionsSlot = actionsDefault != 0 ? AppBarDefaultSlots.emptyCenteredActions : actionsSlot;
                WeakHashMap viewInsets = ViewInsetsRegistry.viewInsets;
                PlatformInsets systemBars = InsetsHolders.current(composer).systemBars;
                // The insets come from the current system bars, limited by the side mask
                // InsetSides.HORIZONTAL combined with 0x10.
                int sides = 0x10 | InsetSides.HORIZONTAL;
                SideLimitedInsets limitedInsets = new SideLimitedInsets(systemBars, sides);
                resolvedDirty = dirtyAll & ~0x70000;
                insets = limitedInsets;
                // On this path expandedHeight becomes 64, whatever the caller passed.
                expandedHeight = 64.0F;
            }
            composer.endDefaults();
            TextStyleSpec textStyle = TypographyTokens.resolve(13, composer);
            // A NaN or positive-infinite height falls back to 64. Example: 56 passes through
            // unchanged, while NaN becomes 64.
            float height = !DpComparisons.equal(expandedHeight, Float.NaN)
                    && !DpComparisons.equal(expandedHeight, Float.POSITIVE_INFINITY) ? expandedHeight : defaultHeight;
            // Repacks the slots into singleRowTopAppBar's order. >>3 moves modifier from slot 1 to
            // slot 0, and <<3 moves title from slot 0 to slot 1. <<6 moves navigationIcon from 2
            // to 4, actions from 3 to 5, colors from 6 to 8 and slot 7 to 9. Slot 3
            // (centeredTitle) is fixed at code 6. Slots 2, 6 and 7 stay zero, so the callee
            // compares titleTextStyle, height and insets itself.
            int shiftedDirty = resolvedDirty << 6;
            singleRowTopAppBar(modifier, title, textStyle, true, navigationIcon, actionsSlot, height, insets, colors,
                    composer,
                    resolvedDirty >> 3 & 0xe | 0xc00 | resolvedDirty << 3 & 0x70 | 0xe000 & shiftedDirty
                    | 0x70000 & shiftedDirty | 0xe000000 & shiftedDirty | shiftedDirty & 0x70000000);
        }
        // A null scope means nothing can re-run this group. Otherwise the block keeps the resolved
        // actions and insets plus the caller's changed and defaults. Its trailing 0 is what sets
        // it apart from topAppBar's 1.
        RecomposeScopeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TopAppBarRestartBlock(title, modifier, navigationIcon, actionsSlot,
                    expandedHeight, insets, colors, changed, defaults, 0);
        }
    }

    /**
     * Top app bar with a single row holding the navigation icon, title and actions.
     */
    public static final void singleRowTopAppBar(UiModifier modifier, ComposableBlock title,
            TextStyleSpec titleTextStyle, boolean centeredTitle, ComposableBlock navigationIcon, Function3 actions,
            float expandedHeight, InsetsSpec windowInsets, AppBarColors colors, CompositionComposer composer,
            int changed) {
        composer.startRestartGroup(-342194911);
        int dirty;
        // Ten slots are compared here. Slot 9 has no parameter of its own and compares null.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(titleTextStyle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(centeredTitle) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(navigationIcon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(actions) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedFloat(expandedHeight) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(windowInsets) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(colors) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changed(null) ? 536870912 : 268435456;
        }
        // 0x12492493 picks the force bit and the unchanged bit of slots 0 to 9, and all of them
        // must read as unchanged before skipping.
        if ((0x12492493 & dirty) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A NaN or infinite height is reported through
            // ComposePreconditions.throwIllegalArgument before any pixel conversion happens.
            if (Float.isNaN(expandedHeight) || expandedHeight == Float.POSITIVE_INFINITY) {
                ComposePreconditions.throwIllegalArgument("The expandedHeight is expected to be specified and finite");
                return;
            }
            // Converts the dp height to pixels with the ambient density. A negative result is
            // clamped to 0 before the comparison below.
            float expandedHeightPx = ((DensityScope) composer.consume(UiCompositionLocals.localDensity))
                    .toPx(expandedHeight);
            int scrollBehaviorBits = dirty & 0x70000000;
            int invalidated = 1;
            // The non-short-circuit | makes changedFloat run on every pass. The composer therefore
            // sees the same comparisons in the same order whether or not slot 9 reported changed
            // (0x20000000).
            boolean heightChanged = scrollBehaviorBits == 536870912
                    | composer.changedFloat(expandedHeightPx < 0.0F ? 0.0F : expandedHeightPx);
            Object heightEffect = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // A fresh IndexedThunk(0, 21) replaces the remembered one when the pixel height or
            // slot 9 changed, or when the slot still holds EMPTY on first composition.
            if (heightChanged || heightEffect == empty) {
                heightEffect = new IndexedThunk(0, 21);
                composer.updateRememberedValue(heightEffect);
            }
            SideEffects.sideEffect((Function0) heightEffect, composer);
            // Equals 1 only when slot 9 reported changed, so the collapsed-fraction value is
            // rebuilt together with it.
            int scrollBehaviorChanged = scrollBehaviorBits != 536870912 ? 0 : invalidated;
            Object collapsedFraction = composer.rememberedValue();
            if (scrollBehaviorChanged != 0 || collapsedFraction == empty) {
                collapsedFraction = androidx.compose.runtime.d.d(new IndexedThunk(0, 22));
                composer.updateRememberedValue(collapsedFraction);
            }
            float fraction = ((Number) ((ValueState) collapsedFraction).getValue()).floatValue();
            // The fraction is eased and then used to lerp between the two colors. Example:
            // fraction 0 eases to 0 and gives containerColor, and fraction 1 gives
            // scrolledContainerColor. The result is animated rather than applied at once.
            ValueState containerColor = ColorAnimations.animateColor(
                    ColorMath.lerp(colors.containerColor, colors.scrolledContainerColor,
                            Easings.fastOutLinearIn.transform(fraction)),
                    AnimationSpecs.colorAnimationSpec(5, null), composer);
            // Wraps actions into a composable block under a fixed key. AppBarSurfaceContent
            // receives it as the action row.
            ComposableBlock actionsRow = ComposableLambdas.composableLambda(1370231018, new SlotLambda(actions, 5),
                    composer);
            composer.startReplaceGroup(-1193605157);
            composer.end(false);
            // The surface background is the current animated color. Its content lambda receives
            // insets, height, colors, title, style, the centering flag, the navigation icon and
            // the action row. 12582912 is 0xc00000 in the surface's change word, and 122 is its
            // defaults mask.
            SurfaceComposables.surface(modifier.then(EmptyModifier.INSTANCE), null,
                    ((ColorValue) containerColor.getValue()).value, 0L, 0.0F, null,
                    ComposableLambdas.composableLambda(-1943739546, new AppBarSurfaceContent(windowInsets,
                            expandedHeight, colors, title, titleTextStyle, centeredTitle, navigationIcon, actionsRow),
                            composer),
                    composer, 12582912, 122);
        }
        // Captures the caller's own arguments and change word, so a restart re-runs with the same
        // inputs.
        RecomposeScopeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SingleRowAppBarRestartBlock(modifier, title, titleTextStyle, centeredTitle,
                    navigationIcon, actions, expandedHeight, windowInsets, colors, changed);
        }
    }

    /**
     * Top app bar whose title starts after the navigation icon.
     */
    public static final void topAppBar(ComposableBlock title, UiModifier modifier, ComposableBlock navigationIcon,
            Function3 actions, float expandedHeight, InsetsSpec windowInsets, AppBarColors colors,
            CompositionComposer composer, int changed, int defaults) {
        composer.startRestartGroup(226148675);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // In defaults, bit 1<<k means parameter k was omitted: 2 is modifier, 8 is actions and
        // 0x40 is colors. An omitted modifier gets code 6 in slot 1 without a comparison.
        int modifierDefault = defaults & 2;
        UiModifier modifierSlot;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierSlot = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierSlot = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierSlot = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(navigationIcon) ? 256 : 128;
        }
        int actionsDefault = defaults & 8;
        Function3 actionsSlot;
        if (actionsDefault != 0) {
            dirty |= 0xc00;
            actionsSlot = actions;
        } else if ((changed & 0xc00) == 0) {
            actionsSlot = actions;
            dirty |= composer.changedInstance(actions) ? 2048 : 1024;
        } else {
            actionsSlot = actions;
        }
        int dirtyWithHeight = dirty | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirtyWithHeight = 0x16000 | dirty;
        }
        AppBarColors colorsSlot;
        if ((0x180000 & changed) == 0) {
            int colorsBits;
            // An omitted colors argument is recorded as unchanged (0x80000) without a comparison,
            // because its value is resolved from the color scheme below.
            if ((defaults & 0x40) == 0) {
                colorsSlot = colors;
                if (composer.changed(colors)) {
                    colorsBits = 1048576;
                } else {
                    colorsBits = 524288;
                }
            } else {
                colorsSlot = colors;
                colorsBits = 524288;
            }
            dirtyWithHeight |= colorsBits;
        } else {
            colorsSlot = colors;
        }
        // Slot 7 is fixed at code 6, as in centerAlignedTopAppBar, so the skip test matches the
        // same way.
        int dirtyAll = dirtyWithHeight | 0xc00000;
        InsetsSpec insets;
        if ((0x492493 & dirtyAll) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            insets = windowInsets;
        } else {
            composer.startDefaults();
            int resolvedDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedDirty = dirtyAll & ~0x70000;
                if ((defaults & 0x40) != 0) {
                    // When colors was omitted, ~0x3f0000 clears slot 6 as well as slot 5, because
                    // both may now hold defaulted values.
                    resolvedDirty = dirtyAll & ~0x3f0000;
                }
                insets = windowInsets;
            } else {
                // An omitted modifier becomes EmptyModifier.INSTANCE, and an omitted actions
                // argument becomes the empty actions slot.
                modifierSlot = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifierSlot;
                if (actionsDefault != 0) {
                    actionsSlot = AppBarDefaultSlots.emptyActions;
                }
                WeakHashMap viewInsets = ViewInsetsRegistry.viewInsets;
                PlatformInsets systemBars = InsetsHolders.current(composer).systemBars;
                int sides = 0x10 | InsetSides.HORIZONTAL;
                SideLimitedInsets limitedInsets = new SideLimitedInsets(systemBars, sides);
                resolvedDirty = dirtyAll & ~0x70000;
                if ((defaults & 0x40) != 0) {
                    // Default colors are built once from five scheme colors and cached on the
                    // scheme, so later calls reuse the same AppBarColors object.
                    AppColorScheme scheme = (AppColorScheme) composer.consume(ColorSchemes.localColorScheme);
                    colorsSlot = scheme.defaultTopAppBarColors;
                    if (colorsSlot == null) {
                        colorsSlot = new AppBarColors(ColorSchemes.colorFor(scheme, 35),
                                ColorSchemes.colorFor(scheme, 37), ColorSchemes.colorFor(scheme, 18),
                                ColorSchemes.colorFor(scheme, 18), ColorSchemes.colorFor(scheme, 19));
                        scheme.defaultTopAppBarColors = colorsSlot;
                    }
                    resolvedDirty = dirtyAll & ~0x3f0000;
                }
                // As in centerAlignedTopAppBar, expandedHeight becomes 64 on this path.
                expandedHeight = 64.0F;
                insets = limitedInsets;
            }
            composer.endDefaults();
            TextStyleSpec textStyle = TypographyTokens.resolve(13, composer);
            float height = !DpComparisons.equal(expandedHeight, Float.NaN)
                    && !DpComparisons.equal(expandedHeight, Float.POSITIVE_INFINITY) ? expandedHeight : 64.0F;
            int shiftedDirty = resolvedDirty << 6;
            // centeredTitle is false here. The change word is repacked exactly as in
            // centerAlignedTopAppBar.
            singleRowTopAppBar(modifierSlot, title, textStyle, false, navigationIcon, actionsSlot, height, insets,
                    colorsSlot, composer,
                    resolvedDirty >> 3 & 0xe | 0xc00 | resolvedDirty << 3 & 0x70 | 0xe000 & shiftedDirty
                    | 0x70000 & shiftedDirty | 0xe000000 & shiftedDirty | shiftedDirty & 0x70000000);
        }
        RecomposeScopeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores the resolved modifier, actions and colors. The trailing 1 sets this block
            // apart from centerAlignedTopAppBar's 0.
            scope.updateBlock = new TopAppBarRestartBlock(title, modifierSlot, navigationIcon, actionsSlot,
                    expandedHeight, insets, colorsSlot, changed, defaults, 1);
        }
    }

    /**
     * Lays out the navigation icon, title and action icons of a top app bar.
     */
    public static final void topAppBarLayout(UiModifier modifier, ScrolledOffsetSource scrolledOffset,
            long navigationIconContentColor, long titleContentColor, long actionIconContentColor,
            ComposableBlock title, TextStyleSpec titleTextStyle,
            HorizontalArrangementSpec titleHorizontalArrangement, ComposableBlock navigationIcon,
            ComposableBlock actions, CompositionComposer composer, int changed, int changed1) {
        composer.startRestartGroup(-742442296);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // These hold the unchanged codes 16, 128 and 1024, which are reused below for slots 11, 12
        // and 13 in the second word.
        int uncertainLow = 16;
        if ((changed & 0x30) == 0) {
            // Bit 0x40 is the third bit of slot 1. When the caller sets it, scrolledOffset is
            // compared by identity with changedInstance instead of with changed.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(scrolledOffset)
                    : composer.changedInstance(scrolledOffset)) ? 32 : 16;
        }
        int uncertainMid = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedLong(navigationIconContentColor) ? 256 : 128;
        }
        int uncertainHigh = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedLong(titleContentColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedLong(actionIconContentColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(title) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(titleTextStyle) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            // Slots 7 and 8 compare the constants 1.0F and VerticalArrangements.CENTER.
            dirty |= composer.changedFloat(1.0F) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(VerticalArrangements.CENTER) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(titleHorizontalArrangement) ? 536870912 : 268435456;
        }
        int dirty1;
        // There are fourteen slots: ten for parameters and four for the constants 1.0F, CENTER, 0
        // and false. Slots 10 to 13 live in bits 1 to 12 of changed1.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInt(0) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedBoolean(false) ? 32 : uncertainLow;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(navigationIcon) ? 256 : uncertainMid;
        }
        int dirtyActions = (changed1 & 0xc00) == 0
                ? dirty1 | (composer.changedInstance(actions) ? 2048 : uncertainHigh) : dirty1;
        // Both words must show every slot as unchanged. 0x12492493 checks the force bit and slots
        // 0 to 9, and 0x493 checks the force bit and slots 10 to 13.
        if ((dirty & 0x12492493) == 306783378 && (dirtyActions & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The measure policy is rebuilt when slot 8, slot 9 or slot 10 reports changed. It is
            // also rebuilt when scrolledOffset changed, meaning code 32 in slot 1, or stability
            // bit 0x40 set together with a failed identity check. Only scrolledOffset and
            // titleHorizontalArrangement go into the new AppBarMeasurePolicy.
            int policyInvalid = ((dirty & 0x70000000) == 536870912 ? 1 : 0)
                    | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(scrolledOffset))
                            ? 0 : 1)
                    | ((dirty & 0xe000000) == 67108864 ? 1 : 0) | ((dirtyActions & 0xe) == 4 ? 1 : 0);
            Object policy = composer.rememberedValue();
            if (policyInvalid != 0 || policy == ComposerSentinels.EMPTY) {
                policy = new AppBarMeasurePolicy(2, scrolledOffset, titleHorizontalArrangement);
                composer.updateRememberedValue(policy);
            }
            MeasureStrategy measurePolicy = (MeasureStrategy) policy;
            // Sets up the outer node: it is created when inserting and reused otherwise, then its
            // measure policy, local map, key hash and modifier are pushed. It stays open until the
            // last end(true), so the three boxes below become its children.
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            NodeConstructor constructor = NodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, measurePolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            NodeUpdater.set(composer, localMap, setLocalMap);
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            // The composite key hash is written only on insertion, or when the remembered hash
            // differs.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, materialized, setModifier);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Three boxes follow, each with the same centered box policy and the same
            // create-or-reuse and update steps. They differ in the modifier built from base with
            // the string navigationIcon, title or actionIcons, and in the content placed inside.
            UiModifier navigationIconId = androidx.compose.ui.layout.a.c(base, "navigationIcon");
            float horizontalPadding = AppBarLayouts.AppBarHorizontalPadding;
            UiModifier navigationIconModifier = androidx.compose.foundation.layout.a.p(navigationIconId,
                    horizontalPadding, 0.0F, 0.0F, 0.0F, 14);
            BoxAlignment center = Alignments.CENTER;
            MeasureStrategy navigationIconPolicy = BoxPolicies.boxPolicy(center, false);
            int navigationIconKeyHash = composer.compoundKeyHash;
            LocalMap navigationIconLocalMap = composer.currentLocalMap();
            UiModifier navigationIconMaterialized = ModifierMaterializer.materialize(composer, navigationIconModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, navigationIconPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, navigationIconLocalMap, setLocalMap);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), navigationIconKeyHash)) {
                ComposeNodeHelpers.updateCompositeKeyHash(navigationIconKeyHash, composer, navigationIconKeyHash,
                        setKeyHash);
            }
            NodeUpdater.set(composer, navigationIconMaterialized, setModifier);
            ProvidableLocal contentColorLocal = ContentColors.localContentColor;
            // The navigation icon runs with the local content color set to
            // navigationIconContentColor. Its flags move slot 12 (bits 7 to 9 of changed1) down by
            // 3 into slot 1, the content parameter, and add 8.
            LocalProviders.provide(contentColorLocal.provides(new ColorValue(navigationIconContentColor)),
                    navigationIcon, composer, dirtyActions >> 3 & 0x70 | 8);
            // Closes the navigation-icon box node.
            composer.end(true);
            UiModifier titleModifier = androidx.compose.ui.graphics.a.b(androidx.compose.foundation.layout.a.n(
                    androidx.compose.ui.layout.a.c(base, "title"), horizontalPadding, 0.0F, 2).then(base),
                    0.0F, 0.0F, 1.0F, 0.0F, 0.0F, null, false, 131067);
            MeasureStrategy titlePolicy = BoxPolicies.boxPolicy(center, false);
            int titleKeyHash = composer.compoundKeyHash;
            LocalMap titleLocalMap = composer.currentLocalMap();
            UiModifier titleMaterialized = ModifierMaterializer.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, titlePolicy, setMeasurePolicy);
            NodeUpdater.set(composer, titleLocalMap, setLocalMap);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), titleKeyHash)) {
                ComposeNodeHelpers.updateCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, titleMaterialized, setModifier);
            int shiftedDirty = dirty >> 9;
            // Builds the title's flags. dirty>>9 & 0xe moves slot 3 (titleContentColor) to slot 0,
            // and dirty>>15 & 0x70 moves slot 6 (titleTextStyle) to slot 1. shiftedDirty & 0x380
            // moves slot 5 (title) to slot 2.
            TextStyleProviders.provideContentColorTextStyle(titleContentColor, titleTextStyle, title, composer,
                    shiftedDirty & 0xe | dirty >> 15 & 0x70 | shiftedDirty & 0x380);
            composer.end(true);
            UiModifier actionsModifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.ui.layout.a.c(base, "actionIcons"), 0.0F, 0.0F, horizontalPadding, 0.0F, 11);
            MeasureStrategy actionsPolicy = BoxPolicies.boxPolicy(center, false);
            int actionsKeyHash = composer.compoundKeyHash;
            LocalMap actionsLocalMap = composer.currentLocalMap();
            UiModifier actionsMaterialized = ModifierMaterializer.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, actionsPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, actionsLocalMap, setLocalMap);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), actionsKeyHash)) {
                ComposeNodeHelpers.updateCompositeKeyHash(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, actionsMaterialized, setModifier);
            // The action icons get actionIconContentColor. >>6 moves slot 13 (bits 10 to 12) into
            // slot 1.
            LocalProviders.provide(contentColorLocal.provides(new ColorValue(actionIconContentColor)), actions,
                    composer, 8 | dirtyActions >> 6 & 0x70);
            // The first end closes the action box; the second closes the outer layout node opened
            // at the top.
            composer.end(true);
            composer.end(true);
        }
        RecomposeScopeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures both change words, so a restart re-runs with the same flags.
            scope.updateBlock = new AppBarLayoutRestartBlock(modifier, scrolledOffset, navigationIconContentColor,
                    titleContentColor, actionIconContentColor, title, titleTextStyle, titleHorizontalArrangement,
                    navigationIcon, actions, changed, changed1);
        }
    }
}

package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/** Several composable lambda bodies in one class; {@link #id} selects which one runs. */
public final class ComposeBlockRenderer implements Function3 {
    /**
     * Fixed at construction. Ids 0 to 20 pick a composable body, and every other value falls to
     * the default branch, which builds a session manager.
     */
    public final int id;

    /**
     * One instance per body. The caller must pass arguments whose shape matches the chosen id.
     */
    public ComposeBlockRenderer(int i) {
        this.id = i;
    }

    /**
     * For ids 0 to 20, obj2 must be the Composer and obj3 a boxed Integer of change flags, and obj
     * is not read. For any other id the three arguments are cast to the accessibility service,
     * dispatcher and scope, so a wrong type throws ClassCastException. Composable bodies always
     * return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The empty starting modifier, shared by the cases that build size or alignment chains.
        BaseModifier baseModifier = BaseModifier.INSTANCE;
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // The second flag is false only when bit 4 is set and bit 0 is clear. For example,
                // changed = 16 gives 16 & 0x11 = 16 (false), 17 gives 17 (true) and 0 gives 0
                // (true). Every case that reads obj3 opens with this same test.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    ComposeViewUtils.text(StringResources.getStringRes(android.R.string.yes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // When the body does not run, the rest of the group is skipped, so the content
                    // emitted on an earlier pass stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 0x11) != 16)) {
                    ComposeViewUtils.text(StringResources.getStringRes(android.R.string.no, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                // Cases 2 and 3 emit nothing; only their skip branch has any effect.
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 0x11) != 16)) {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj2;
                int changed4 = (Integer) obj3;
                if (!composer4.shouldExecute(changed4 & 1, (changed4 & 0x11) != 16)) {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj2;
                int changed5 = (Integer) obj3;
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 0x11) != 16)) {
                    // Uppercasing follows the device default locale, so the label changes with it;
                    // in a Turkish locale, for instance, a lowercase i becomes a dotted capital İ.
                    String upperCase = StringResources.getStringRes(android.R.string.cancel, composer5).toUpperCase(Locale.getDefault());
                    ComposeViewUtils.text(upperCase, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj2;
                int changed6 = (Integer) obj3;
                if (composer6.shouldExecute(changed6 & 1, (changed6 & 0x11) != 16)) {
                    // Same locale-dependent uppercasing as the cancel label.
                    String upperCase2 = StringResources.getStringRes(StringResourceIds.lec_action_add, composer6).toUpperCase(Locale.getDefault());
                    ComposeViewUtils.text(upperCase2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj2;
                int changed7 = (Integer) obj3;
                if (composer7.shouldExecute(changed7 & 1, (changed7 & 0x11) != 16)) {
                    String refreshLabel = StringResources.getStringRes(StringResourceIds.lec_refresh_premium_status, composer7);
                    // The caption style and the highlight colour are read from composition locals,
                    // so they follow whichever theme provides them at this point in the tree.
                    TextStyleValue captionStyle = ((ContentColor) composer7.consume(CompositionLocals.localTextStyles)).captionStyle;
                    ComposeViewUtils.text(refreshLabel, null, ((ColorScheme) composer7.consume(ColorSchemeFactory.localColorScheme)).highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer7, 0, 0, 65530);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                // Unlike the other bodies, this one never reads obj3 and never checks whether to
                // skip; it emits its whole content on every call.
                Composer composer8 = (Composer) obj2;
                Arrangement arrangement = Arrangements.center;
                Modifier fillWidth = androidx.compose.foundation.layout.b.c(baseModifier, 0.85F);
                VerticalArrangement verticalArrangement = VerticalArrangements.top;
                // The outer column centres its children horizontally, while the inner feature
                // column below aligns them to the start.
                MeasurePolicy measurePolicy = PolicyFactory.columnMeasurePolicy(verticalArrangement, arrangement, composer8, 48);
                int hashCode = composer8.compoundKeyHash;
                LocalValueMap localMap = composer8.currentLocalMap();
                Modifier materialized = ModifierUtils.materialize(composer8, fillWidth);
                ConstructorFn constructorFn = ComposeNodes.constructor;
                // Node emission follows a fixed order: start the node, create it when inserting or
                // reuse the existing one otherwise, then apply measure policy, locals, key hash
                // and modifier.
                composer8.startReusableNode();
                if (composer8.inserting) {
                    composer8.createNode(constructorFn);
                } else {
                    composer8.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
                Updater.set(composer8, measurePolicy, setMeasurePolicy);
                NodeSetter setLocalMap = ComposeNodes.setLocalMap;
                Updater.set(composer8, localMap, setLocalMap);
                NodeSetter setKeyHash = ComposeNodes.setCompositeKeyHash;
                // The key hash is written on first insertion, or when the remembered value differs
                // from the current hash; an unchanged hash causes no update.
                if (composer8.inserting || !Equality.areEqual(composer8.rememberedValue(), Integer.valueOf(hashCode))) {
                    NodeUpdates.updateCompositeKeyHash(hashCode, composer8, hashCode, setKeyHash);
                }
                NodeSetter setModifier = ComposeNodes.setModifier;
                Updater.set(composer8, materialized, setModifier);
                // The icon carries its own centred horizontal alignment, matching the outer
                // column.
                IconPainter.image(PainterResources.painterResource(DrawableIds2.ic_premium_filled, 0, composer8), null, androidx.compose.foundation.layout.b.l(baseModifier, 45.0F).then(new HorizontalAlignElement(arrangement)), null, ContentScales.imageScale, 0.0F, null, composer8, 24624, 104);
                Spacers.spacer(composer8, androidx.compose.foundation.layout.b.e(baseModifier, DimenResources.dimensionResource(DimenIds.margin_extra_large, composer8)));
                // Three colour stops for the title gradient, used in array order.
                ColorPalette[] colorPaletteArr = new ColorPalette[3];
                colorPaletteArr[0] = new ColorPalette(ColorUtils2.color(4294917727L));
                colorPaletteArr[1] = new ColorPalette(ColorUtils2.color(4293282876L));
                colorPaletteArr[2] = new ColorPalette(ColorUtils2.color(4294558208L));
                // The title style is copied with its foreground replaced by the gradient brush
                TextStyleValue style2 = ((ContentColor) composer8.consume(CompositionLocals.localTextStyles)).titleStyle;
                BrushStyle brush = new BrushStyle(CollectionUtils.listOf(colorPaletteArr), 0L, 9187343241974906880L);
                TextStyleValue style = TextStyleValue.DEFAULT;
                SpanStyle baseSpanStyle = style2.spanStyle;
                ParagraphStyle paragraphStyle = style2.paragraphStyle;
                TextPlatform textPlatform = style2.platformStyle;
                // Only the foreground changes. The brush keeps the original foreground's alpha,
                // and the platform span style is passed only when the title style has a platform
                // style; otherwise it is null.
                SpanStyle spanStyle = new SpanStyle(new BrushForeground(brush, baseSpanStyle.foreground.alpha()), baseSpanStyle.fontSize, baseSpanStyle.fontWeight, baseSpanStyle.fontStyle, baseSpanStyle.fontSynthesis, baseSpanStyle.fontFamily, baseSpanStyle.fontFeatureSettings, baseSpanStyle.letterSpacing, baseSpanStyle.baselineShift, baseSpanStyle.textGeometricTransform, baseSpanStyle.localeList, baseSpanStyle.background, baseSpanStyle.textDecoration, baseSpanStyle.shadow, textPlatform != null ? textPlatform.spanStyle : null, baseSpanStyle.drawStyle);
                TextStyleValue textStyleValue = new TextStyleValue(spanStyle, new ParagraphStyle(paragraphStyle.textAlign, paragraphStyle.textDirection, paragraphStyle.lineHeight, paragraphStyle.textIndent, textPlatform != null ? textPlatform.paragraphStyle : null, paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens, paragraphStyle.textMotion), textPlatform);
                // Bold weight is passed explicitly on top of the gradient style.
                ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_premium_privileges, composer8), null, 0L, 0L, null, FontWeight.BOLD, 0L, new TextAlign(3), 0L, 0, false, 0, 0, textStyleValue, composer8, 196608, 0, 64990);
                Spacers.spacer(composer8, androidx.compose.foundation.layout.b.e(baseModifier, DimenResources.dimensionResource(DimenIds.margin_extra_large, composer8)));
                // The inner column holds the feature rows. It is nested inside the outer column,
                // so it must be closed first.
                MeasurePolicy measurePolicy2 = PolicyFactory.columnMeasurePolicy(verticalArrangement, Arrangements.start, composer8, 0);
                int hashCode2 = composer8.compoundKeyHash;
                LocalValueMap localMap2 = composer8.currentLocalMap();
                Modifier materialized2 = ModifierUtils.materialize(composer8, baseModifier);
                composer8.startReusableNode();
                if (composer8.inserting) {
                    composer8.createNode(constructorFn);
                } else {
                    composer8.useNode();
                }
                Updater.set(composer8, measurePolicy2, setMeasurePolicy);
                Updater.set(composer8, localMap2, setLocalMap);
                if (composer8.inserting || !Equality.areEqual(composer8.rememberedValue(), Integer.valueOf(hashCode2))) {
                    NodeUpdates.updateCompositeKeyHash(hashCode2, composer8, hashCode2, setKeyHash);
                }
                Updater.set(composer8, materialized2, setModifier);
                // Three feature rows separated by medium spacers; adding a row also means adding a
                // spacer before it.
                PremiumScreens.featureRow(StringResources.getStringRes(StringResourceIds.lec_premium_feature_ad_free, composer8), null, composer8, 0);
                Spacers.spacer(composer8, androidx.compose.foundation.layout.b.e(baseModifier, DimenResources.dimensionResource(DimenIds.margin_medium, composer8)));
                PremiumScreens.featureRow(StringResources.getStringRes(StringResourceIds.lec_premium_feature_unlimited_features, composer8), null, composer8, 0);
                Spacers.spacer(composer8, androidx.compose.foundation.layout.b.e(baseModifier, DimenResources.dimensionResource(DimenIds.margin_medium, composer8)));
                PremiumScreens.featureRow(StringResources.getStringRes(StringResourceIds.lec_premium_feature_enhanced_performance, composer8), null, composer8, 0);
                // The first endNode closes the inner feature column and the second closes the
                // outer column. Removing either call, or adding a node without its own endNode,
                // leaves the node tree unbalanced.
                composer8.endNode(true);
                composer8.endNode(true);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj2;
                int changed9 = (Integer) obj3;
                if (composer9.shouldExecute(changed9 & 1, (changed9 & 0x11) != 16)) {
                    // The vector is built on first use and stored in a static holder; later calls
                    // reuse the stored instance while it is non-null.
                    ImageVector imageVector = IconHolder.cache;
                    if (imageVector == null) {
                        // Size and viewport are both 24 by 24, so path coordinates map one to one
                        // onto the icon.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = BlendModeDefaults.DEFAULT;
                        SolidBrush brush2 = new SolidBrush(ColorPalette.BLACK);
                        PathBuilder pathBuilder = new PathBuilder(1);
                        ArrayList nodes = pathBuilder.nodes;
                        pathBuilder.moveTo(12.0f, 5.0f);
                        nodes.add(new VerticalTo(1.0f));
                        pathBuilder.lineTo(7.0f, 6.0f);
                        pathBuilder.lineToRelative(5.0f, 5.0f);
                        nodes.add(new VerticalTo(7.0f));
                        pathBuilder.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                        pathBuilder.reflectiveCurveToRelative(-2.69f, 6.0f, -6.0f, 6.0f);
                        pathBuilder.reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f);
                        nodes.add(new HorizontalTo(4.0f));
                        pathBuilder.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
                        pathBuilder.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f);
                        pathBuilder.reflectiveCurveToRelative(-3.58f, -8.0f, -8.0f, -8.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, nodes, brush2);
                        imageVector = imageVectorBuilder.build();
                        IconHolder.cache = imageVector;
                    }
                    IconComposables.icon(imageVector, null, androidx.compose.foundation.layout.a.p(BaseModifier.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer9, 432, 8);
                    // Uses the theme's button text style with the font size set to 18sp.
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_nv_button_repeat_session, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleValue.copy(((ContentColor) composer9.consume(CompositionLocals.localTextStyles)).buttonTextStyle, 0L, TextUnits.sp(18), null, null, 0L, 0L, null, 16777213), composer9, 0, 0, 65534);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj2;
                int changed10 = (Integer) obj3;
                if (composer10.shouldExecute(changed10 & 1, (changed10 & 0x11) != 16)) {
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_nv_button_back_to_main, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleValue.copy(((ContentColor) composer10.consume(CompositionLocals.localTextStyles)).buttonTextStyle, 0L, TextUnits.sp(18), null, null, 0L, 0L, null, 16777213), composer10, 0, 0, 65534);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj2;
                int changed11 = (Integer) obj3;
                if (composer11.shouldExecute(changed11 & 1, (changed11 & 0x11) != 16)) {
                    // Same build-once-and-store pattern as the replay icon, using its own holder.
                    ImageVector imageVector2 = QuestionIcons.cache;
                    if (imageVector2 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.QuestionMark", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = BlendModeDefaults.DEFAULT;
                        SolidBrush brush3 = new SolidBrush(ColorPalette.BLACK);
                        PathBuilder pathBuilder2 = new PathBuilder(1);
                        ArrayList nodes2 = pathBuilder2.nodes;
                        pathBuilder2.moveTo(11.07f, 12.85f);
                        pathBuilder2.curveToRelative(0.77f, -1.39f, 2.25f, -2.21f, 3.11f, -3.44f);
                        pathBuilder2.curveToRelative(0.91f, -1.29f, 0.4f, -3.7f, -2.18f, -3.7f);
                        pathBuilder2.curveToRelative(-1.69f, 0.0f, -2.52f, 1.28f, -2.87f, 2.34f);
                        pathBuilder2.lineTo(6.54f, 6.96f);
                        pathBuilder2.curveTo(7.25f, 4.83f, 9.18f, 3.0f, 11.99f, 3.0f);
                        pathBuilder2.curveToRelative(2.35f, 0.0f, 3.96f, 1.07f, 4.78f, 2.41f);
                        pathBuilder2.curveToRelative(0.7f, 1.15f, 1.11f, 3.3f, 0.03f, 4.9f);
                        pathBuilder2.curveToRelative(-1.2f, 1.77f, -2.35f, 2.31f, -2.97f, 3.45f);
                        pathBuilder2.curveToRelative(-0.25f, 0.46f, -0.35f, 0.76f, -0.35f, 2.24f);
                        pathBuilder2.verticalLineToRelative(-2.89f);
                        pathBuilder2.curveTo(10.58f, 15.22f, 10.46f, 13.95f, 11.07f, 12.85f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(14.0f, 20.0f);
                        pathBuilder2.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder2.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder2.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                        nodes2.add(new ReflectiveCurveTo(14.0f, 18.9f, 14.0f, 20.0f));
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, nodes2, brush3);
                        imageVector2 = imageVectorBuilder2.build();
                        QuestionIcons.cache = imageVector2;
                    }
                    IconComposables.icon(imageVector2, null, androidx.compose.foundation.layout.a.p(BaseModifier.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer11, 432, 8);
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_what_is_slow_jogging, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj2;
                int changed12 = (Integer) obj3;
                if (composer12.shouldExecute(changed12 & 1, (changed12 & 0x11) != 16)) {
                    IconComposables.icon(RecorderIcons.startIcon(), null, androidx.compose.foundation.layout.a.p(BaseModifier.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer12, 432, 8);
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_recorder_start, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleValue.copy(((ContentColor) composer12.consume(CompositionLocals.localTextStyles)).buttonTextStyle, 0L, TextUnits.sp(18), null, null, 0L, 0L, null, 16777213), composer12, 0, 0, 65534);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj2;
                int changed13 = (Integer) obj3;
                if (composer13.shouldExecute(changed13 & 1, (changed13 & 0x11) != 16)) {
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_nv_button_end_session, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleValue.copy(((ContentColor) composer13.consume(CompositionLocals.localTextStyles)).buttonTextStyle, 0L, TextUnits.sp(18), null, null, 0L, 0L, null, 16777213), composer13, 0, 0, 65534);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj2;
                int changed14 = (Integer) obj3;
                if (composer14.shouldExecute(changed14 & 1, (changed14 & 0x11) != 16)) {
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_nv_button_view_in_google_play, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj2;
                int changed15 = (Integer) obj3;
                if (composer15.shouldExecute(changed15 & 1, (changed15 & 0x11) != 16)) {
                    ComposeViewUtils.text(StringResources.getStringRes(android.R.string.cancel, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj2;
                int changed16 = (Integer) obj3;
                if (composer16.shouldExecute(changed16 & 1, (changed16 & 0x11) != 16)) {
                    // Same string as case 12, but with the default text style instead of the 18sp
                    // button style.
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_nv_button_end_session, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj2;
                int changed17 = (Integer) obj3;
                if (composer17.shouldExecute(changed17 & 1, (changed17 & 0x11) != 16)) {
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_media_resume, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj2;
                int changed18 = (Integer) obj3;
                if (composer18.shouldExecute(changed18 & 1, (changed18 & 0x11) != 16)) {
                    // Same build-once-and-store pattern, using a separate holder for this icon.
                    ImageVector imageVector3 = StopIcons.cache;
                    if (imageVector3 == null) {
                        ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = BlendModeDefaults.DEFAULT;
                        SolidBrush brush4 = new SolidBrush(ColorPalette.BLACK);
                        // Worked path: start at (6,6), move 12 right to x = 18, then 12 down to y
                        // = 18, back to x = 6, and close to (6,6). This gives a 12 by 12 square
                        // centred in the 24 by 24 viewport.
                        ArrayList addPathNodes = new ArrayList<>(32);
                        addPathNodes.add(new MoveTo(6.0f, 6.0f));
                        addPathNodes.add(new RelativeHorizontalTo(12.0f));
                        addPathNodes.add(new RelativeVerticalTo(12.0f));
                        addPathNodes.add(new HorizontalTo(6.0f));
                        addPathNodes.add(Close.INSTANCE);
                        ImageVectorBuilder.addPath(imageVectorBuilder3, addPathNodes, brush4);
                        imageVector3 = imageVectorBuilder3.build();
                        StopIcons.cache = imageVector3;
                    }
                    IconComposables.icon(imageVector3, null, androidx.compose.foundation.layout.a.p(BaseModifier.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer18, 432, 8);
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_media_stop, composer18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleValue.copy(((ContentColor) composer18.consume(CompositionLocals.localTextStyles)).buttonTextStyle, 0L, TextUnits.sp(18), null, null, 0L, 0L, null, 16777213), composer18, 0, 0, 65534);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj2;
                int changed19 = (Integer) obj3;
                if (composer19.shouldExecute(changed19 & 1, (changed19 & 0x11) != 16)) {
                    // Renders the same content as case 11; keep the two in step when editing
                    // either one.
                    IconComposables.icon(RecorderIcons.startIcon(), null, androidx.compose.foundation.layout.a.p(BaseModifier.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer19, 432, 8);
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_recorder_start, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleValue.copy(((ContentColor) composer19.consume(CompositionLocals.localTextStyles)).buttonTextStyle, 0L, TextUnits.sp(18), null, null, 0L, 0L, null, 16777213), composer19, 0, 0, 65534);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj2;
                int changed20 = (Integer) obj3;
                if (composer20.shouldExecute(changed20 & 1, (changed20 & 0x11) != 16)) {
                    ComposeViewUtils.text(StringResources.getStringRes(android.R.string.ok, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj2;
                int changed21 = (Integer) obj3;
                if (composer21.shouldExecute(changed21 & 1, (changed21 & 0x11) != 16)) {
                    Spacers.spacer(composer21, androidx.compose.foundation.layout.b.e(baseModifier, 82.0F));
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Not a composable: each call wraps the three arguments in a new session manager,
                // and nothing is cached.
                ServiceAppAccessibility accessibility = (ServiceAppAccessibility) obj;
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) obj2;
                CoroutineScope scope = (CoroutineScope) obj3;
                return new ServiceSessionManager(accessibility, defaultDispatcher, scope);
        }
    }
}

/*
 * Compose content lambda for a loading screen, taking padding values, the composer and change
 * flags. It emits a full-size box holding a vertically scrolling column with a title, a subtitle,
 * an image, a details row and spacers, then an overlay aligned inside the box. Alpha values come
 * from fadeState and sizeState, and colorState supplies a PaddingValuesHolder value applied to the
 * text and details modifiers. Reading these states here ties this content to their changes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LoadingScreenContent implements Function3 {
    public final MutableState colorState;
    public final Context context;
    public final UiState uiState;
    public final MutableState fadeState;
    public final MutableState sizeState;
    public final Object host;

    public LoadingScreenContent(Context context, Object host, UiState uiState, MutableState fadeState, MutableState colorState, MutableState sizeState) {
        this.context = context;
        this.host = host;
        this.uiState = uiState;
        this.fadeState = fadeState;
        this.colorState = colorState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        paddingValues.getClass();
        // When bits 6 are clear the caller did not say whether the padding changed, so the
        // composer is asked and 4 or 2 is or-ed in.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.g(paddingValues) ? 4 : 2;
        }
        // When composer.P returns false, composer.S runs instead and nothing new is emitted.
        if (composer.P(iIntValue & 1, (iIntValue & 19) != 18)) {
            FillElement fillElement = androidx.compose.foundation.layout.b.c;
            MeasurePolicy measurePolicyD = BoxPolicies.measurePolicy(ActionFactory.alignment, false);
            // The key value i is read before the box node is emitted and is later compared with
            // composer.M to decide whether the key hash must be updated.
            int i = composer.P;
            ConverterInput converterInputM = composer.m();
            Modifier boxModifier = ModifierUtils.materialize(composer, fillElement);
            NodeConstructor nodeConstructor = ComposeNodes.constructor;
            composer.b0();
            // The branch on composer.O picks between l(nodeConstructor) and l0() before the node's
            // properties are applied; the column below repeats this same sequence.
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.l0();
            }
            ComposeNodeSetter measurePolicySetter = ComposeNodes.setMeasurePolicy;
            SynchronizerBase.apply(composer, measurePolicyD, measurePolicySetter);
            ComposeNodeSetter localMapSetter = ComposeNodes.setLocalMap;
            SynchronizerBase.apply(composer, converterInputM, localMapSetter);
            ComposeNodeSetter keyHashSetter = ComposeNodes.setCompositeKeyHash;
            // The key hash is applied only when composer.O is set or composer.M differs from the
            // saved key, so an unchanged key skips this step.
            if (composer.O || !Intrinsics.areEqual(composer.M(), i)) {
                ErrorFactory.updateRemembered(i, composer, i, keyHashSetter);
            }
            ComposeNodeSetter modifierSetter = ComposeNodes.setModifier;
            SynchronizerBase.apply(composer, boxModifier, modifierSetter);
            // The column modifier fills, applies the scaffold padding and further padding helpers,
            // then scrolls vertically with a remembered scroll state.
            Modifier verticalScrollable = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.a.k(fillElement, paddingValues), 16.0f, 0.0f, 2), ScrollModifiers.rememberScrollState(composer), true);
            ColumnMeasure columnPolicyA = ColumnLayout.columnMeasurePolicy(AlignmentConstants.arrangement, ActionFactory.columnAlignment, composer, 48);
            int i2 = composer.P;
            ConverterInput converterInputM2 = composer.m();
            Modifier modifierF = ModifierUtils.materialize(composer, verticalScrollable);
            composer.b0();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.l0();
            }
            SynchronizerBase.apply(composer, columnPolicyA, measurePolicySetter);
            SynchronizerBase.apply(composer, converterInputM2, localMapSetter);
            if (composer.O || !Intrinsics.areEqual(composer.M(), i2)) {
                ErrorFactory.updateRemembered(i2, composer, i2, keyHashSetter);
            }
            SynchronizerBase.apply(composer, modifierF, modifierSetter);
            Modifier2 modifier = Modifier2.instance;
            SpacerLayout.spacer(composer, androidx.compose.foundation.layout.b.e(modifier, 32.0f));
            String strD = androidx.compose.ui.res.StringResources_androidKt.stringResource(StringRes.lec_title_slow_jogging, composer, 0);
            androidx.compose.runtime.ProvidableCompositionLocal providableLocal = ContentColorKey.local;
            androidx.compose.ui.text.TextStyle textStyleCompat = ((ContentColor) composer.consume(providableLocal)).titleStyle;
            TextStyle2 textStyle2 = TextStyle2.titleWeight;
            ProvidableLocal providableLocal2 = ColorSchemeFactory.colorScheme;
            // The title style is the content title style merged with field a of the color scheme
            // and the title weight; the final number is the mask for the merge call.
            TextStyleCompat textStyleCompatMerge = TextStyleCompat.merge(textStyleCompat, ((ColorScheme) composer.k(providableLocal2)).a, 0L, textStyle2, null, 0L, 0L, null, 16777210);
            MutableState fadeState = this.fadeState;
            // The title fades with fadeState; the subtitle and details below read the same state.
            Modifier titleModifier = CoroutineUtils.alpha(modifier, ((Number) fadeState.getValue()).floatValue());
            MutableState colorState = this.colorState;
            TextComposables.text(strD, androidx.compose.foundation.layout.a.j(titleModifier, ((PaddingValuesHolder) colorState.getValue()).value), 0L, 0L, null, null, 0L, new TextDecorationHolder(3), 0L, 0, false, 0, 0, textStyleCompatMerge, composer, 0, 0, 65020);
            String strD2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(StringRes.lec_ready_for_your_session, composer, 0);
            androidx.compose.ui.text.TextStyle textStyleCompat2 = ((ContentColor) composer.consume(providableLocal)).bodyStyle;
            long j = ((ColorScheme) composer.k(providableLocal2)).s;
            // The subtitle uses the body style, colour s from the color scheme, its own padding
            // helper with 8 and 24, and the same fade and holder value as the title.
            TextComposables.text(strD2, androidx.compose.foundation.layout.a.j(CoroutineUtils.alpha(androidx.compose.foundation.layout.a.p(modifier, 0.0f, 8.0f, 0.0f, 24.0f, 5), ((Number) fadeState.getValue()).floatValue()), ((PaddingValuesHolder) colorState.getValue()).value), j, 0L, null, null, 0L, new TextDecorationHolder(3), 0L, 0, false, 0, 0, textStyleCompat2, composer, 0, 0, 65016);
            // The image request is built from the context with host as its data, and the image's
            // alpha comes from sizeState, separate from the text fade.
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.data = host;
            builder.prepare();
            ImageComposables.image(builder.build(), null, CoroutineUtils.alpha(androidx.compose.foundation.layout.b.l(modifier, 180.0f), ((Number) this.sizeState.getValue()).floatValue()), 0, null, composer, 48);
            SpacerLayout.spacer(composer, androidx.compose.foundation.layout.b.e(modifier, 24.0f));
            ComposeHelpers.details(uiState.icon, 0, composer, androidx.compose.foundation.layout.a.j(CoroutineUtils.alpha(modifier, ((Number) fadeState.getValue()).floatValue()), ((PaddingValuesHolder) colorState.getValue()).value));
            SpacerLayout.spacer(composer, androidx.compose.foundation.layout.b.e(modifier, 16.0f));
            // Closes the column node; the later p(true) closes the box, so the overlay sits in the
            // box and not in the scrolling column.
            composer.p(true);
            // The overlay's second padding argument is paddingValues.d() doubled plus 56; for
            // example a d() of 20 gives 96.
            ComposeHelpers.overlay(androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.a.d(modifier, ActionFactory.overlayAlignment), 0.0f, paddingValues.d() * 2.0f + 56.0f, 16.0f, 0.0f, 9), composer, 0);
            composer.p(true);
        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda body that draws a badge. It creates a layout node with a content-aligned
 * measure policy, holding an image loaded asynchronously from the config's image data. When
 * isPremium is false, it adds a premium icon placed at badgeAlignment with a medium margin. The
 * composer protocol is followed by hand: the node is started, its measure policy, locals, key hash
 * and modifier are set, groups are opened and closed in matching pairs, and everything is skipped
 * when the changed flags allow.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PremiumBadgeContent implements Function3
{
    public final BadgeConfig config;
    public final boolean isPremium;

    public PremiumBadgeContent(BadgeConfig config, boolean isPremium) {
        this.config = config;
        this.isPremium = isPremium;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        GroupComposer var2 = (GroupComposer)composer;
        int var3 = (Integer)changed;
        // With changed = 16, masking by 0x11 gives 16, so the second argument is false; with 17 it
        // is true. When shouldExecute returns false, skipToGroupEnd keeps the previous output.
        if (var2.shouldExecute(var3 & 1, (var3 & 0x11) != 16)) {
            LayoutPolicy var4 = BoxLayouts.measurePolicy(Alignments.contentAlignment, false);
            int var5 = var2.compoundKeyHash;
            LocalValueMap var6 = var2.currentLocals();
            EmptyModifier var7 = EmptyModifier.INSTANCE;
            Modifier2 var8 = ComposeModifiers.materialize(var2, var7);
            Applier2 var9 = ComposeSetters.CONSTRUCTOR;
            var2.startReusableNode();
            // A new node is created only while inserting; otherwise the existing node is reused.
            if (var2.inserting) {
                var2.createNode(var9);
            } else {
                var2.useNode();
            }

            ComposerUtils.set(var2, var4, ComposeSetters.SET_MEASURE_POLICY);
            ComposerUtils.set(var2, var6, ComposeSetters.SET_LOCALS);
            KeyHashSetter var12 = ComposeSetters.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids redundant updates.
            if (var2.inserting || !ValueChecks.isEqual(var2.rememberedValue(), var5)) {
                ErrorFactory.applyKeyHash(var5, var2, var5, var12);
            }

            ComposerUtils.set(var2, var8, ComposeSetters.SET_MODIFIER);
            // The image request is built with the composition's Android Context and the config's
            // image data.
            ContextWrapper2 var14 = new ContextWrapper2((Context)var2.consume(AndroidCompositionLocals_androidKt.b));
            var14.data = this.config.imageData;
            var14.prepare();
            ButtonIconHolder bc = var14.build();
            Modifier2 var15 = androidx.compose.foundation.layout.a.e(androidx.compose.foundation.layout.b.c(var7, 1.0F));
            // This and the next startReplaceableGroup are closed, in reverse order, by the two
            // endGroup(false) calls after the image call.
            var2.startReplaceableGroup(1451072229);
            ImageAlignment var016 = Alignments.imageAlignment;
            ImageState var11 = RememberHelper.remember(ProtoDefaults.DEFAULT, var2);
            var2.startReplaceableGroup(2032051394);
            ImagePainterHost.image(new AsyncImageModel(bc, ImageLoaders.DEFAULT, var11), "", var15, AsyncImagePainter.u, null, var016, ContentScales.imageScale, var2, 1573296, 0);
            var2.endGroup(false);
            var2.endGroup(false);
            // Each branch opens a replace group with its own key, so the slot table can tell the
            // with-icon layout from the without-icon one; the endGroup(false) below closes
            // whichever was opened.
            if (!this.isPremium) {
                var2.startReplaceGroup(-317757265);
                ImageComposables.icon(ResourcePainters.load(DrawableIds.ic_premium_filled, 0, var2), null,
                        androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.b.l(var7,
                        40.0F), Alignments.badgeAlignment), DimenHelper.dimensionResource(DimenIds.margin_medium, var2)), null, ContentScales.iconScale, 0.0F, null, var2, 24624, 104);
            } else {
                var2.startReplaceGroup(-334382658);
            }

            var2.endGroup(false);
            // Passing true here closes the layout node's group, which was opened by
            // startReusableNode.
            var2.endGroup(true);
        } else {
            var2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

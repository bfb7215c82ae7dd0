/*
 * Computes an animated size in dp for a composable from a stream of interactions. With no
 * interaction feed, it remembers a fixed startSize. Otherwise it remembers a list that a launched
 * effect fills from the feed, maps the latest entry to a target size, and launches a second effect
 * keyed on that target. That second effect drives a remembered channel holder whose state is
 * returned. Both return paths close every composer group they opened.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AnimatedSizeSpec {
    public final float endSize;

    public final float strokeWidth;
    public final float startSize;

    /**
     * The second argument becomes endSize and the third becomes strokeWidth, so the parameter
     * order differs from the order the fields are declared in.
     */
    public AnimatedSizeSpec(float f, float f2, float f3) {
        startSize = f;
        endSize = f2;
        strokeWidth = f3;
    }

    public final ReadableState rememberAnimatedSize(boolean z, InteractionFeed interactionFeed, ComposerHandle composer, int i) {
        composer.startGroup(-1763481333);
        composer.startGroup(-734838460);
        float f = startSize;
        EmptyMarker empty = ComposerSentinel.EMPTY;
        // With no feed there is nothing to react to, so the remembered cell keeps startSize and
        // both open groups are closed before returning.
        if (interactionFeed == null) {
            Object objNotNull = composer.rememberedValue();
            if (objNotNull == empty) {
                objNotNull = androidx.compose.runtime.d.i(new DpValue(f));
                composer.updateRememberedValue(objNotNull);
            }
            Cell cell = (Cell) objNotNull;
            composer.endGroup(false);
            composer.endGroup(false);
            return cell;
        }
        composer.endGroup(false);
        Object objNotNull1 = composer.rememberedValue();
        if (objNotNull1 == empty) {
            objNotNull1 = new InteractionList();
            composer.updateRememberedValue(objNotNull1);
        }
        final InteractionList interactionList = (InteractionList) objNotNull1;
        // Bits 4–5 of i carry the caller's changed state for interactionFeed. For example, i = 32
        // counts as changed without asking, i = 16 counts as unchanged, and i = 0 gives (0 ^ 48) =
        // 48 > 32, so the composer is asked. A change rebuilds the collecting task.
        boolean sourceChanged = ((i & 112) ^ 48) > 32 && composer.changed(interactionFeed) || (i & 48) == 32;
        Object objNotNull2 = composer.rememberedValue();
        if (sourceChanged || objNotNull2 == empty) {
            objNotNull2 = new CollectInteractionsTask(interactionFeed, interactionList, null, 1);
            composer.updateRememberedValue(objNotNull2);
        }
        LinkButton.launchedEffect(composer, interactionFeed, (Function2) objNotNull2);
        final ValueEvent valueEventT = (ValueEvent) ListUtils.lastOrNull(interactionList);
        // If z is false or the last event is an IgnoredEvent, the target is 0. Otherwise
        // SessionHandle gives endSize, ResetEvent gives 0, StrokeEvent gives strokeWidth, and no
        // event or any other type keeps startSize.
        if (z && !(valueEventT instanceof IgnoredEvent)) {
            if (valueEventT instanceof SessionHandle) {
                f = endSize;
            } else if (valueEventT instanceof ResetEvent) {
                f = 0.0f;
            } else if (valueEventT instanceof StrokeEvent) {
                f = strokeWidth;
            }
        } else {
            f = 0.0f;
        }
        Object objNotNull3 = composer.rememberedValue();
        // The holder is created only on first composition, seeded with the first target. Later
        // targets reach it through the effect below.
        if (objNotNull3 == empty) {
            objNotNull3 = new ChannelHolder(new DpValue(f), TwoWayConverters.DP, null, 12);
            composer.updateRememberedValue(objNotNull3);
        }
        final ChannelHolder channelHolder = (ChannelHolder) objNotNull3;
        DpValue dpValue = new DpValue(f);
        boolean zD = composer.changedInstance(channelHolder) | composer.changedFloat(f) | (((i & 14) ^ 6) > 4 && composer.changedBoolean(z) || (i & 6) == 4) | (((i & 896) ^ 384) > 256 && composer.changed(this) || (i & 384) == 256) | composer.changedInstance(valueEventT);
        Object objNotNull4 = composer.rememberedValue();
        if (zD || objNotNull4 == empty) {
            StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(channelHolder, f, z, this, valueEventT, null, 1);
            composer.updateRememberedValue(stateUpdateLambda);
            objNotNull4 = stateUpdateLambda;
        }
        // Keying on the target value restarts the update whenever the chosen size changes.
        LinkButton.launchedEffect(composer, dpValue, (Function2) objNotNull4);
        Animatable3 animatable3 = channelHolder.state;
        composer.endGroup(false);
        return animatable3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof AnimatedSizeSpec)) {
            return false;
        }
        AnimatedSizeSpec animatedSizeSpec = (AnimatedSizeSpec) obj;
        // Equality is decided by startSize and endSize, and hashCode mixes the same two values.
        return DpValue.areEqual(startSize, animatedSizeSpec.startSize)
                && DpValue.areEqual(0.0f, 0.0f)
                && DpValue.areEqual(0.0f, 0.0f)
                && DpValue.areEqual(endSize, animatedSizeSpec.endSize)
                && DpValue.areEqual(0.0f, 0.0f);
    }

    public final int hashCode() {
        return Float.floatToIntBits(0.0f)
                + SizeConverter.mixFloat(endSize, SizeConverter.mixFloat(0.0f, SizeConverter.mixFloat(0.0f, Float.floatToIntBits(startSize) * 31, 31), 31), 31);
    }
}

/*
 * Holds a top app bar's arguments and, when invoked with a Composer, calls
 * AppBarKt.TopAppBarContent with them. The fields are set once in the constructor. invoke unboxes
 * and ignores its int argument, forces bit 0 of the changed flags, runs both flag words through
 * ChangedFlags.update and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda extends LambdaBase implements Function2 {
    public final CoroutineContextLike host;
    public final Orientation modifier;
    public final BarConfig config;
    /**
     * Flag bits from the caller; bit 0 is set again on each invoke before the value is used.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final long primaryColor, secondaryColor, tertiaryColor;
    public final ComposableLambdaImpl contentSlot, headerSlot, footerSlot;
    public final TypographySpec typography;

    public ComposableContentLambda(CoroutineContextLike host, BarConfig config, long primary, long secondary, long tertiary,
                     ComposableLambdaImpl contentSlot, TypographySpec typography, Orientation modifier,
                     ComposableLambdaImpl headerSlot, ComposableLambdaImpl footerSlot, int changedFlags, int defaultFlags)
    {
        super(2);
        this.host = host;
        this.config = config;
        this.primaryColor = primary;
        this.secondaryColor = secondary;
        this.tertiaryColor = tertiary;
        this.contentSlot = contentSlot;
        this.typography = typography;
        this.modifier = modifier;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p0 = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is forced on before the update, so changed flags of 6 become 7.
        int realChangedFlags = ChangedFlags.update(changedFlags | 1);
        // Arguments go in constructor order, with the composer after the footer slot and the two
        // flag words last.
        AppBarKt.TopAppBarContent(host, config, primaryColor, secondaryColor, tertiaryColor, contentSlot, typography, modifier, headerSlot, footerSlot, p0, realChangedFlags, ChangedFlags.update(defaultFlags));
        return Unit.INSTANCE;
    }
}

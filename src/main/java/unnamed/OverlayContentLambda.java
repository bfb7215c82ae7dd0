/*
 * Two-argument lambda that, when invoked with a Composer and an int, draws a sheet handle through
 * the drawer with the style, start coordinates, shape and color captured at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayContentLambda extends LambdaBase implements Function2 {
    public final ComposeSupportHub drawer;
    public final long color;
    public final Modifier2 style;
    public final Scope shape;
    public final float startX;
    public final float startY;

    public OverlayContentLambda(ComposeSupportHub drawer, Modifier2 style, float startX, float startY, Scope shape, long color, int i) {
        super(2);
        this.drawer = drawer;
        this.style = style;
        this.startX = startX;
        this.startY = startY;
        this.shape = shape;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags given to drawSheetHandle come from ChangedFlags.update over a fixed
        // constant, not from the second argument.
        this.drawer.drawSheetHandle(this.style, this.startX, this.startY, this.shape, this.color, composer, ChangedFlags.update(196609));
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** material3's shape tokens (ShapesKt.fromToken / ShapeKeyTokens.value). */
public abstract class SpecResolver {

    /**
     * material3's LocalShapes: read through the composer, its default is Shapes() (the app's
     * theme provides no shapes of its own, so MaterialTheme.shapes is this default too).
     */
    public static final ProvidableCompositionLocal localSpec =
            CompositionLocalKt.staticCompositionLocalOf(() -> new Shapes());

    /**
     * Maps a ShapeKeyTokens ordinal to a shape of the current MaterialTheme shapes or a fixed
     * value: 0 extraLarge, 1 extraLarge top, 2 extraSmall, 3 extraSmall top, 4 full (circle), 5
     * large, 6 large end, 7 large top, 8 medium, 9 none (rectangle), 10 small.
     */
    public static final Shape resolve(int token, Composer composer) {
        Shapes shapes = MaterialTheme.INSTANCE.getShapes(composer, 6);
        switch (token) {
            case 0:
                return shapes.getExtraLarge();
            case 1:
                return top(shapes.getExtraLarge());
            case 2:
                return shapes.getExtraSmall();
            case 3:
                return top(shapes.getExtraSmall());
            case 4:
                return RoundedCornerShapeKt.getCircleShape();
            case 5:
                return shapes.getLarge();
            case 6: {
                // The end corners stay, the start corners become square.
                CornerBasedShape large = shapes.getLarge();
                CornerSize zero = CornerSizeKt.CornerSize(0);
                return large.copy(zero, large.getTopEnd(), large.getBottomEnd(), zero);
            }
            case 7:
                return top(shapes.getLarge());
            case 8:
                return shapes.getMedium();
            case 9:
                return RectangleShapeKt.getRectangleShape();
            case 10:
                return shapes.getSmall();
            default:
                throw new IllegalArgumentException("shape token " + token);
        }
    }

    /** The top corners stay, the bottom corners become square. */
    private static CornerBasedShape top(CornerBasedShape shape) {
        CornerSize zero = CornerSizeKt.CornerSize(0);
        return shape.copy(shape.getTopStart(), shape.getTopEnd(), zero, zero);
    }
}

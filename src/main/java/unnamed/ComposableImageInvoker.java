/*
 * Replays an AsyncImageContent call with the scope, painter, description, alignment and modifier
 * captured at construction. It takes the shape of a two-argument function that receives a composer
 * and an Integer.
 */
package unnamed;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableImageInvoker
        implements Function2 {

    public final ImageScope scope;
    public final AsyncImagePainter painter;
    public final String contentDescription;
    public final ImageAlignment alignment;
    public final Modifier3 modifier;
    public final int changed;

    public ComposableImageInvoker(ImageScope imageScope, AsyncImagePainter asyncimagepainter, String s, ImageAlignment imageAlignment, Modifier3 modifier3, int i)
    {
        scope = imageScope;
        painter = asyncimagepainter;
        contentDescription = s;
        alignment = imageAlignment;
        modifier = modifier3;
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ComposerHandle composer = (ComposerHandle)obj;
        ((Integer)obj1).getClass();
        // The Integer argument is only null-checked. The flags passed on are the stored changed
        // value with bit 0 set, run through ChangedFlags.update.
        int flags = ChangedFlags.update(changed | 1);
        ImagePainterUtils.AsyncImageContent(scope, painter, contentDescription, alignment, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}

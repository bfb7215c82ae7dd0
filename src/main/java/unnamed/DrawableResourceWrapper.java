/*
 * Wraps a Drawable so it can be sized, prepared and recycled as a resource, with the int kind
 * choosing the behaviour. Kind 0 treats the drawable as an AnimatedGifDrawable and reaches its
 * GifState and GifFrameDecoder to size, prepare and release the frame buffers, bitmaps and pooled
 * arrays. Any other kind uses generic Drawable behaviour, and recycle does nothing for it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResourceWrapper implements Recyclable, SizedResource {

    public final Drawable drawable;

    /**
     * Only 0 selects the GIF paths in recycle, getResourceClass, getSize and initialize, and with
     * kind 0 the drawable must be an AnimatedGifDrawable or the casts fail; other values fall to
     * the default branches.
     */
    public final int kind;

    public DrawableResourceWrapper(Drawable drawable, int i) {
        this.kind = i;
        // The null check runs before the field is assigned, so a constructed wrapper never holds a
        // null drawable.
        AbstractHolder.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void noOp() {
    }

    @Override
    public final void recycle() {
        int i = this.kind;
        Drawable drawable = this.drawable;
        switch (i) {
            case 0:
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) drawable;
                // The drawable is stopped and marked recycled before any of its buffers are handed
                // back.
                gifDrawable.stop();
                gifDrawable.recycled = true;
                // The GIF frame data lives in the state object reached through constantState, not
                // on the drawable itself.
                GifState gifState = (GifState) gifDrawable.constantState.state;
                FrameReleaser frameReleaser = gifState.frameReleaser;
                gifState.frameCache.clear();
                Bitmap bitmap = gifState.lastBitmap;
                // The last bitmap goes back to the bitmap pool and the reference is cleared, so a
                // second recycle does not put it again.
                if (bitmap != null) {
                    gifState.bitmapPool.put(bitmap);
                    gifState.lastBitmap = null;
                }
                gifState.frameReady = false;
                FrameHolder frameHolder = gifState.currentFrame;
                // Each of the three frame holders is passed to frameReleaser and then nulled;
                // absent holders are skipped.
                if (frameHolder != null) {
                    frameReleaser.release(frameHolder);
                    gifState.currentFrame = null;
                }
                FrameHolder frameHolder2 = gifState.nextFrame;
                if (frameHolder2 != null) {
                    frameReleaser.release(frameHolder2);
                    gifState.nextFrame = null;
                }
                FrameHolder frameHolder3 = gifState.pendingFrame;
                if (frameHolder3 != null) {
                    frameReleaser.release(frameHolder3);
                    gifState.pendingFrame = null;
                }
                GifFrameDecoder gifDecoder = gifState.decoder;
                ServiceHolder serviceHolder = gifDecoder.holder;
                gifDecoder.lastFrame = null;
                byte[] bArr = gifDecoder.blockBuffer;
                if (bArr != null) {
                    // Decoder arrays are returned only when the holder has a byte-array pool; with
                    // no pool they are not returned anywhere.
                    ArrayBufferPool byteArrayPool = (ArrayBufferPool) serviceHolder.byteArrayPool;
                    if (byteArrayPool != null) {
                        byteArrayPool.put(bArr);
                    }
                }
                int[] iArr = gifDecoder.colorTable;
                if (iArr != null) {
                    ArrayBufferPool byteArrayPool2 = (ArrayBufferPool) serviceHolder.byteArrayPool;
                    if (byteArrayPool2 != null) {
                        byteArrayPool2.put(iArr);
                    }
                }
                Bitmap bitmap2 = gifDecoder.scratchBitmap;
                if (bitmap2 != null) {
                    ((BitmapRecycler) serviceHolder.bitmapPool).put(bitmap2);
                }
                gifDecoder.scratchBitmap = null;
                gifDecoder.frameInfo = null;
                gifDecoder.rawData = null;
                byte[] bArr2 = gifDecoder.pixelBuffer;
                if (bArr2 != null) {
                    ArrayBufferPool byteArrayPool3 = (ArrayBufferPool) serviceHolder.byteArrayPool;
                    if (byteArrayPool3 != null) {
                        byteArrayPool3.put(bArr2);
                    }
                }
                // released is set last, after every buffer has been handed back.
                gifState.released = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return AnimatedGifDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        // With a ConstantState, each call returns a new Drawable built from it; without one, every
        // call returns the same wrapped instance.
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState2 = drawable.getConstantState();
        return constantState2 == null ? drawable : constantState2.newDrawable();
    }

    @Override
    public final int getSize() {
        int i = this.kind;
        Drawable drawable = this.drawable;
        switch (i) {
            case 0:
                GifState gifState = (GifState) ((AnimatedGifDrawable) drawable).constantState.state;
                GifFrameDecoder gifDecoder = gifState.decoder;
                // The size reads rawData, blockBuffer and colorTable, so they must still be
                // present. Example: limit 10000 plus block 256, plus 256 colours × 4 = 1024, plus
                // extraSize 5000 gives 16280.
                int limit = gifDecoder.rawData.limit() + gifDecoder.blockBuffer.length;
                return gifDecoder.colorTable.length * 4 + limit + gifState.extraSize;
            default:
                int intrinsicWidth = drawable.getIntrinsicWidth();
                // Counts 4 bytes per pixel of intrinsic size. Drawables with no intrinsic size
                // report -1, so -1 × 100 × 4 = -400 is raised to the floor of 1.
                return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
        }
    }

    @Override
    public void initialize() {
        int i = this.kind;
        Drawable drawable = this.drawable;
        switch (i) {
            case 0:
                Bitmap bitmap = ((GifState) ((AnimatedGifDrawable) drawable).constantState.state).lastBitmap;
                bitmap.prepareToDraw();
                return;
            default:
                // The default kind prepares a bitmap only for bitmap or GIF drawables; any other
                // drawable is left untouched.
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap2 = ((BitmapDrawable) drawable).getBitmap();
                    bitmap2.prepareToDraw();
                    return;
                }
                if (drawable instanceof AnimatedGifDrawable) {
                    Bitmap bitmap3 = ((GifState) ((AnimatedGifDrawable) drawable).constantState.state).lastBitmap;
                    bitmap3.prepareToDraw();
                    return;
                }
                return;
        }
    }
}

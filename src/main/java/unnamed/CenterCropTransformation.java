/*
 * Scales a bitmap uniformly so it covers the requested width and height, centres it, and draws it
 * into a pooled bitmap of exactly that size, so the overflow on one axis is cropped. Equality,
 * hash code and disk-cache key are the same constant for every instance, so any two instances
 * share cached results.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {
    public static final byte[] ID;

    static {
        ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Charsets.CHARSET);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        float scale;
        float dx;
        Paint paint = BitmapUtils.PAINT;
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Compares aspect ratios by cross-multiplying instead of dividing. Example: a 200x100
        // source for a 100x100 target gives 20000 > 10000, so the height sets the scale: scale = 1
        // and dx = (100 - 200) * 0.5 = -50, which shifts the image left to centre it.
        boolean wider = bitmap.getWidth() * height > bitmap.getHeight() * width;
        float dy = 0.0f;
        if (wider) {
            scale = (float) height / bitmap.getHeight();
            dx = (width - (bitmap.getWidth() * scale)) * 0.5f;
        } else {
            scale = (float) width / bitmap.getWidth();
            dy = (height - (bitmap.getHeight() * scale)) * 0.5f;
            dx = 0.0f;
        }
        matrix.setScale(scale, scale);
        // Adds 0.5 and truncates each offset to a whole pixel, so -50 becomes -49.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // A source with no config gets an ARGB_8888 target.
        Bitmap result = bitmapPool.get(width, height, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        result.setHasAlpha(bitmap.hasAlpha());
        BitmapUtils.applyMatrix(bitmap, result, matrix);
        return result;
    }
}

/*
 * Mirrors Glide images left to right by drawing the source onto a pooled bitmap of the same size
 * with a negated horizontal scale. Every instance has one constant ID for the disk cache key,
 * equality and hash, so Glide treats all of them as one transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Mirrors an image left to right (the animated cat walking or looking the other way). */
public final class FlipTransformation extends BitmapTransformation {
    private static final String ID = "unnamed.FlipTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can be null, so ARGB_8888 stands in for the pooled bitmap.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        result.setHasAlpha(toTransform.hasAlpha());
        Matrix matrix = new Matrix();
        // Scaling by -1 about the centre maps x to width - x: with width 100, a pixel at 10 lands
        // at 90.
        matrix.setScale(-1.0f, 1.0f, width / 2.0f, height / 2.0f);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Detaches the canvas so it no longer holds the pooled bitmap.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FlipTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}

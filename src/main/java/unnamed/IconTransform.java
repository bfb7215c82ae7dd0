/*
 * Turns a loaded icon bitmap into a new bitmap of the size Glide asks for. The four constructor
 * values fully decide the output, so the disk-cache key, equals and hashCode all use exactly those
 * values. Glide therefore reuses a cached result only when the settings match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation of a shortcut icon: the output size filled with the background colour, the
 * icon drawn centred in an insetSize square, tinted with iconColor when tinting is on.
 */
public final class IconTransform extends BitmapTransformation {
    public final int backgroundColor;
    public final int iconColor;
    public final int insetSize;
    public final boolean tint;

    public IconTransform(int backgroundColor, int iconColor, int insetSize, boolean tint) {
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.insetSize = insetSize;
        this.tint = tint;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backgroundColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (tint) {
            // SRC_IN keeps the icon's alpha but replaces its colours with iconColor, so the icon
            // becomes a one-colour silhouette.
            paint.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
        }
        // Example: a 96x96 output with insetSize 48 gives left = top = 24, so the icon fills
        // 24..72. When insetSize is larger than the output, left is negative and the icon is cut
        // off on each side.
        int left = (outWidth - insetSize) / 2;
        int top = (outHeight - insetSize) / 2;
        // A null source rect draws the whole bitmap stretched into the square, so the icon's
        // aspect ratio is not kept.
        canvas.drawBitmap(toTransform, null, new Rect(left, top, left + insetSize, top + insetSize), paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The slashes keep, for example, colours 1 and 23 apart from 12 and 3, which would
        // otherwise give the same key text.
        messageDigest.update(("unnamed.IconTransform" + backgroundColor + "/" + iconColor + "/" + insetSize + "/" + tint).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IconTransform)) {
            return false;
        }
        IconTransform other = (IconTransform) o;
        return other.backgroundColor == backgroundColor && other.iconColor == iconColor && other.insetSize == insetSize && other.tint == tint;
    }

    @Override
    public int hashCode() {
        return ((backgroundColor * 31 + iconColor) * 31 + insetSize) * 31 + (tint ? 1 : 0);
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Bitmap helpers: a shared canvas for snapshots, and drawing one bitmap into another. */
public final class BitmapUtils {
    /** Filtered, dithered drawing for scaled bitmaps. */
    public static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    /** Callers lock it while they draw into a bitmap with it. */
    public static final Canvas sharedCanvas = new Canvas();

    private BitmapUtils() {
    }

    /**
     * A new bitmap of the given size; config 1 is ARGB_8888, any other RGB_565. Null for an empty
     * size or when memory runs out.
     */
    public static Bitmap createBitmap(int width, int height, int config) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            return Bitmap.createBitmap(width, height, config == 1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Draws source into target through matrix. */
    public static void applyMatrix(Bitmap source, Bitmap target, Matrix matrix) {
        synchronized (sharedCanvas) {
            sharedCanvas.setBitmap(target);
            sharedCanvas.drawBitmap(source, matrix, PAINT);
            sharedCanvas.setBitmap(null);
        }
    }
}

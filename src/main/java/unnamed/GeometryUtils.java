/*
 * Geometry helpers: a matrix that maps one rectangle onto another with rotation and optional
 * mirroring, rotation checks, width and height swapped for quarter turns, and an aspect-ratio
 * comparison with one-pixel tolerance. rotateSize relies on normalizeDegrees and isRotated90or270
 * to handle negative or large angles.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public abstract class GeometryUtils {
    public static final RectF UNIT_RECT = new RectF(-1.0F, -1.0F, 1.0F, 1.0F);

    /**
     * Source is first mapped into the unit square centred on the origin, so rotation and mirroring
     * turn about its centre; the unit square is then mapped onto result.
     */
    public static Matrix createTransform(RectF source, RectF result, int relativeRotation, boolean mirroring) {
      Matrix matrix = new Matrix();
      matrix.setRectToRect(source, UNIT_RECT, Matrix.ScaleToFit.FILL);
      matrix.postRotate((float) relativeRotation);

      if (mirroring) {
        matrix.postScale(-1.0F, 1.0F);
      }

      Matrix postTransform = new Matrix();
      postTransform.setRectToRect(UNIT_RECT, result, Matrix.ScaleToFit.FILL);
      matrix.postConcat(postTransform);

      return matrix;
    }

    /**
     * Only 90 and 270 return true; 0 and 180 return false quietly, and any other value, such as
     * -90 or 450, is logged as invalid and also returns false.
     */
    public static boolean isRotated90or270(int rotationDegrees) {
      if (rotationDegrees != 90 && rotationDegrees != 270) {
        if (rotationDegrees != 0 && rotationDegrees != 180) {
            Logger3.error(Texts.withPrefix(rotationDegrees, "Invalid rotation degrees: "));
        }

        return false;
      } else {
        return true;
      }
}

    public static boolean isAspectRatioCompatible(Size cameraPixelResolution, boolean cropRequired, Size effectSurfaceSize) {
        // One pixel of slack on each side gives the range the ratio could have after rounding;
        // e.g. 1920x1080 gives 1921/1079 ≈ 1.780 and 1919/1081 ≈ 1.775.
        float ratioMinCamera = (cameraPixelResolution.getWidth() + 1.0F) / ((float)cameraPixelResolution.getHeight() - 1.0F);
        float ratioMaxCamera = ((float)cameraPixelResolution.getWidth() - 1.0F) / ((float)cameraPixelResolution.getHeight() + 1.0F);

        // With cropping, the camera's range shrinks to its exact ratio.
        if (cropRequired) {
            ratioMinCamera = ((float) cameraPixelResolution.getWidth() / cameraPixelResolution.getHeight());
            ratioMaxCamera = ratioMinCamera;
        }

        float ratioMinEffect = (effectSurfaceSize.getWidth() + 1.0F) / ((float)effectSurfaceSize.getHeight() - 1.0F);
        float ratioMaxEffect = ((float)effectSurfaceSize.getWidth() - 1.0F) / ((float)effectSurfaceSize.getHeight() + 1.0F);

        // The ranges overlap when each range's upper end, the ratioMin values built from w+1 over
        // h-1, is at least the other's lower end.
        return (ratioMinCamera >= ratioMaxEffect && ratioMinEffect >= ratioMaxCamera);
    }

    public static Size rectToSize(Rect rect) {
      return new Size(rect.width(), rect.height());
    }

    public static Size rotateSize(Size size, int rotationDegrees) {
      // Only multiples of 90 pass; normalizing then maps -90 to 270 and 450 to 90 before the swap
      // check.
      Checks.require("Invalid rotation degrees: " + rotationDegrees, (rotationDegrees % 90) == 0);

      if (isRotated90or270(normalizeDegrees(rotationDegrees))) {
          return new Size(size.getHeight(), size.getWidth());
      } else {
          return size;
      }
    }

    public static int normalizeDegrees(int degrees) {
      // Adding 360 after the first remainder keeps negatives in 0..359: -90 % 360 is -90, plus 360
      // gives 270.
      return ((degrees % 360) + 360) % 360;
    }
}

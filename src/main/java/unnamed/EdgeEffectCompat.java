package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

  /**
   * Returns 0 where getDistance is not available on the device.
   */
  public static float getDistanceCompat(EdgeEffect edgeEffect) {
    try {
      return edgeEffect.getDistance();
    } catch (Throwable origErr) {
      return 0;
    }
  }

  /**
   * A helper function to call {@link EdgeEffect#onPullDistance(float, float)} on
   * devices supporting it, and {@link EdgeEffect#onPull(float, float)} on older devices.
   */
  public static float onPullCompat(EdgeEffect edgeEffect, float deltaDistance,
      float displacement) {
    // Returns 0 after the fallback, since onPull reports no consumed distance.
    try {
      return edgeEffect.onPullDistance(deltaDistance, displacement);
    } catch (Throwable origErr) {
      edgeEffect.onPull(deltaDistance, displacement);
    }
    return 0;
  }

  /**
   * Creates an {@link EdgeEffect} with the given attributes, falling back to the
   * plain constructor where that fails.
   */
  public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
    try {
      return new EdgeEffect(context, attrs);
    } catch (Throwable t) {
      // fall back below
    }
    // Reached only when the constructor with attributes threw.
    return new EdgeEffect(context);
  }
}

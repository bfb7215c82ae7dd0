/*
 * Static pass-throughs to RenderNode's getters and setters for the ambient and spot shadow colors,
 * so callers can use them from one place.
 */
package unnamed;

import android.view.RenderNode;

public abstract class RenderNodeShadowCompat {
  /**
   * Colors are packed ARGB ints, as RenderNode uses them.
   */
  public static int getAmbientShadowColor(RenderNode renderNode) {
    return renderNode.getAmbientShadowColor();
  }

  public static int getSpotShadowColor(RenderNode renderNode) {
    return renderNode.getSpotShadowColor();
  }

  public static void setAmbientShadowColor(RenderNode renderNode, int color) {
    renderNode.setAmbientShadowColor(color);
  }

  public static void setSpotShadowColor(RenderNode renderNode, int color) {
    renderNode.setSpotShadowColor(color);
  }
}

/*
 * Rewrites an EdgeTriggerConfig's heights and vertical offsets to switch between a single
 * placement and a placement per rotation. With useRotationMaps set, it turns per-rotation mode on
 * and fills empty tables from the single values. Otherwise it turns that mode off and keeps the
 * current rotation's values as the single ones. Only the placement fields change; every other
 * field is carried over through copy.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasureAdjustLambda implements Function1 {
   public final boolean useRotationMaps;
   public final AdConfigStore store;
   public final int rotation;

   public MeasureAdjustLambda(boolean useRotationMaps, AdConfigStore store, int rotation) {
      this.useRotationMaps = useRotationMaps;
      this.store = store;
      this.rotation = rotation;
   }

   @Override
   public final Object invoke(Object value) {
      EdgeTriggerConfig config = (EdgeTriggerConfig) value;
      if (this.useRotationMaps) {
         Map heights = config.getHeightByRotation();
         if (heights.isEmpty()) {
            heights = toMap(config.getHeightDp());
         }
         // Copying into new LinkedHashMaps gives the returned config its own tables, separate from
         // the ones held by the input config.
         LinkedHashMap heightsCopy = new LinkedHashMap<>(heights);
         Map offsets = config.getYOffsetByRotation();
         if (offsets.isEmpty()) {
            offsets = toMap(config.getYOffsetDp());
         }
         // Per-rotation placement on, with a table for each rotation.
         return withPlacement(config, true, heightsCopy, new LinkedHashMap<>(offsets), config.getHeightDp(), config.getYOffsetDp());
      }
      // Throws NullPointerException here if store is null, before any other work is done.
      this.store.getClass();
      int rotation = this.rotation;
      // Rotation 2 reads the rotation 0 entries, and a missing entry falls back to the single
      // value. For example, rotation 2 with heights {0: 48} gives heightDp 48, while rotation 3
      // with the same table gives getHeightDp().
      if (rotation == 2) {
         rotation = 0;
      }
      Integer height = (Integer) config.getHeightByRotation().get(rotation);
      int heightDp = height != null ? height.intValue() : config.getHeightDp();
      Integer offset = (Integer) config.getYOffsetByRotation().get(rotation);
      int offsetDp = offset != null ? offset.intValue() : config.getYOffsetDp();
      // One placement for all rotations: the current rotation's values.
      return withPlacement(config, false, toMap(heightDp), toMap(offsetDp), heightDp, offsetDp);
   }

   /** A per-rotation table with the same value for every rotation (0 and 2 are kept in step, as StateUpdateFunction does). */
   private static Map toMap(int value) {
      LinkedHashMap map = new LinkedHashMap<>();
      map.put(0, value);
      map.put(1, value);
      map.put(2, value);
      map.put(3, value);
      return map;
   }

   private static EdgeTriggerConfig withPlacement(EdgeTriggerConfig c, boolean separate, Map heights, Map offsets, int heightDp, int yOffsetDp) {
      return c.copy(c.getId(), c.getSide(), c.isEnabled(), c.getWidthDp(), separate, heights, offsets, heightDp, yOffsetDp,
              c.getColor(), c.getAlpha(), c.getVibrateOnTrigger(), c.getSwipeThresholdDp(), c.getExcludedApps(), c.getAutoShowApps(),
              c.getHideInPortrait(), c.getHideInLandscape(), c.getExcludedAppsEnabled(), c.getAutoShowAppsEnabled(),
              c.getActionTap(), c.getActionLongPress(), c.getActionSwipeUp(), c.getActionSwipeDown(), c.getActionSwipeInward());
   }
}

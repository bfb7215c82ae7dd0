/*
 * Function1 that takes an EdgeTriggerConfig and returns a modified copy, with its selector
 * choosing whether the y-offset table or the height table is edited. It copies the chosen map and
 * writes second under key first, mirroring the write between keys 0 and 2. It also sets the
 * matching single-value field to second unless separate positions per rotation are enabled. A
 * selector other than 0 or 1 throws IllegalArgumentException.
 */
package unnamed;

import kotlin.collections.MapsKt;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateFunction implements Function1 {
   /**
    * Picks the branch in invoke: 0 edits offsets and 1 edits heights. It is the third constructor
    * argument even though it is declared first.
    */
   public final int this$0;
   /**
    * Used as the map key and compared with 0 and 2 for mirroring.
    */
   public final int first;
   /**
    * Stored in the table and possibly as the single shared value.
    */
   public final int second;

   public StateUpdateFunction(int first, int second, int this$0) {
      this.this$0 = this$0;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.this$0) {
         case 0:
            // Any argument that is not an EdgeTriggerConfig fails this cast with
            // ClassCastException.
            EdgeTriggerConfig config = (EdgeTriggerConfig)arg;
            Map offsets = config.getYOffsetByRotation();
            // toMutableMap copies the table, so the config passed in keeps its old map and only
            // the returned copy holds the change.
            offsets = MapsKt.toMutableMap(offsets);
            offsets.put(this.first, this.second);
            int rotation = this.first;
            // Keys 0 and 2 mirror each other. With first 2 and second 40, 40 is written under both
            // 2 and 0, while first 1 writes only key 1.
            if (rotation == 0) {
               offsets.put(2, this.second);
            }

            rotation = this.first;
            if (rotation == 2) {
               offsets.put(0, this.second);
            }

            Integer yOffset = this.second;
            // When separate positions per rotation are on, the shared yOffsetDp stays as it was;
            // otherwise it becomes second.
            if (config.getSeparatePosOnRotation()) {
               yOffset = null;
            }

            int yOffsetDp = yOffset != null ? yOffset : config.getYOffsetDp();
            // Only the offset table and the shared offset change.
            return config.copy(config.getId(), config.getSide(), config.isEnabled(), config.getWidthDp(), config.getSeparatePosOnRotation(),
                    config.getHeightByRotation(), offsets, config.getHeightDp(), yOffsetDp, config.getColor(), config.getAlpha(),
                    config.getVibrateOnTrigger(), config.getSwipeThresholdDp(), config.getExcludedApps(), config.getAutoShowApps(),
                    config.getHideInPortrait(), config.getHideInLandscape(), config.getExcludedAppsEnabled(), config.getAutoShowAppsEnabled(),
                    config.getActionTap(), config.getActionLongPress(), config.getActionSwipeUp(), config.getActionSwipeDown(), config.getActionSwipeInward());
         case 1:
            // Same steps as case 0, applied to the height table and heightDp instead of the
            // offsets and yOffsetDp.
            EdgeTriggerConfig heightConfig = (EdgeTriggerConfig)arg;
            Map heights = heightConfig.getHeightByRotation();
            heights = MapsKt.toMutableMap(heights);
            heights.put(this.first, this.second);
            rotation = this.first;
            if (rotation == 0) {
               heights.put(2, this.second);
            }

            rotation = this.first;
            if (rotation == 2) {
               heights.put(0, this.second);
            }

            Integer height = this.second;
            if (heightConfig.getSeparatePosOnRotation()) {
               height = null;
            }

            int heightDp = height != null ? height : heightConfig.getHeightDp();
            // Only the height table and the shared height change.
            return heightConfig.copy(heightConfig.getId(), heightConfig.getSide(), heightConfig.isEnabled(), heightConfig.getWidthDp(),
                    heightConfig.getSeparatePosOnRotation(), heights, heightConfig.getYOffsetByRotation(), heightDp, heightConfig.getYOffsetDp(),
                    heightConfig.getColor(), heightConfig.getAlpha(), heightConfig.getVibrateOnTrigger(), heightConfig.getSwipeThresholdDp(),
                    heightConfig.getExcludedApps(), heightConfig.getAutoShowApps(), heightConfig.getHideInPortrait(), heightConfig.getHideInLandscape(),
                    heightConfig.getExcludedAppsEnabled(), heightConfig.getAutoShowAppsEnabled(), heightConfig.getActionTap(),
                    heightConfig.getActionLongPress(), heightConfig.getActionSwipeUp(), heightConfig.getActionSwipeDown(), heightConfig.getActionSwipeInward());
         default:
            // Cut (created by no code; RouteOptions exists nowhere): a navigation route builder
            // ("running/<first>/<second>") of a screen that is not in this build.
            throw new IllegalArgumentException("action " + this.this$0);
      }
   }
}

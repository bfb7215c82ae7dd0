package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * this$0 selects the action: 0 edits Y offsets, 1 edits heights, anything else configures a route.
 */
public final class StateUpdateFunction implements Function1 {
   public final int this$0;
   public final int first;
   public final int second;

   public StateUpdateFunction(int first, int second, int this$0) {
      this.this$0 = this$0;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      // Both config branches write to a mutable copy of the map, so the source config's map is
      // never changed.
      switch(this.this$0) {
         case 0:
            EdgeTriggerConfig config = (EdgeTriggerConfig)arg;
            Map offsets = config.getYOffsetByRotation();
            offsets = MapUtilsKt.toMutableMap(offsets);
            offsets.put(this.first, this.second);
            int rotation = this.first;
            // Rotations 0 and 2 are kept in step: writing either one writes the other with the
            // same value.
            if (rotation == 0) {
               offsets.put(2, this.second);
            }

            rotation = this.first;
            if (rotation == 2) {
               offsets.put(0, this.second);
            }

            Integer yOffset = this.second;
            // With separate positions per rotation, the shared value stays as it was in config;
            // otherwise it becomes second.
            if (config.isSeparatePosOnRotation()) {
               yOffset = null;
            }

            int yOffsetDp = yOffset != null ? yOffset : config.getYOffsetDp();
            return EdgeTriggerConfig.copy$default(
               config, false, 0, false, null, offsets, 0, yOffsetDp, 0, 0, 0, null, null, false, false, false, false, null, null, null, null, null, 16776895
            );
         case 1:
            EdgeTriggerConfig heightConfig = (EdgeTriggerConfig)arg;
            Map heights = heightConfig.getHeightByRotation();
            heights = MapUtilsKt.toMutableMap(heights);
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
            if (heightConfig.isSeparatePosOnRotation()) {
               height = null;
            }

            int heightDp = height != null ? height : heightConfig.getHeightDp();
            return EdgeTriggerConfig.copy$default(
               heightConfig, false, 0, false, heights, null, heightDp, 0, 0, 0, 0, null, null, false, false, false, false, null, null, null, null, null, 16777055
            );
         default:
            // Example: first 3 and second 7 produce route "running/3/7".
            RouteOptions options = (RouteOptions)arg;
            StringBuilder route = new StringBuilder("running/");
            route.append(this.first);
            route.append("/");
            route.append(this.second);
            options.setRoute(route.toString());
            options.targetId = -1;
            options.inclusive = true;
            options.saveState = false;
            return Unit.INSTANCE;
      }
   }
}

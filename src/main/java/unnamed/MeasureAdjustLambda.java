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
            ConfigSource3 defaults = ConfigDefaults.defaults;
            heights = ConfigDefaults.toMap(config.getHeightDp());
         }
         LinkedHashMap heightsCopy = new LinkedHashMap<>(heights);
         Map offsets = config.getYOffsetByRotation();
         if (offsets.isEmpty()) {
            ConfigSource3 defaults = ConfigDefaults.defaults;
            offsets = ConfigDefaults.toMap(config.getYOffsetDp());
         }
         return EdgeTriggerConfig.copy(config, false, 0, true, heightsCopy, new LinkedHashMap<>(offsets), 0, 0, 0, 0, 0, null, null, false, false,
                 false, false, null, null, null, null, null, 16777103);
      }
      this.store.getClass();
      int rotation = this.rotation;
      if (rotation == 2) {
         rotation = 0;
      }
      Integer height = (Integer) config.getHeightByRotation().get(rotation);
      int heightDp = height != null ? height.intValue() : config.getHeightDp();
      Integer offset = (Integer) config.getYOffsetByRotation().get(rotation);
      int offsetDp = offset != null ? offset.intValue() : config.getYOffsetDp();
      return EdgeTriggerConfig.copy(config, false, 0, false, ConfigDefaults.toMap(heightDp), ConfigDefaults.toMap(offsetDp), heightDp, offsetDp, 0, 0, 0, null, null, false, false, false, false,
              null, null, null, null, null, 16776719);
   }
}

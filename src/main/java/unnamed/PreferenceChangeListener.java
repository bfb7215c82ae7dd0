/*
 * Reacts to shared preference changes by kind: kind 0 mirrors KeyEnabled_ flags into an observable
 * map, and other kinds hand the event to an external handler.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Map;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final int kind;
   public final Object target;

   public PreferenceChangeListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            KeyEnabledStore store = (KeyEnabledStore)target;
            // Only keys with the KeyEnabled_ prefix and a numeric part after the last underscore
            // count: KeyEnabled_3 updates entry 3, while KeyEnabled_x or a null key is ignored.
            if (key != null && StringUtils.startsWith(key, "KeyEnabled_", false)) {
               Number keyNumber = StringUtils.toIntOrNull(StringKt.substringAfterLast('_', key, key));
               if (keyNumber != null) {
                  int keyIndex = keyNumber.intValue();
                  boolean enabled = ((PrefsStore)((SafeLazy)store.prefs).getValue()).preferences.getBoolean(key, false);
                  ObservableValue enabledKeys = (ObservableValue)store.enabledKeys;
                  // Copies the current map and sets the entry to the stored boolean (false when
                  // absent), then publishes a fresh read-only map so observers see a new value.
                  Map map = MapUtilsKt.toMutableMap((Map)enabledKeys.getValue());
                  map.put(keyIndex, enabled);
                  enabledKeys.updateState(null, MapUtilsKt.toMap(map));
                  return;
               }
            }
            break;
         default:
            com.appodeal.ads.regulator.shared.c.b((com.appodeal.ads.regulator.shared.c)target, preferences, key);
      }

   }
}

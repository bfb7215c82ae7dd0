/*
 * Snapshot of a LogEventBuilder's eleven fields, each cast to its declared type when the holder is
 * built. A null builder field stays null, while a value of another type throws ClassCastException
 * in the constructor. The boxed Boolean and Integer fields can therefore hold null.
 */
package unnamed;

public final class SettingsHolder {
   public final String name;
   public final String description;
   public final String category;
   public final String tag;
   public final ModuleRegistry registry;
   public final String extra;
   public final Boolean enabled;
   public final Boolean visible;
   public final Boolean persistent;
   public final Integer priority;
   public final Integer version;

   public SettingsHolder(LogEventBuilder builder) {
      this.name = (String) builder.name;
      this.description = (String) builder.description;
      this.category = (String) builder.category;
      this.tag = (String) builder.tag;
      this.registry = (ModuleRegistry) builder.registry;
      this.extra = (String) builder.extra;
      this.enabled = (Boolean) builder.enabled;
      this.visible = (Boolean) builder.visible;
      this.persistent = (Boolean) builder.persistent;
      this.priority = (Integer) builder.priority;
      this.version = (Integer) builder.version;
   }
}

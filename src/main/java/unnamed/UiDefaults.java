package unnamed;

public interface UiDefaults {
   /**
    * Shared NodeCompanion instance that the composables touch before creating nodes.
    */
   NodeCompanion defaults = NodeCompanion.INSTANCE;
}

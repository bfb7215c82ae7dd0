/*
 * Supplies a fixed screen name string for a numeric kind each time it is invoked as a Kotlin
 * Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The analytics name of a Compose screen, by kind: 4 premium, 18 to-do list, 22 uninstall,
 * 24 wallpaper picker.
 */
public final class ScreenNameSupplier implements Function0<String> {
    public final Object owner;
    /**
     * Set once at construction, so every invoke on one instance returns the same name.
     */
    public final int kind;

    public ScreenNameSupplier(int kind) {
        // Delegates with a null owner.
        this(null, kind);
    }

    public ScreenNameSupplier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        switch (kind) {
            case 4:
                return "Premium";
            case 18:
                return "ToDoList";
            case 22:
                return "UninstallApp";
            case 24:
                return "WallpaperPicker";
            // Any other kind gets a generated name, e.g. kind 7 gives "Screen7".
            default:
                return "Screen" + kind;
        }
    }
}

package unnamed;

/**
 * Entry point through which WallpaperPickerActivity gets its dependencies from its activity component.
 */
public interface WallpaperPickerActivityInjector {
}

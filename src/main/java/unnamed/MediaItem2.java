package unnamed;

/**
 * One capture in the media browser: its path (a file path or a content Uri), the formatted length
 * of a video (null for images), and whether it is selected.
 */
public final class MediaItem2 {
    public String path;
    public String duration;
    public boolean selected;
}

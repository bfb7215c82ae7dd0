package unnamed;

import java.util.ArrayList;

/**
 * The media browser's query result (TaskRunnable4 kind 3 -> kind 4): the items found, which
 * replace ActivityMediaBrowser.items.
 */
public final class MediaListResult {
    public ArrayList items;
}

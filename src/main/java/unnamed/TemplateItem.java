package unnamed;

/**
 * One saved menu template in the "TemplateList" JSON of the MenuTemplates prefs: whether it is a
 * folder template, its title, the menu id its settings are stored under and when it was made.
 */
public final class TemplateItem {
    public final boolean isFolder;
    public final String title;
    public final long id;
    public final long timestamp;

    public TemplateItem(boolean isFolder, String title, long id, long timestamp) {
        this.isFolder = isFolder;
        this.title = title;
        this.id = id;
        this.timestamp = timestamp;
    }
}

package unnamed;

/** One choice of a chooser dialog: the action it runs, its title and explanation, and its place. */
public final class ChooserItem {
    public final int actionId;
    public final String title;
    public final String subtitle;
    public final int order;

    public ChooserItem(int actionId, String title, String subtitle, int order) {
        this.actionId = actionId;
        this.title = title;
        this.subtitle = subtitle;
        this.order = order;
    }
}

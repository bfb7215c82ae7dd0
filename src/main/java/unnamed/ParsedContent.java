package unnamed;

/**
 * A holder of seven values told apart by position, read under each caller's own names: the
 * opacity row of the menu editor (root, badge, icon, label group, slider, label, undo button),
 * the multiple-icons screen binding (root, empty space, frequency group, main group,
 * random-change group, recycler view, tips) and a parsed contact of a scanned code (contact,
 * summary, name, phones, e-mails, addresses, urls). The slots are untyped; callers cast.
 */
public final class ParsedContent {
    public final Object root;
    public final Object contact;

    public final Object badge;
    public final Object emptySpace;
    public final Object summary;

    public final Object icon;
    public final Object frequencyGroup;
    public final Object name;

    public final Object labelGroup;
    public final Object mainGroup;
    public final Object phones;

    public final Object slider;
    public final Object randomChangeGroup;
    public final Object emails;

    public final Object label;
    public final Object recyclerView;
    public final Object addresses;

    public final Object undoButton;
    public final Object tips;
    public final Object urls;

    public ParsedContent(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.root = this.contact = first;
        this.badge = this.emptySpace = this.summary = second;
        this.icon = this.frequencyGroup = this.name = third;
        this.labelGroup = this.mainGroup = this.phones = fourth;
        this.slider = this.randomChangeGroup = this.emails = fifth;
        this.label = this.recyclerView = this.addresses = sixth;
        this.undoButton = this.tips = this.urls = seventh;
    }
}

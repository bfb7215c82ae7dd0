package unnamed;

/**
 * View binding of the intro's custom action slide (layout appintro_fragment_custom_action): the
 * root, the action button and its group, the label, the chosen action's icon and name, the
 * description and the card section. The slots are untyped and the slide casts them.
 */
public final class CustomActionBinding {
    public final int kind;
    public Object root;
    public Object button;
    public Object actionButtonGroup;
    public Object actionLabel;
    public Object actionLabelGroup;
    public Object actionNameGroup;
    public Object description;
    public Object icon;
    public Object backgroundLayout;
    public Object name;
    public Object nameGroup;
    public Object section3Group;

    public CustomActionBinding(int kind) {
        this.kind = kind;
    }

    public CustomActionBinding() {
        this(0);
    }
}

package unnamed;

import android.view.View;

/**
 * View binding of a one-line settings row (list_item_1linetext_info_checkbox): an icon, a title,
 * a switch, a pro badge, an info button and an action button inside a background container.
 * The slots are untyped and each screen casts them; screens name the same view differently, so
 * bind fills every name a screen reads (title, text1 and label are one view, and so on).
 */
public final class FormComponents {
    public Object root;
    public Object container;
    public Object icon;
    public Object badge;

    // The title text.
    public Object title;
    public Object text1;
    public Object label;

    // The switch at the end of the row.
    public Object switchButton;
    public Object checkBox;
    public Object toggle;

    // The small info button beside the title.
    public Object infoButton;
    public Object extraArea;

    // The optional action button.
    public Object actionButton;
    public Object button;

    // The premium badge.
    public Object proBadge;

    /** Binds a row view; returns null (and logs the id) when a required view is missing. */
    public static FormComponents bind(View view) {
        int[] ids = {ResourceIds.action_button, ResourceIds.background, ResourceIds.badge, ResourceIds.checkbox,
                ResourceIds.icon, ResourceIds.text1, ResourceIds.tips_btn, ResourceIds.vip};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewFinder.find(ids[i], view);
            if (found[i] == null) {
                Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        FormComponents binding = new FormComponents();
        binding.root = view;
        binding.actionButton = binding.button = found[0];
        binding.container = found[1];
        binding.badge = found[2];
        binding.switchButton = binding.checkBox = binding.toggle = found[3];
        binding.icon = found[4];
        binding.title = binding.text1 = binding.label = found[5];
        binding.infoButton = binding.extraArea = found[6];
        binding.proBadge = found[7];
        return binding;
    }
}

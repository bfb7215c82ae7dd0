package unnamed;

import android.view.View;

/**
 * One holder for several view bindings, each screen reading the slots it set: the two-line
 * settings row (list_item_2linetext_info_checkbox, filled by bind), the menu positioning screen
 * (the eleven-view constructor), the clock picker root and its ten groups, the circle icon
 * generator (fields set one by one), and the values a SettingsHolder is built from.
 */
public final class LogEventBuilder {
    // Two-line settings row. Screens name the same view differently, so bind fills each name.
    public Object root;
    public Object container;
    public Object icon;
    public Object badge;
    public Object title;
    public Object text1;
    public Object summary;
    public Object description;
    public Object text2;
    public Object switchButton;
    public Object checkBox;
    public Object toggle;
    public Object actionButton;
    public Object extraArea;
    public Object infoButton;
    public Object proBadge;

    // Menu positioning screen: the root, the four d-pad buttons, cancel, the coordinates text,
    // the crosshair frame and its icon, the menu wireframe and save. frame and menuPreview are
    // the crosshair frame and the wireframe under the names the positioning runnable reads.
    public View rootLayout;
    public View dpadDownButton;
    public View dpadLeftButton;
    public View dpadRightButton;
    public View dpadUpButton;
    public View cancelButton;
    public View coordinatesText;
    public View crosshairContainer;
    public View crosshairIcon;
    public View menuWireframe;
    public View saveButton;
    public Object frame;
    public Object menuPreview;
    /** All eleven views in constructor order; the clock picker keeps its ten groups here. */
    public View[] groups;

    // Circle icon generator.
    public Object firstColorView;
    public Object secondColorView;
    public Object colorPattern;
    public Object finishButton;
    public Object iconPreview;
    public Object lunaGroup;
    public Object lunaSpace;
    public Object previewGroup;
    public Object strokeSlider;

    // Values of a SettingsHolder.
    public Object name;
    public Object category;
    public Object tag;
    public Object registry;
    public Object extra;
    public Object enabled;
    public Object visible;
    public Object persistent;
    public Object priority;
    public Object version;

    public LogEventBuilder() {
    }

    public LogEventBuilder(View root, View dpadDownButton, View dpadLeftButton, View dpadRightButton, View dpadUpButton,
            View cancelButton, View coordinatesText, View crosshairContainer, View crosshairIcon, View menuWireframe,
            View saveButton) {
        this.root = this.rootLayout = root;
        this.dpadDownButton = dpadDownButton;
        this.dpadLeftButton = dpadLeftButton;
        this.dpadRightButton = dpadRightButton;
        this.dpadUpButton = dpadUpButton;
        this.cancelButton = cancelButton;
        this.coordinatesText = coordinatesText;
        this.frame = this.crosshairContainer = crosshairContainer;
        this.crosshairIcon = crosshairIcon;
        this.menuPreview = this.menuWireframe = menuWireframe;
        this.saveButton = saveButton;
        this.groups = new View[]{root, dpadDownButton, dpadLeftButton, dpadRightButton, dpadUpButton, cancelButton,
                coordinatesText, crosshairContainer, crosshairIcon, menuWireframe, saveButton};
    }

    /** Binds a two-line row view; returns null (and logs the id) when a required view is missing. */
    public static LogEventBuilder bind(View view) {
        int[] ids = {ResourceIds.action_button, ResourceIds.background, ResourceIds.badge, ResourceIds.checkbox,
                ResourceIds.icon, ResourceIds.text1, ResourceIds.text2, ResourceIds.tips_btn, ResourceIds.vip};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewFinder.find(ids[i], view);
            if (found[i] == null) {
                Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        LogEventBuilder binding = new LogEventBuilder();
        binding.root = view;
        binding.actionButton = found[0];
        binding.container = found[1];
        binding.badge = found[2];
        binding.switchButton = binding.checkBox = binding.toggle = found[3];
        binding.icon = found[4];
        binding.title = binding.text1 = found[5];
        binding.summary = binding.description = binding.text2 = found[6];
        binding.infoButton = binding.extraArea = found[7];
        binding.proBadge = found[8];
        return binding;
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/**
 * View binding for several small layouts, each using its own fields: the QR scanner screen (root,
 * action_light, badge, downloadGroup, graphicOverlay, new_version, previewView), the image tip
 * dialog (LayoutRes.dlg_main_image: scrollView, image, message, container, placeholder) and the
 * tip switch row (tipSwitch, also read as switchButton). keysetName, prefFileName, context and
 * keysetAdapter carry the settings of a keyset manager.
 */
public final class ScreenshotTipBinding {
    // QR scanner screen.
    public Object root;
    public Object action_light;
    public Object badge;
    public Object downloadGroup;
    public Object graphicOverlay;
    public Object new_version;
    public Object previewView;

    // Image tip dialog.
    public Object scrollView;
    public Object image;
    public Object message;
    public Object container;
    public Object placeholder;

    // Tip switch row.
    public Object tipSwitch;
    public Object switchButton;

    // Keyset manager settings.
    public Object context;
    public Object keysetName;
    public Object prefFileName;
    public Object keysetAdapter;

    public ScreenshotTipBinding() {
    }

    public ScreenshotTipBinding(View root, Object actionLight, Object badge, Object downloadGroup, Object graphicOverlay, Object newVersion, Object previewView) {
        this.root = root;
        this.action_light = actionLight;
        this.badge = badge;
        this.downloadGroup = downloadGroup;
        this.graphicOverlay = graphicOverlay;
        this.new_version = newVersion;
        this.previewView = previewView;
    }

    /** Inflates the image tip dialog's content. */
    public static ScreenshotTipBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutRes.dlg_main_image, null, false);
        ScreenshotTipBinding binding = new ScreenshotTipBinding();
        binding.root = binding.scrollView = view;
        binding.image = view.findViewById(ResourceIds.image);
        binding.message = view.findViewById(ResourceIds.message);
        binding.container = view.findViewById(ResourceIds.image_group);
        binding.placeholder = view.findViewById(ResourceIds.loading);
        binding.tipSwitch = binding.switchButton = view.findViewById(ResourceIds.checkbox);
        return binding;
    }
}

package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One holder for several small roles, told apart by kind: a view binding (the leave-app dialog,
 * a collapsible section header, a title-and-switch row, the custom toast), the palette result of
 * an image, the ad presenter's settings, the wake-lock check and a few counters and metrics. The
 * slots are untyped; each caller casts them to the type of its role.
 */
public final class BindingHolder {
    /**
     * Palette colour filter that keeps out near-black (lightness <= 5%), near-white (>= 95%) and
     * the skin-tone band next to red (hue 10..37 with saturation <= 82%).
     */
    public static final ColorFilter DEFAULT_FILTER = (rgb, hsl) ->
            !(hsl[2] >= 0.95f) && !(hsl[2] <= 0.05f) && !(hsl[0] >= 10.0f && hsl[0] <= 37.0f && hsl[1] <= 0.82f);

    private static BindingHolder instance;

    public final int kind;

    // Generic slots, read by position: a section header has its chevron button in second, its row
    // in third and its title in fourth; a palette has its swatches in first, its target map in
    // second and its dominant swatch in fourth.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    // Leave-app dialog: the scroll view root, the message text and the body holding the promo.
    // The dialog screen reads the same views as scrollView, messageView and promoContainer.
    public Object root;
    public Object body;
    public Object extra;
    public Object scrollView;
    public Object messageView;
    public Object promoContainer;
    public Object imageView;

    // Title-and-switch row.
    public Object title;
    public Object switchButton;

    // Custom toast.
    public Object rootLayout;
    public Object countDownText;
    public Object messageHolder;

    // Ad presenter settings: the context, the ad config, the parent view and a callback.
    public Object context;
    public Object config;
    public Object parent;

    // Palette result.
    public Object swatches;
    public Object targetMap;
    public Object dominantSwatch;
    public Object usedSwatches;

    // Delivery counters and client metrics.
    public Object successCounter;
    public Object failureCounter;
    public Object sourceMetrics;
    public Object timeWindow;
    public Object globalMetrics;
    public Object namespace;

    // Set once by hasWakeLockPermission.
    private Boolean wakeLockGranted;

    public BindingHolder(int kind) {
        this.kind = kind;
        if (kind == 18) {
            // Connection pool role: the list of idle connections.
            first = new ArrayList();
        }
    }

    /** Custom toast: the content root, the countdown text, the layout root and the message card. */
    public BindingHolder(Object root, Object countDownText, Object rootLayout, Object messageHolder, int kind) {
        this.kind = kind;
        this.root = root;
        this.countDownText = countDownText;
        this.rootLayout = rootLayout;
        this.messageHolder = messageHolder;
    }

    /** Ad presenter settings; the caller sets parent and extra afterwards. */
    public BindingHolder(Context context, Object config) {
        this.kind = 1;
        this.context = context;
        this.config = config;
    }

    /**
     * Palette of an image: the swatches found and the targets to fill. The dominant swatch is the
     * one with the largest population, or null when there are no swatches.
     */
    public BindingHolder(List results, List targetProfiles) {
        this.kind = 2;
        this.swatches = results;
        this.targetMap = new ArrayMap2();
        this.usedSwatches = new SparseBooleanArray();
        ColorSwatch dominant = null;
        int maxPopulation = Integer.MIN_VALUE;
        for (int i = 0; i < results.size(); i++) {
            ColorSwatch swatch = (ColorSwatch) results.get(i);
            if (swatch.population > maxPopulation) {
                maxPopulation = swatch.population;
                dominant = swatch;
            }
        }
        this.dominantSwatch = dominant;
        this.first = results;
        this.second = targetMap;
        this.fourth = dominant;
    }

    /** Binding of the leave-app dialog (LayoutRes.dlg_main_leave_app). */
    public static BindingHolder inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutRes.dlg_main_leave_app, null, false);
        BindingHolder holder = new BindingHolder(3);
        holder.root = holder.scrollView = view;
        holder.extra = holder.messageView = view.findViewById(ResourceIds.message);
        holder.body = holder.promoContainer = view.findViewById(ResourceIds.container);
        holder.imageView = view.findViewById(ResourceIds.image);
        return holder;
    }

    /**
     * Binding of an included row: a section header (root, title and chevron) or a title-and-switch
     * row (the view itself, its title and its checkbox switch), whichever the view holds.
     */
    public static BindingHolder bind(View view) {
        BindingHolder holder = new BindingHolder(4);
        holder.root = view;
        holder.third = view.findViewById(ResourceIds.section_header_root);
        holder.fourth = view.findViewById(ResourceIds.section_header_title);
        holder.second = view.findViewById(ResourceIds.section_header_chevron);
        holder.title = view.findViewById(ResourceIds.title);
        holder.switchButton = view.findViewById(ResourceIds.checkbox);
        return holder;
    }

    /** Whether the row's switch is on. */
    public boolean isChecked() {
        return switchButton instanceof android.widget.Checkable && ((android.widget.Checkable) switchButton).isChecked();
    }

    /** The process-wide holder of the wake-lock check. */
    public static synchronized BindingHolder getInstance() {
        if (instance == null) {
            instance = new BindingHolder(0);
        }
        return instance;
    }

    /** Whether the app holds WAKE_LOCK; asked once and then remembered. */
    public boolean hasWakeLockPermission(Context context) {
        if (wakeLockGranted == null) {
            wakeLockGranted = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        return wakeLockGranted;
    }
}

package unnamed;

/**
 * One ad in a screen's banner slot. adType 0 is the app's own promotion of another app, opened
 * through url; higher priority items are shown first.
 */
public class AdItem {
    public int priority;
    public int adType;
    public String title;
    public String description;
    public int iconRes;
    public String url;
    public String adLabel;
    public String actionText;
    public String subtitle;
}

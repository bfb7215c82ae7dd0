package unnamed;

/**
 * What a self-promotion card shows: texts, icon, the store link and its sampling. The card is
 * shown to threshold out of total users (for example 50 of 100).
 */
public final class PromoConfig {
    public int total;
    public int threshold;
    public String title;
    public String description;
    public int iconRes;
    public String url;
    public String adLabel;
    public String actionLabel;
    public String subtitle;
}

package unnamed;

/** How a native ad is laid out: the slot's own card, or the SDK's news-feed view. */
public enum ButtonSource {
    CARD,
    NEWS_FEED
}

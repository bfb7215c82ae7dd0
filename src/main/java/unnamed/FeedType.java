/*
 * Lists two feed kinds, custom and news feed, with no data.
 */
package unnamed;

public enum FeedType {
    CUSTOM,
    NEWS_FEED
}

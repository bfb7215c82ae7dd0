package unnamed;

/** The ad formats an ad slot can request. */
public enum AdFormat2 {
    BANNER,
    MREC,
    NATIVE,
    REWARDED
}

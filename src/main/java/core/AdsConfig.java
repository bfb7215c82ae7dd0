package core;

/**
 * One ad slot: displayType 1 banner (bannerSize 1 small, 2 large, 3 rectangle), 2 native banner,
 * 4 interstitial; placementId names the slot at the ad network.
 */
public class AdsConfig {
    public int displayType;
    public int bannerSize;
    public String placementId;
}

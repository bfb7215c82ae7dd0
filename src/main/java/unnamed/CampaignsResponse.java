/*
 * Holds the fetched campaign list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The in-app messaging campaigns fetched for this device.
 */
public final class CampaignsResponse {
    private final List<CampaignContent> campaigns;

    public CampaignsResponse(List<CampaignContent> campaigns) {
        // A null list becomes an immutable empty list, and a given list is kept as is, not copied.
        this.campaigns = campaigns != null ? campaigns : Collections.emptyList();
    }

    public List<CampaignContent> getCampaigns() {
        return campaigns;
    }
}

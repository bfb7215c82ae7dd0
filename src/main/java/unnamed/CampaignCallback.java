package unnamed;

/**
 * Told the campaign data found for a campaign id, or null when there is none.
 */
public interface CampaignCallback {
    void onCampaign(String campaignId, Object campaign);
}

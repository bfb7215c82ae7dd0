// Stand-in for the myTracker SDK (not served here): its campaign service; a() answers a campaign
// request, as unnamed/SwitchRunnable (kind 15) calls it. With no tracking service here there is no
// campaign, so the callback gets none.
package com.my.tracker.campaign;

import unnamed.CampaignCallback;

public class CampaignService {
    public static void a(CampaignService service, String campaignId, CampaignCallback callback) {
        callback.onCampaign(campaignId, null);
    }
}

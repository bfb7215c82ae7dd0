package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An in-app messaging campaign: whether it is a test campaign, and the triggers that show it.
 */
public final class CampaignContent {
    private final boolean testCampaign;
    private final List<TriggerCondition> triggers;

    public CampaignContent(boolean testCampaign, List<TriggerCondition> triggers) {
        this.testCampaign = testCampaign;
        this.triggers = triggers != null ? triggers : Collections.emptyList();
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }

    public List<TriggerCondition> getTriggers() {
        return triggers;
    }
}

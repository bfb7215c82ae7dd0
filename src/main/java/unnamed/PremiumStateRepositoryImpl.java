package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Premium when a subscription or a one-time purchase is stored as verified. The state follows
 * every write of either store. stateHolder and holder are the same holder.
 */
public final class PremiumStateRepositoryImpl implements PremiumStateRepository {
    public final SubPremiumStateRepository subscription;
    public final OneTimePremiumStateRepository oneTime;
    public final PremiumStateHolder stateHolder = new PremiumStateHolder();
    public final PremiumStateHolder holder = stateHolder;

    public PremiumStateRepositoryImpl(SubPremiumStateRepository subscription, OneTimePremiumStateRepository oneTime) {
        this.subscription = subscription;
        this.oneTime = oneTime;
        subscription.addListener(this::refresh);
        oneTime.addListener(this::refresh);
        refresh();
    }

    private void refresh() {
        stateHolder.state.setValue(subscription.getSubscriptionFlag() == 1 || oneTime.getLifetimeFlag() == 1);
    }

    @Override
    public StateFlow<Boolean> getPremiumState() {
        return stateHolder.state;
    }
}

package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Whether the app runs as premium.
 */
public interface PremiumStateRepository {
    StateFlow<Boolean> getPremiumState();
}

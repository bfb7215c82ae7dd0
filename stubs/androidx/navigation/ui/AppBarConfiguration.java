// Stand-in for androidx.navigation:navigation-ui's AppBarConfiguration (navigation-ui is not
// served at 2.8.x): only the set of top-level destinations, which show no Up button.
package androidx.navigation.ui;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This stub keeps only the top-level destination ids; the library's class also holds an openable
 * drawer layout and a fallback Up listener.
 */
public final class AppBarConfiguration {
    private final Set<Integer> topLevelDestinations;

    private AppBarConfiguration(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = topLevelDestinations;
    }

    public Set<Integer> getTopLevelDestinations() {
        return topLevelDestinations;
    }

    public boolean isTopLevelDestination(int destinationId) {
        return topLevelDestinations.contains(destinationId);
    }

    public static final class Builder {
        private final Set<Integer> topLevelDestinations = new HashSet<>();

        public Builder(Set<Integer> topLevelDestinationIds) {
            topLevelDestinations.addAll(topLevelDestinationIds);
        }

        public Builder(int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                topLevelDestinations.add(id);
            }
        }

        public AppBarConfiguration build() {
            return new AppBarConfiguration(Collections.unmodifiableSet(new HashSet<>(topLevelDestinations)));
        }
    }
}

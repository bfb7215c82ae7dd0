package unnamed;

import java.util.Set;

/**
 * Told the set of in-app messaging triggers whenever it changes.
 */
public interface FiamListener {
    void updateFiamListeners(Set set);
}

package unnamed;

import java.util.Set;

/** Told which remote config keys changed in a real-time update. */
public interface ConfigUpdateListener {

    void onUpdate(Set<String> updatedKeys);
}

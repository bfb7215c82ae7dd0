/*
 * Wraps a camera2 OutputConfiguration together with a numeric id and an optional physical camera
 * id, so the three can serve as a key. Two keys are equal only when the configuration, the id and
 * the physical id are all equal.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigKey {
    public final OutputConfiguration config;
    /**
     * The id starts at 1 and is not final. Changing it, or physicalId, while the key sits in a
     * hashed collection changes its hash.
     */
    public long id = 0x00000001;
    public String physicalId;

    public OutputConfigKey(OutputConfiguration config) {
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigKey)) {
            return false;
        }
        final OutputConfigKey other = (OutputConfigKey)obj;
        return this.config.equals(other.config) && this.id == other.id && Objects.equals(this.physicalId, other.physicalId);
    }

    @Override
    public final int hashCode() {
        int n = 31 ^ this.config.hashCode();
        final String physicalId = this.physicalId;
        int hashCode;
        if (physicalId == null) {
            hashCode = 0;
        } else {
            hashCode = physicalId.hashCode();
        }
        // A null physicalId hashes as 0. The long id is folded to 32 bits by XORing its high and
        // low halves.
        final int n2 = 31 * (hashCode ^ (31 * n));
        final long id = this.id;
        return n2 ^ (int)(id >>> 32 ^ id);
    }
}

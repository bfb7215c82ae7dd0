package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The persistent background features whose foreground service can fail to start and then gets a
 * recovery notification (SafeServiceUtils). The constant name is part of the stored keys
 * ("pending.<NAME>.<suffix>"), so names must not change.
 */
public enum ServiceFeature {
    SHAKE_PHONE,
    PROXIMITY_SENSOR,
    BACKGROUND_SERVICE;

    /** All constants in declaration order. */
    public static final List<ServiceFeature> entries = Collections.unmodifiableList(Arrays.asList(values()));
}

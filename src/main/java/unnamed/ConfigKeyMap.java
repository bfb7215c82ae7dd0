package unnamed;

import java.util.LinkedHashMap;

/** Keys with an on/off value each, in the order given. */
public final class ConfigKeyMap extends LinkedHashMap<String, Boolean> {
}

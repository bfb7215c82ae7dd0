package unnamed;

/**
 * The measurement flags: each has a name, a numeric id and a default. Without a flag service the
 * default is the value. registry and factory are the same registry under the names callers use.
 */
public final class FlagRegistry {
    /** One flag; get() gives its current value. */
    public static final class Flag {
        public final int id;
        public final String name;
        private final Object defaultValue;

        Flag(int id, String name, Object defaultValue) {
            this.id = id;
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public Object get() {
            return defaultValue;
        }
    }

    public static final FlagRegistry registry = new FlagRegistry();
    public static final FlagRegistry factory = registry;

    public Flag stringFlag(int id, String name, String defaultValue) {
        return new Flag(id, name, defaultValue);
    }

    public Flag longFlag(int id, long defaultValue, String name) {
        return new Flag(id, name, defaultValue);
    }

    public Flag createString(int id, String name, String defaultValue) {
        return stringFlag(id, name, defaultValue);
    }

    public Flag createLong(int id, long defaultValue, String name) {
        return longFlag(id, defaultValue, name);
    }
}

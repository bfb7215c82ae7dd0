package unnamed;

/**
 * A set of HTTP/2 settings: a value per setting identifier and a bit per identifier telling
 * whether it was set.
 */
public final class Settings {
    public final int[] values = new int[10];
    public int set;

    public boolean isSet(int id) {
        return ((1 << id) & set) != 0;
    }

    public Settings put(int id, int value) {
        if (id >= 0 && id < values.length) {
            set |= 1 << id;
            values[id] = value;
        }
        return this;
    }
}

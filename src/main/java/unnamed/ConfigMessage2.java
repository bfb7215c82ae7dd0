/*
 * Holds boolean flags, a label, a level, a nested info message and a list of ConfigItem entries.
 * An int bitmask records which optional fields are present. The base class gets the default
 * instance, new instances, builders, schema info and a lazily built parser through the single
 * dynamicMethod entry point. The item list starts as a shared empty list and is copied into a
 * mutable list on the first write.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage2 extends GeneratedMessageBase2 {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int bits;
    private ConfigInfo info;
    private boolean enabled;
    private boolean active;
    private String label = "";
    private ItemList items = EmptyItemList.EMPTY;
    private int level;
    private boolean flagged;
    private boolean hidden;
    private static volatile MessageParser PARSER;

    @Override
    public final Object dynamicMethod(int n) {
        // Dispatches on n - 1: n = 1 gives the byte 1, 3 the schema info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser. Any other n, such as 2, reaches throw
        // null, which raises a NullPointerException.
        switch (n - 1) {
            case 0: {
                byte b = 1;
                return b;
            }
            case 2: {
                Object[] objects = {"", "", "", "", ConfigItem.class, "", "", "", "", ""};
                return new RawMessageInfo(ConfigMessage2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 4: {
                return new ConfigMessageBuilder(ConfigMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile field builds the parser once, even when
                // several threads ask at the same time.
                MessageParser parser = ConfigMessage2.PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = ConfigMessage2.PARSER;
                        if (parser == null) {
                            parser = new AndroidGeneratedMessageInfo(ConfigMessage2.DEFAULT_INSTANCE);
                            ConfigMessage2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    public final List getItems() {
        return (List) this.items;
    }

    public final ConfigItem getItem(int n) {
        return (ConfigItem) this.items.get(n);
    }

    public final void setItem(int n, ConfigItem configInfo) {
        ItemList items;
        items = this.items;
        // When the current list's mutable flag is false, a mutable copy replaces it before the
        // write, so a list shared with other instances is not modified.
        if (!((BaseItemList) items).mutable) {
            items = ClassDescriptor.mutableCopy(items);
            this.items = items;
        }
        this.items.set(n, configInfo);
    }

    public final ConfigInfo getInfo() {
        return this.info == null?ConfigInfo.getDefaultInstance():this.info;
    }

    static {
        ConfigMessage2 instance;
        DEFAULT_INSTANCE = instance = new ConfigMessage2();
        GeneratedMessageBase2.registerDefaultInstance(ConfigMessage2.class, instance);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) ConfigMessage2.DEFAULT_INSTANCE.createBuilder();
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Presence is tested by mask: with bits = 65 (64 + 1), hasExtra and hasId return true and
     * hasSize returns false.
     */
    public final boolean hasExtra() {
        return (this.bits & 64) != 0;
    }

    public final boolean hasId() {
        return (this.bits & 1) != 0;
    }

    public final boolean hasSize() {
        return (this.bits & 8) != 0;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final void setLabel(String string) {
        this.bits |= 2;
        this.label = string;
    }
}

/*
 * Shared singleton supplier that wraps one ConfigValues instance in a DoubleCheckProvider and
 * returns that provider's stored value on each get.
 */
package unnamed;

public final class ConfigValuesProvider implements Supplier2 {
   public static final ConfigValuesProvider INSTANCE = new ConfigValuesProvider();
   public final DoubleCheckProvider lazyValue;

   public ConfigValuesProvider() {
      ConfigValues values = new ConfigValues();
      this.lazyValue = new DoubleCheckProvider(values);
   }

   @Override
   public final Object get() {
      return (ConfigValues) lazyValue.value;
   }
}

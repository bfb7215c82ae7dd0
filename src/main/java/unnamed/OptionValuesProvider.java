/*
 * Shared singleton supplier that wraps one OptionValues instance in a DoubleCheckProvider and
 * returns that provider's stored value on each get.
 */
package unnamed;

public final class OptionValuesProvider implements Supplier2 {
   public static final OptionValuesProvider INSTANCE = new OptionValuesProvider();
   public final DoubleCheckProvider lazyValue;

   public OptionValuesProvider() {
      OptionValues values = new OptionValues();
      this.lazyValue = new DoubleCheckProvider(values);
   }

   @Override
   public final Object get() {
      return (OptionValues) lazyValue.value;
   }
}

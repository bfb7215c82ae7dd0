/*
 * Supplies one shared ConfigFlags object, created in the constructor and held by a
 * DoubleCheckProvider, whose instance field get() returns.
 */
package unnamed;

public final class ConfigFlagsSupplier implements Supplier2 {
   public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();
   public final DoubleCheckProvider provider;

   public ConfigFlagsSupplier() {
      ConfigFlags flags = new ConfigFlags();
      this.provider = new DoubleCheckProvider(flags);
   }

   @Override
   public final Object get() {
      return (ConfigFlags)this.provider.instance;
   }
}

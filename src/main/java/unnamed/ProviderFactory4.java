/*
 * Stateless factory that makes a new SimpleProvidedValue from each owner and model. Every instance
 * equals every other and shares one hash code.
 */
package unnamed;

public final class ProviderFactory4 implements ProviderFactory {
   @Override
   public final ProvidedValue create(ProviderOwner owner, ProviderModel modelClass) {
      return new SimpleProvidedValue(owner, modelClass);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ProviderFactory4;
   }

   @Override
   public int hashCode() {
      return ProviderFactory4.class.hashCode();
   }
}

/*
 * Supplies one shared LongFlagProvider through a Provider that creates it on first use and then
 * returns the same instance.
 */
package unnamed;

import dagger.internal.DoubleCheck;

public final class ProviderHolder implements javax.inject.Provider<LongFlagProvider> {
  public static final ProviderHolder INSTANCE = new ProviderHolder();
  /**
   * DoubleCheck.provider memoizes the constructor call, so get creates at most one
   * LongFlagProvider.
   */
  public final javax.inject.Provider<LongFlagProvider> holder = DoubleCheck.provider((javax.inject.Provider<LongFlagProvider>) LongFlagProvider::new);

  @Override
  public final LongFlagProvider get() {
    return (LongFlagProvider) holder.get();
  }
}

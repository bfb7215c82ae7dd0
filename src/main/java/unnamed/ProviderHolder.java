package unnamed;

public final class ProviderHolder implements Provider2 {
  public static final ProviderHolder INSTANCE = new ProviderHolder();
  /**
   * One shared holder; get() casts whatever value it stores to LongFlagProvider.
   */
  public final DoubleCheckProvider holder = new DoubleCheckProvider(new LongFlagProvider());

  @Override
  public final LongFlagProvider get() {
    return (LongFlagProvider) holder.value;
  }
}

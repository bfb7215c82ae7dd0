/*
 * Value type holding a privacy context, with the product-id origin fixed at EVENT_OVERRIDE.
 * Equality, hashing and the string form each combine the context with that constant.
 */
package unnamed;

public final class ComplianceData extends AbstractComplianceData {
  public final PrivacyContext privacyContext;

  public ComplianceData(PrivacyContext privacyContext) {
    super();
    this.privacyContext = privacyContext;
  }

  @Override
  public final String toString() {
    return "ComplianceData{"
        + "privacyContext=" + privacyContext + ", "
        + "productIdOrigin=" + ProductOrigin.EVENT_OVERRIDE
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractComplianceData) {
      ComplianceData that = (ComplianceData) o;
      return this.privacyContext.equals(that.privacyContext)
          && ProductOrigin.EVENT_OVERRIDE.equals(ProductOrigin.EVENT_OVERRIDE);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each field is mixed by multiplying by 1000003 and then XOR-ing, starting from 1. Since the
    // origin is constant, equal contexts give equal hashes.
    h$ *= 1000003;
    h$ ^= this.privacyContext.hashCode();
    h$ *= 1000003;
    h$ ^= ProductOrigin.EVENT_OVERRIDE.hashCode();
    return h$;
  }
}

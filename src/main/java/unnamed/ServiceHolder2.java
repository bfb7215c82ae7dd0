/*
 * Unpacks a CallContext's three values into typed final fields. Each cast throws
 * ClassCastException on a value of another type, while null values pass through unchanged.
 */
package unnamed;

public final class ServiceHolder2 {
  public final ComplianceDataHolder primary;
  public final SecondaryServiceHolder secondary;
  public final TertiaryServiceHolder tertiary;

  public ServiceHolder2(CallContext callContext) {
    this.primary = (ComplianceDataHolder) callContext.primaryValue;
    this.secondary = (SecondaryServiceHolder) callContext.secondaryValue;
    this.tertiary = (TertiaryServiceHolder) callContext.tertiaryValue;
  }
}

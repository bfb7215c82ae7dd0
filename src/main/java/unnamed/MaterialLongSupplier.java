/*
 * Supplies the scheme's color as a long, reading the field anew on every call.
 */
package unnamed;

public final class MaterialLongSupplier implements LongValueSupplier {
  public final androidx.compose.material3.SchemeColors scheme;

  public MaterialLongSupplier(androidx.compose.material3.SchemeColors scheme) {
    this.scheme = scheme;
  }

  @Override
  public final long getValue() {
    return this.scheme.color;
  }
}

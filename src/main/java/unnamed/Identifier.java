/*
 * Wrapper whose equality compares the wrapped values by reference.
 */
package unnamed;

public final class Identifier {
  public final Object value;

  public Identifier(Object value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Identifier)) {
      return false;
    }
    // Uses ==, so two instances that hold equal but distinct objects are unequal.
    return value == ((Identifier) o).value;
  }

  @Override
  public final int hashCode() {
    // A null value throws NullPointerException here.
    return value.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return "Identifier{" + "value=" + value + "}";
  }
}

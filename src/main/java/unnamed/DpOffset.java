/*
 * Value type packing two floats into one long: the high 32 bits hold the first and the low 32 bits
 * the second, as toString unpacks them. equals compares the raw bits, and hashCode XORs the two
 * halves.
 */
package unnamed;

public final class DpOffset
{
  public final long packedValue;

  public DpOffset(long packedValue)
  {
    this.packedValue = packedValue;
  }

  @Override
  public final boolean equals(Object obj)
  {
    boolean bool = false;
    if ((obj instanceof DpOffset))
    {
      long l = packedValue;
      if (l == ((DpOffset)obj).packedValue) {
        bool = true;
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    long l = packedValue;
    return (int)(l ^ l >>> 32);
  }

  @Override
  public final String toString()
  {
    long l = packedValue;
    // Both packed halves hold NaN bits for an unspecified offset
    if (l == 9205357640488583168L) {
      return "DpOffset.Unspecified";
    }
    return "(" + FloatFormatter.format(Float.intBitsToFloat((int)(l >> 32))) + ", "
        + FloatFormatter.format(Float.intBitsToFloat((int)(l & 0xFFFFFFFFL))) + ")";
  }
}

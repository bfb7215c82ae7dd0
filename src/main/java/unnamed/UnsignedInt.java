/*
 * Wraps an int whose 32 bits are read as an unsigned value, for printing, ordering, equality and
 * hashing.
 */
package unnamed;

public final class UnsignedInt implements Comparable {

	public final int value;
	public UnsignedInt(int value) {
		this.value = value;
	}
	/**
	 * Returns the value as an unsigned decimal string.
	 */
	@Override
	public final String toString() {
		// Widening to long and masking the low 32 bits gives the unsigned value; for example -1
		// prints as 4294967295.
		return String.valueOf(((long)value) & 0xFFFFFFFFL);
	}
	/**
	 * Compares both values as unsigned integers.
	 */
	@Override
	public final int compareTo(Object another) {
		int anotherVal = ((UnsignedInt) another).value;
		// Flipping the sign bit maps unsigned order onto signed order. For example, 1 becomes
		// 0x80000001 (negative) and 0x80000000 becomes 0, so 1 sorts below 2147483648.
		return kotlin.jvm.internal.Intrinsics.compare(value ^ 0x80000000, anotherVal ^ 0x80000000);
	}
	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof UnsignedInt) {
			int anotherVal = ((UnsignedInt) obj).value;
			return value == anotherVal;
		}
		return false;
	}
	@Override
	public final int hashCode() {
		// Equal values hash equally, which matches equals comparing the raw bits.
		return value;
	}
}

package unnamed;

import java.util.Arrays;

/**
 * Maps int keys to Objects. Keys are kept sorted in an array and looked up
 * with a binary search; values live in a parallel array.
 *
 * <p>Items can be iterated with {@link #keyAt(int)} and {@link #valueAt(int)}
 * for indices {@code 0..size()-1}, which yields the keys in ascending order.</p>
 */

public final class IntSparseArray implements Cloneable {
	/**
	 * Creates an empty array with the default capacity. The given value is not used.
	 */
	public IntSparseArray(int initialValue) {
		// The loop picks the smallest (1 << i) - 12 that is at least 40. That is 52 at i = 6, so
		// both arrays start with 52 / 4 = 13 slots.
		int n = 40;
		int toAllocate = 40;
		for (int i = 4; i < 32; i++) {
			int k = (1 << i) - 12;
			if (n <= k) {
				toAllocate = k;
				break;
			}
		}
		initialValue = toAllocate / 4;

		keys   = new int[initialValue];
		values = new Object[initialValue];
	}
	/**
	 * Adds a mapping from the specified key to the specified value,
	 * replacing the previous mapping from the specified key if there
	 * was one.
	 */
	public final void put(int key, Object value) {
		int pos;

		pos = this.size;

		// A key not above the current last key needs a binary search to keep the order, so it goes
		// through insert. Larger keys are appended directly.
		if(pos != 0 && key <= keys[pos - 1]) {
			insert(key, value);
			return;
		}
		// Compaction is tried only when the arrays are full. size is re-read afterwards because
		// compaction can change it.
		if(this.garbage && pos >= keys.length) {
			AccessibilityHelper.compactArray(this);
		}
		final int n = this.size;
		if (n >= keys.length) {
			// Grows to the smallest (1 << i) - 12 that fits (n + 1) * 4. For example, n = 13 gives
			// 56, then 116, then 29 slots. If no power fits, it falls back to n + 1 slots.
			final int minSize = (n + 1) * 4;
			int allocSize = minSize;
			for (int i = 4; i < 32; ++i) {
				if (minSize <= (1 << i) - 12) {
					allocSize = (1 << i) - 12;
					break;
				}
			}
			final int length = allocSize / 4;
			keys   = Arrays.copyOf(this.keys, length);
			values = Arrays.copyOf(this.values, length);
		}
		keys[n] = key;
		values[n] = value;

		this.size = n + 1;
	}

	/**
	 * Returns a copy of this SparseArray with its own key and value arrays.
	 */
	@Override
	public final IntSparseArray clone() {
		try {
			IntSparseArray clone = (IntSparseArray) super.clone();
			// The clone gets its own arrays, so puts on either copy stay separate. The value
			// objects are shared, because Object[].clone is shallow.
			clone.keys = (int[]) keys.clone();
			clone.values = (Object[]) values.clone();
			return clone;
		} catch (CloneNotSupportedException cnse) {
			// Not reached, because this class implements Cloneable.
			throw IntSparseArray.<RuntimeException>sneakyThrow(cnse);
		}
	}

	/**
	 * Gets the Object mapped from the specified key, or <code>null</code>
	 * if no such mapping has been made.
	 */
	public final Object get(int key) {
		// Only the first size keys are searched. A key found with a TOMBSTONE value reads as
		// absent.
		final int index = ArrayUtils.binarySearchInts(this.size, key, this.keys);
		if (index >= 0) {
			final Object object2 = this.values[index];
			if (object2 != AccessibilityHelper.TOMBSTONE) {
				return object2;
			}
		}
		return null;
	}

	/**
	 * Returns the key from the <code>index</code>th mapping that this
	 * SparseArray maps from.
	 *
	 * @see #valueAt(int)
	 */
	public final int keyAt(final int index) {
		// Compacting first makes index count only live entries.
		if (this.garbage) {
			AccessibilityHelper.compactArray(this);
		}
		return this.keys[index];
	}
	public final void insert(int key, Object value) {
		int allocSize;
		int minSize;
		int n;
		int i;
		n = i = ArrayUtils.binarySearchInts(this.size, key, this.keys);

		// An existing key is overwritten in place, and this also revives a tombstoned entry.
		if (n >= 0) {
			this.values[i] = value;
		} else {
			n = ~n;
			// The slot at the insertion point holds a removed entry, so it can be reused. The keys
			// stay sorted with no shifting and no change to size.
			if (n < this.size && this.values[n] == AccessibilityHelper.TOMBSTONE) {
				this.keys[n]   = key;
				this.values[n] = value;
			} else {
				int length = this.keys.length;
				i = n;
				// Compaction moves entries, so the insertion point is searched again.
				if (this.garbage && this.size >= length) {
					AccessibilityHelper.compactArray(this);
					i = ~ArrayUtils.binarySearchInts(this.size, key, this.keys);
				}
				if (this.size >= this.keys.length) {
					minSize = (this.size + 1) * 4;
					allocSize = minSize;
					for (n = 4; n < 32; ++n) {

						if (minSize <= (1 << n) - 12) {
							allocSize = (1 << n) - 12;
							break;
						}
					}
					n = allocSize / 4;
					this.keys = Arrays.copyOf(this.keys, n);
					this.values = Arrays.copyOf(this.values, n);
				}
				// Entries from i upward must move up one slot before i is written. Nothing moves
				// when inserting at the end.
				if((n = this.size - i) != 0) {
					int[] array = this.keys;
					System.arraycopy(array, i, array, i + 1, this.size - i);
					final Object[] objects = this.values;
					System.arraycopy(objects, i, objects, i + 1, this.size - i);
				}
				this.keys[i] = key;
				this.values[i] = value;
				this.size++;
			}
		}
	}
	/**
	 * Returns the number of key-value mappings that this SparseArray
	 * currently stores.
	 */
	public final int size() {
		if(this.garbage) {
			AccessibilityHelper.compactArray(this);
		}
		return this.size;
	}

	/**
	 * Returns the value from the <code>index</code>th mapping that this
	 * SparseArray maps from.
	 *
	 * @throws ArrayIndexOutOfBoundsException if the index is not below the
	 * length of the value array.
	 *
	 * @see #keyAt(int)
	 */
	public final Object valueAt(final int index) {
		if(this.garbage) {
			AccessibilityHelper.compactArray(this);
		}
		if(index >= this.values.length) {
			throw new ArrayIndexOutOfBoundsException();
		}
		return this.values[index];
	}

	public final String toString() {
		// size() compacts first, so the loop below only sees live entries.
		if (this.size() <= 0) {
			return "{}";
		}
		final StringBuilder sb = new StringBuilder(this.size * 28);
		sb.append('{');
		for (int i = 0; i < this.size; ++i) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(this.keyAt(i));
			sb.append('=');
			final Object value = this.valueAt(i);
			// A map that contains itself would recurse forever without this check.
			if (value != this) {
				sb.append(value);
			} else {
				sb.append("(this Map)");
			}
		}
		sb.append('}');
		return sb.toString();
	}

	// Rethrows the given throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public boolean garbage;
	public int[] keys;
	public int size;
	public Object[] values;
}

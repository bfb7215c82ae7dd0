/*
 * Collects entries as "key=value" strings in insertion order. toString prints that list only when
 * mode is 2 and otherwise falls back to Object's default form. Mode 1 only presizes the list to
 * 20.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyValueList {
	public final int mode;
	public final ArrayList entries;

	public KeyValueList(final int mode) {
		super();
		this.mode = mode;
		switch (mode) {
		case 1:
			this.entries = new ArrayList(20);
			break;
		case 2:
			this.entries = new ArrayList();
			break;
		default:
			this.entries = new ArrayList();
			break;
		}
	}

	public final void addEntry(final Object value, final String key) {
		String sValue = key + "=" + value;
		this.entries.add(sValue);
	}

	@Override
	public final String toString() {
		switch (this.mode) {
		case 2: 
			return entries.toString();
		default: 
			return super.toString();
		}
	}
}

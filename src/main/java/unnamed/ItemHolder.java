/*
 * Holds one Tink SecretBytes value in a final field.
 */
package unnamed;

import com.google.crypto.tink.util.SecretBytes;

public final class ItemHolder {
    public final SecretBytes item;

    public ItemHolder(SecretBytes item) {
        this.item = item;
    }
}

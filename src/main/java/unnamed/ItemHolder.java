package unnamed;

public final class ItemHolder {
    public final SecretBytes item;

    public ItemHolder(SecretBytes item) {
        this.item = item;
    }
}

package unnamed;

/** A custom text the user entered (SuspendTaskLambda kind 4: the stored custom text, when set and enabled). */
public final class CustomTextOption extends TextOption {
    public final String text;

    public CustomTextOption(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CustomTextOption && this.text.equals(((CustomTextOption) other).text));
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.concat("CustomTextOption(text=", this.text, ")");
    }
}

/*
 * Pairs a Component with a SecretBytes descriptor and returns them from ContentHolder's getBrush
 * and getFillInfo overrides; getBrush returning the component requires Component to be a Brush.
 */
package unnamed;

public final class ComponentHolder extends ContentHolder {

    public final Component component;
    public final SecretBytes descriptor;

    public ComponentHolder(Component component, SecretBytes descriptor) {
        this.component = component;
        this.descriptor = descriptor;
    }

    @Override
    public final SecretBytes getFillInfo() {
        return this.descriptor;
    }

    @Override
    public final Brush getBrush() {
        return this.component;
    }
}

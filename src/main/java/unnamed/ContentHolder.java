/*
 * Abstract key entry that exposes fill data as SecretBytes and a Brush.
 */
package unnamed;

public abstract class ContentHolder extends KeyEntry {
    public abstract SecretBytes getFillInfo();

    public abstract Brush getBrush();
}

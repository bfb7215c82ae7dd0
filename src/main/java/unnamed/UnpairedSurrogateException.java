/*
 * Argument exception whose message SizeConverter.join builds from two ints and the
 * unpaired-surrogate text.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(SizeConverter.join(i, i2, "Unpaired surrogate at index ", ""));
    }
}

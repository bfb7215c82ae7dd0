package unnamed;

/**
 * Builds a crypto engine instance for an algorithm, trying the preferred security providers first.
 */
public interface CipherFactory {
    Object decryptWithProvider(String algorithm);
}

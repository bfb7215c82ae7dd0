package unnamed;

import java.security.Provider;

/*
 ProviderFactory creates an instance for an algorithm name using the given security provider.
 */
public interface ProviderFactory {

    /**
     * Returns Object, so each implementation fixes the concrete type it creates.
     */
    Object createInstance(String algorithm, Provider p);

}

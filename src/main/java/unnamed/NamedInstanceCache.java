/*
 * Per-name cache: getInstance builds a NamedInstance with the shared provider for an unseen name
 * and returns that same instance on every later call with that name.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class NamedInstanceCache {
    public final HashMap cache;
    public final Provider2 provider;

    public NamedInstanceCache(Context context, Provider2 provider) {
        this.cache = new HashMap();
        this.provider = provider;
    }

    /**
     * synchronized makes the check and the insert atomic, so two threads asking for a new name
     * share one instance.
     */
    public final synchronized NamedInstance getInstance(String name) {
        if (!this.cache.containsKey(name)) {
            this.cache.put(name, new NamedInstance(this.provider, name));
        }

        Object instance = this.cache.get(name);
        return (NamedInstance) instance;
    }
}

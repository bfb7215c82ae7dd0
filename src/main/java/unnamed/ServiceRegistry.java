/*
 * Pairs a FrameReleaser owner with a HashMap that starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class ServiceRegistry {

    public final HashMap registry;
    public final FrameReleaser owner;


    public ServiceRegistry(FrameReleaser owner) {
        this.registry = new HashMap();
        this.owner = owner;
    }


}

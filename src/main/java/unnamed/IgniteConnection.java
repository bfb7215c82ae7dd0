/*
 * Plain holder of three mutable references: an IIgniteServiceAPI service, its state and its
 * listener.
 */
package unnamed;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteConnection {

    public IIgniteServiceAPI service;
    public IgniteState state;
    public IgniteCallbacks listener;
}

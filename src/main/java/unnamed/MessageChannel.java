/*
 * Abstract base that gives each instance its own LogWrapper codec and leaves state creation, send
 * and receive to subclasses.
 */
package unnamed;

/**
 * A message channel.
 */
public abstract class MessageChannel {

    public final LogWrapper codec = new LogWrapper((byte) 0, 6);

    public abstract LifecycleState createState();

    public abstract void send(StateObserver stateObserver);

    public abstract void receive(StateObserver stateObserver);
}

/*
 * Passes the navigator to its base and keeps the shared ResourceHolder.defaultContent as
 * dispatcher, plus a new SchedulingStrategy built with 7.
 */
package unnamed;

public final class SchedulerHolder extends NavigatorDestination implements SchedulerInterface {
    public final yn1 dispatcher;
    public final SchedulingStrategy strategy;

    public SchedulerHolder(vk2 navigator) {
        super(navigator);
        this.dispatcher = ResourceHolder.defaultContent;
        this.strategy = new SchedulingStrategy(7);
    }
}

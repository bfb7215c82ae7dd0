/*
 * Balancing helper bound to one managed channel. It creates subchannels and exposes the channel's
 * logger, scheduled executor and synchronization context. Creating subchannels, refreshing name
 * resolution and updating balancing state must be called from inside the channel's synchronization
 * context, which is checked first. The refresh and the state update are then queued on that
 * context as tasks instead of running inline.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ChannelHelper extends Output {
  public BindingHolder subchannel;
  public final ManagedChannelImpl channel;
  public ChannelHelper(ManagedChannelImpl channel) {
    this.channel = channel;
  }

  @Override
  public final Response2 createSubchannel(CallContext params) {
    ManagedChannelImpl channel = this.channel;
    channel.syncContext.throwIfNotInThisSynchronizationContext();
    // Once the channel has started terminating, the call fails with the message "Channel is being
    // terminated", so no subchannel is created during shutdown.
    Preconditions4.requireState("Channel is being terminated", !channel.terminating);
    return new SubchannelImpl(channel, params);
  }

  @Override
  public final ChannelLogger getChannelLogger() {
    return this.channel.channelLogger;
  }

  @Override
  public final ScheduledExecutorService getScheduledExecutorService() {
    return this.channel.scheduledExecutor;
  }

  @Override
  public final SynchronizationContext getSynchronizationContext() {
    return this.channel.syncContext;
  }

  @Override
  public final void refreshNameResolution() {
    SynchronizationContext syncContext = this.channel.syncContext;
    syncContext.throwIfNotInThisSynchronizationContext();
    // The refresh runs as a task queued on the same context, not directly inside this call.
    syncContext.execute(new DispatchRunnable(this, 26));
  }

  @Override
  public final void updateBalancingState(State newState, Transition2 newPicker) {
    SynchronizationContext syncContext = this.channel.syncContext;
    syncContext.throwIfNotInThisSynchronizationContext();
    Preconditions4.checkNotNull(newState, "newState");
    Preconditions4.checkNotNull(newPicker, "newPicker");
    // Both arguments are checked before queuing, so a null fails here at the caller and not later
    // inside the task.
    syncContext.execute(new LogTask(this, newPicker, newState, 4));
  }
}

package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

/** Channel that queues calls until a delegate has been set. */
public final class DelayedChannel extends ChannelBase {

  public final ChannelHost manager;

  // Authority of this channel.
  public final String authorityName;

  /** Channel used when there is no delegate or when a method config applies to the call. */
  public final PendingCalls pendingCalls;

  /** The current delegate; {@link ChannelHost#INITIAL_STATE} until one has been set. */
  public final AtomicReference<DelegateChannel> delegate =
      new AtomicReference<DelegateChannel>(ChannelHost.INITIAL_STATE);

  public DelayedChannel(
      ChannelHost managedChannel, String authorityName) {
    this.manager = managedChannel;
    pendingCalls = new PendingCalls(this);
    Preconditions4.checkNotNull(authorityName, "authority");
    this.authorityName = authorityName;
  }

  /** Returns the authority string of this channel. */
  @Override
  public final String authority() {
    return authorityName;
  }

    @Override
    public final OutgoingCall newCall(
            StreamingOwner owner, CallSettings callOptions) {
      // Fast path: once a delegate exists, calls route directly without using syncContext.
      SyncExecutor syncContext = manager.syncContext;
    // A delegate is already set: route the call right away.
    if (delegate.get() != ChannelHost.INITIAL_STATE) {
        return routeCall(owner, callOptions);
    }

    // The state is read again after this task. A call that misses both reads is queued and later
    // restarted by initializeNow.
    syncContext.execute(
        new RunnableTask(this, 27));

    // Check the state again:
    // - If a delegate was set in the meantime, route the call to it.
    // - If the channel is shut down, return a failing call.
    // - Otherwise queue a pending call.
    if (delegate.get() != ChannelHost.INITIAL_STATE) {
        return routeCall(owner, callOptions);
    } else if (manager.shutdown.get()) {
        return new ErrorCall(2);
    } else {
        Context3 context = Context3.current();
        // The queued call keeps the Context3 that was current when newCall ran, along with the
        // owner and options.
        QueuedCall pendingCall = new QueuedCall(this, context, owner, callOptions);

        syncContext.execute(new StartPendingCall(this, pendingCall, false, 20));
        return pendingCall;
    }
  }

  /**
   * Routes the call based on the current state of {@code delegate}.
   *
   * <p>If there is no delegate, routes to {@code pendingCalls}.
   *
   * <p>If the delegate carries a config table, looks up the method config for the call, adds it
   * to the call options and routes to {@code pendingCalls}.
   *
   * <p>Otherwise, wraps the call for the delegate.
   */
  public final OutgoingCall routeCall(
          StreamingOwner owner, CallSettings callOptions) {
    // The delegate is read once so that every branch below acts on the same value.
    DelegateChannel delegateChannel = delegate.get();

    if (delegateChannel == null) {
      return pendingCalls.newCall(owner, callOptions);
    }
    // Resolve the config for this specific call.
    else if (delegateChannel instanceof ConfigDelegate) {
      ConfigTable configTable = ((ConfigDelegate) delegateChannel).table;

      // Lookup order is method name, then service name, then the table default. Example: with no
      // service entry but a method entry, the method config is used. With no config at all, the
      // options stay unchanged.
      MethodConfig config = (MethodConfig) configTable.methodConfigs.get(owner.methodName);
      if (config == null) {
        config = (MethodConfig) configTable.serviceConfigs.get(owner.serviceName);
      }
      if (config == null) {
        config = configTable.defaultConfig;
      }

      if (config != null) {
        callOptions = callOptions.withOption(MethodConfig.CONFIG_KEY, config);
      }

      return pendingCalls.newCall(owner, callOptions);
    }
    else {
      return new DelegateCall(
          delegateChannel, pendingCalls, manager.channelExecutor, owner, callOptions);
    }
  }

  /** Sets the delegate; when it replaces the initial state, restarts the pending calls. */
  public final void initializeNow(DelegateChannel delegateChannel) {
    // Pending calls restart only on the first change away from INITIAL_STATE. Later replacements
    // do not restart them. A null pendingStreams means there is nothing to restart.
    DelegateChannel previous = delegate.get();
    delegate.set(delegateChannel);

    if (previous == ChannelHost.INITIAL_STATE) {
      if (manager.pendingStreams != null) {
        for (QueuedCall pendingCall : (Collection<QueuedCall>) manager.pendingStreams) {
          pendingCall.restart();
        }
      }
    }
  }

}

/*
 * Wires a BroadcastQueue to the source's flow inside playerScope and exposes it as state. The
 * queue gets an EventPayload2, an event stream from p0b.a(1, Integer.MAX_VALUE, qx0.SUSPEND)
 * wrapped in an ol8 with a QueueSuspendLambda, a job from ukb.d with qx1.LAZY running an
 * EdgePanelSuspendLambda over the flow, with a QueueCompletionHandler passed to its f, and a
 * MappedFlow2 built on a second EdgePanelSuspendLambda.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class StateHolder {
    public final FlowSource source;
    public final BroadcastQueue state;

    public StateHolder(CoroutineScope2 playerScope, FlowSource source) {
        // A null source or flow fails here with NullPointerException before anything is built.
        source.getClass();

        this.source = source;
        Flow flow = source.flow;
        flow.getClass();

        BroadcastQueue stateFlow = new BroadcastQueue();

        stateFlow.payload = new EventPayload2(5);

        l68 mutableSharedFlow = p0b.a(1, Integer.MAX_VALUE,
                qx0.SUSPEND);

        stateFlow.events = mutableSharedFlow;

        QueueSuspendLambda flowReplayCollector = new QueueSuspendLambda(stateFlow, null, 7);
        stateFlow.subscribedEvents = new ol8(mutableSharedFlow, flowReplayCollector);

        EdgePanelSuspendLambda flowCollect = new EdgePanelSuspendLambda(flow, stateFlow, null, 10);

        co4 deferred = ukb.d(playerScope, null, qx1.LAZY, flowCollect, 1);

        deferred.f(new QueueCompletionHandler(stateFlow, 7));

        stateFlow.collectJob = deferred;

        EdgePanelSuspendLambda sharedState = new EdgePanelSuspendLambda(
                stateFlow, null, 9);

        stateFlow.mappedFlow = new MappedFlow2(sharedState, 7);

        this.state = stateFlow;
    }
}

/*
 * A channel-backed flow with two modes fixed at construction. Mode 0 runs a suspending block
 * against the send scope. Mode 1 merges an iterable of flows by collecting each one in its own
 * coroutine and forwarding every value into the same scope. create rebuilds the flow with a new
 * context, capacity and strategy while keeping mode and source. produceImpl and toString each
 * specialize behavior for one mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public class FlowBuilder2 extends ChannelFlowBase {

    /**
     * 0 means source is a Function2 block; any other value means it is an Iterable of Flow.
     */
    public final int mode;
    public final Object source;

    public FlowBuilder2(Object source, CoroutineContext ctx, int capacity, DisplayState strat, int id) {
        super(ctx, capacity, strat);
        this.mode = id;
        this.source = source;
    }

    @Override
    public Object collectTo(SendScope scope, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object source = this.source;
        switch (mode) {
            case 0:
                Object result = ((Function2) source).invoke(scope, continuation);
                // Passes the suspension marker up so the caller suspends too; otherwise the
                // finished block yields Unit.
                return result == px1.COROUTINE_SUSPENDED ? result : unit;

            default:
                ChannelCollector collector = new ChannelCollector(scope);
                // Launches one coroutine per flow, all sending through the same collector, and
                // returns Unit right after the last launch; an empty iterable launches nothing.
                for (Flow flow : (Iterable<Flow>)source) {
                    SuspendBlock coroutine = new SuspendBlock(flow, collector, null, 13);
                    CoroutineLauncher.launch(scope, null, null, coroutine, 3);
                }

                return unit;
        }
    }

    @Override
    public ChannelFlowBase create(CoroutineContext ctx, int capacity, DisplayState strat) {
        switch (mode) {
            case 0:
                return new FlowBuilder2((Function2) source, ctx, capacity, strat, 0);

            default:
                return new FlowBuilder2((Iterable) source, ctx, capacity, strat, 1);
        }
    }

    @Override
    public ReceiveSource produceImpl(CoroutineScope scope) {
        switch (mode) {
            case 1:
                // Only mode 1 builds its own producer: a channel with the stored capacity and a
                // ProducerJob whose context joins the scope with this flow's context, started at
                // once; mode 0 uses the base producer.
                SuspendBlock coroutine = new SuspendBlock(this, null, 11);

                xx0 channel = ChannelFactory.create(capacity, 4, DisplayState.SUSPEND);
                CoroutineContext ctx = CoroutineContextUtils.newCoroutineContext(scope, context);

                ProducerJob coroutineInstance = new ProducerJob(ctx, channel);
                coroutineInstance.start(StartMode.DEFAULT, coroutineInstance, coroutine);
                return coroutineInstance;

            default:
                return super.produceImpl(scope);
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                // Mode 0 prefixes the block, giving for example "block[B] -> " followed by the
                // base description.
                return "block[" + (Function2) source + "] -> " + super.toString();

            default:
                return super.toString();
        }
    }
}

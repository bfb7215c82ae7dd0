/*
 * A shared function reference to SendChannelImpl.registerSelectForReceive. Invoking it with a
 * channel, a select handle and a third value registers the handle on the channel, ignores the
 * third value, and returns Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RegisterSelectForReceiveRef extends FunctionReferenceBase implements Function3 {
    public static final RegisterSelectForReceiveRef INSTANCE = new RegisterSelectForReceiveRef(3, SendChannelImpl.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments of other types throw ClassCastException here. The arity of 3 given to INSTANCE
        // matches this three-argument invoke.
        SendChannelImpl sendChannelImpl = (SendChannelImpl) obj;
        SelectHandle selectHandle = (SelectHandle) obj2;
        Object result;
        AtomicLongFieldUpdater atomicLongFieldUpdater = SendChannelImpl.COUNTER_UPDATER;
        sendChannelImpl.registerSelect(selectHandle);
        result = Unit.INSTANCE;
        return result;
    }

    public RegisterSelectForReceiveRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

/*
 * Turns a request into a call that a Kotlin suspend function awaits. The call comes from
 * callFactory, and args must end with the caller's Continuation. isSuspendBody chooses between
 * CallAwaits.awaitBody and CallAwaits.await. Ordinary failures are handed to the continuation
 * through suspendAndThrow, and the method then returns the suspension marker instead of throwing.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// 挂起等待调用结果的适配器
public final class SuspendCallAdapter extends BaseCallAdapter {

    public final TypedValueReader callFactory;
    public final boolean isSuspendBody;

    public SuspendCallAdapter(Config config,ClientDefaults defaults, Annotations parser, TypedValueReader callFactory, boolean isSuspendBody) {
        super(config, defaults, parser);
        this.callFactory = callFactory;
        this.isSuspendBody = isSuspendBody;
    }

    @Override
    public final Object adapt(dc6 request, Object[] args) {
        o21 call = (o21) callFactory.read(request);
        // 最后一个参数是协程的 Continuation
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            if (isSuspendBody) {
                return CallAwaits.awaitBody(call, continuation);
            } else {
                return CallAwaits.await(call, continuation);
            }
        } catch (VirtualMachineError | ThreadDeath | LinkageError e) {
            throw e;
        } catch (Throwable e) {
            // 异常交由 continuation 抛出，本次调用返回挂起标记
            CallAwaits.suspendAndThrow(e, continuation);
            return px1.COROUTINE_SUSPENDED;
        }
    }
}

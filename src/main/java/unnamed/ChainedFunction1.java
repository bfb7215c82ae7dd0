/*
 * Combines two single-argument functions and picks what to do by mode. In mode 0 it takes the next
 * value of a shared counter and packs it, the argument and both functions into a DeferredChain
 * without calling either function. In every other mode it calls the first function and then the
 * second on the same argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedFunction1 extends LambdaBase implements Function1 {
    public final int mode;
    public final Function1 onFirst;
    public final Function1 onSecond;

    public ChainedFunction1(Function1 onFirst, Function1 onSecond, int mode) {
        super(1);
        this.mode = mode;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(Object snapshot) {
        switch (mode) {
            case 0: {
                long atomicLong;
                // Holding the lock makes the read and the increment one step, so two calls of this
                // method never get the same id.
                synchronized (SnapshotIds.lock) {
                    atomicLong = SnapshotIds.nextId;
                    SnapshotIds.nextId += 1L;
                }
                return new DeferredChain(
                        atomicLong, (SnapshotHolder)snapshot, this.onFirst, this.onSecond);
            }
            case 1: {
                this.onFirst.invoke(snapshot);
                this.onSecond.invoke(snapshot);
                return Unit.a;
            }
        }
        this.onFirst.invoke(snapshot);
        this.onSecond.invoke(snapshot);
        return Unit.a;
    }
}

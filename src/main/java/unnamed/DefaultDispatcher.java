package unnamed;

import kotlinx.coroutines.Dispatchers;

/** The dispatchers the app's coroutines run on: the default (CPU) pool and the IO pool. */
public final class DefaultDispatcher {
    public static final IoDispatcher2 instance = new IoDispatcher2(Dispatchers.getDefault());
    public static final IoDispatcher2 dispatcher = instance;
    public static final IoDispatcher2 DEFAULT = instance;
    public static final IoDispatcher2 Default = instance;
    public static final IoDispatcher2 ioDispatcher = new IoDispatcher2(Dispatchers.getIO());

    private DefaultDispatcher() {
    }
}

package unnamed;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/** Builds a shared object on first use. Kind 23: the application's background thread pool. */
public final class DefaultLazyInitializer implements Function0<Object> {
    public final int kind;

    public DefaultLazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Executors.newCachedThreadPool();
    }
}

package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import com.obvania.buttonmaster.ui.MainApplication;

import kotlin.jvm.functions.Function0;

/**
 * Builds an application-wide object on first use. Kind 0: the slow-jogging settings repository;
 * kind 1: the listening executor over the application's executor.
 */
public final class AppLazyInitializer implements Function0<Object> {
    public final MainApplication app;
    public final int kind;

    public AppLazyInitializer(MainApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new SlowJoggingSettingsRepository(app);
        }
        return MoreExecutors.listeningDecorator(app.getExecutorService());
    }
}

/*
 * Hands out one of three dependencies, chosen by caseIndex, on each get call: the Application held
 * by a GsonHolder, an object built from the application of an ApplicationProvider, or the sink of
 * a LogWrapper. Each value passes through ProviderFactory2.checkNotNull before it is returned.
 */
package unnamed;

import android.app.Application;

public final class ProviderFactory3 implements InstanceProvider {
    public final Object source;
    public final int caseIndex;

    /**
     * The module argument is ignored; this constructor always builds the ApplicationProvider case,
     * index 1.
     */
    public ProviderFactory3(AppModule name, ApplicationProvider container) {
        this.caseIndex = 1;
        this.source = container;
    }

    public ProviderFactory3(Object source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        Object source = this.source;
        switch (caseIndex) {
            case 0:
                Application application = (Application) ((GsonHolder) source).application;
                ProviderFactory2.checkNotNull(application);
                return application;
            case 1:
                Application application2 = (Application) ((ApplicationProvider) source).get();
                // Rebuilt on every get call; nothing here caches it.
                FrameReleaser releaser = com.bumptech.glide.a.c(application2).c(application2);
                ProviderFactory2.checkNotNull(releaser);
                return releaser;
            default:
                LogSink logger = (LogSink) ((LogWrapper) source).sink;
                ProviderFactory2.checkNotNull(logger);
                return logger;
        }
    }
}

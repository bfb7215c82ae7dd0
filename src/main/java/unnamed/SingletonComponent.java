/*
 * Lazily builds one process-wide holder. The first get call creates the subscription and one-time
 * premium repositories from the application context and combines them into
 * PremiumStateRepositoryImpl. Later calls return that same instance.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * The app-wide component: one instance per process, made from the application context, holding
 * the premium state repositories that activities, fragments and services share.
 */
public final class SingletonComponent {
    /**
     * Set on the first get call and read and written only inside the synchronized get.
     */
    private static SingletonComponent instance;

    public final SubPremiumStateRepository subPremiumStateRepository;
    public final OneTimePremiumStateRepository oneTimePremiumStateRepository;
    public final PremiumStateRepositoryImpl premiumStateRepository;
    public final Provider<PremiumStateRepository> premiumStateRepositoryProvider;

    private SingletonComponent(Context appContext) {
        subPremiumStateRepository = new SubPremiumStateRepository(appContext);
        oneTimePremiumStateRepository = new OneTimePremiumStateRepository(appContext);
        premiumStateRepository = new PremiumStateRepositoryImpl(subPremiumStateRepository, oneTimePremiumStateRepository);
        // The provider hands out the one shared repository on every call rather than building a
        // new one.
        premiumStateRepositoryProvider = () -> premiumStateRepository;
    }

    public static synchronized SingletonComponent get(Context context) {
        if (instance == null) {
            // The application context is kept, so an activity passed in is not held for the life
            // of the process.
            instance = new SingletonComponent(context.getApplicationContext());
        }
        return instance;
    }
}

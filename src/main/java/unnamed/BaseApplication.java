package unnamed;

import android.app.Application;

import androidx.work.Configuration;

import com.obvania.buttonmaster.ui.MainApplication;

/**
 * Base of the app's Application: before the app's own start code runs, it hands the application
 * its app-wide objects (the premium state repositories, the secure storage) from the singleton component, as the
 * fields MainApplication declares for them. It also gives WorkManager its configuration, so that
 * MainApplication's manual WorkManager.getInstance(this) initialises it on demand where the manifest's
 * startup initializer has not run.
 */
public abstract class BaseApplication extends Application implements Configuration.Provider {

    private boolean injected;

    @Override
    public void onCreate() {
        injectMembers();
        super.onCreate();
    }

    /** Runs once; later calls keep the first objects. */
    public final void injectMembers() {
        if (injected) {
            return;
        }
        injected = true;
        if (this instanceof MainApplication) {
            MainApplication app = (MainApplication) this;
            SingletonComponent component = SingletonComponent.get(this);
            app.mPremiumStateRepository = component.premiumStateRepository;
            app.mSubPremiumStateRepository = component.subPremiumStateRepository;
            app.mOneTimePremiumStateRepository = component.oneTimePremiumStateRepository;
            app.mSecureStorageManager = new SecureStorageManager();
        }
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}

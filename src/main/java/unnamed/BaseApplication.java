package unnamed;

import android.app.Application;

import com.obvania.buttonmaster.ui.MainApplication;

/**
 * Base of the app's Application: before the app's own start code runs, it hands the application
 * its app-wide objects (the premium state repositories, the secure storage) from the singleton component, as the
 * fields MainApplication declares for them.
 */
public abstract class BaseApplication extends Application {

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
}

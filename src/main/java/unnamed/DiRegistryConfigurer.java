/*
 * Consumer that, when given a DiRegistry, fills it with the SDK's core bindings: the two flags,
 * the Application and the expected manifest entries captured at construction, plus factories for
 * the API URL, app metadata, config hints, config checker, background detector, header helpers and
 * SDK configuration. The object passed to accept must be a DiRegistry, or the cast fails.
 */
package unnamed;

import android.app.Application;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.core.util.fi.Consumer;

public final class DiRegistryConfigurer implements Consumer {
    public final boolean httpsOnly;
    public final boolean loggingEnabled;
    public final Application application;
    public final ExpectedManifestEntries expectedManifestEntries;

    public DiRegistryConfigurer(boolean httpsOnly, boolean loggingEnabled, Application application, ExpectedManifestEntries expectedManifestEntries) {
        this.httpsOnly = httpsOnly;
        this.loggingEnabled = loggingEnabled;
        this.application = application;
        this.expectedManifestEntries = expectedManifestEntries;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        DiRegistry diRegistry = (DiRegistry) obj;
        // Both flags share the Boolean type, so the names https_only and name_is_logging_enabled
        // are what keep the two bindings apart; the trailing int selects a variant inside
        // BooleanValueFactory.
        diRegistry.registerFactory("https_only", Boolean.class, new BooleanValueFactory(this.httpsOnly, 0));
        diRegistry.registerFactory("name_is_logging_enabled", Boolean.class, new BooleanValueFactory(this.loggingEnabled, 1));
        diRegistry.registerFactory(Application.class, new InstanceFactory(this.application, 1));
        diRegistry.registerFactory("SOMA_API_URL", String.class, new CoreFactory(29));
        // These go through registerSingletonFactory rather than registerFactory; the int argument
        // only picks which variant of CoreSingletonFactory is used.
        diRegistry.registerSingletonFactory(AppMetaData.class, new CoreSingletonFactory(0));
        diRegistry.registerSingletonFactory(SdkConfigHintBuilder.class, new CoreSingletonFactory(1));
        diRegistry.registerSingletonFactory(AppConfigChecker.class, new InstanceFactory(this.expectedManifestEntries, 2));
        diRegistry.registerSingletonFactory(AppBackgroundDetector.class, new CoreSingletonFactory(2));
        diRegistry.registerSingletonFactory(HeaderUtils.class, new CoreSingletonFactory(3));
        diRegistry.registerSingletonFactory(SdkConfiguration.class, new CoreFactory(28));
    }
}

/*
 * Lazy provider of application-wide services. invoke builds a SettingsRepository over the
 * application context when type is 0, and for any other type it builds a Guava listening executor
 * that wraps the application's executor service.
 */
package unnamed;

import com.obvania.buttonmaster.ui.MainApplication;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import com.google.common.util.concurrent.MoreExecutors;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
   /**
    * Set once in the constructor and read on every invoke, so one instance always produces the
    * same kind of service.
    */
   public final int type;
   public final MainApplication application;

   public ServiceFactory(MainApplication mainApplication, int i) {
      this.type = i;
      this.application = mainApplication;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            MainApplication application = this.application;

            MainApplication.Companion companionObject = MainApplication.Companion;
            // requireNonNull throws NullPointerException if the application has no context yet.
            return new SettingsRepository(Objects.requireNonNull(application.getApplicationContext()));
         default:
            MainApplication mainApplication = this.application;

            MainApplication.Companion companion = MainApplication.Companion;
            Object obj = mainApplication.getExecutorService();
            // A null executor service fails here with NullPointerException instead of failing
            // later in the decorator.
            Objects.requireNonNull(obj);
            ExecutorService mExecutor = (ExecutorService)obj;

            // Guava's listeningDecorator: a listening executor is returned as it is, a scheduled one
            // gets the scheduled decorator, any other the plain one.
            return MoreExecutors.listeningDecorator(mExecutor);
      }
   }
}

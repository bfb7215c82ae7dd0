package unnamed;

import com.obvania.buttonmaster.ui.MainApplication;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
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

            MainApplicationCompanion companionObject = MainApplication.Companion;
            return new SettingsRepository(Objects.requireNonNull(application.getApplicationContext()));
         default:
            MainApplication mainApplication = this.application;

            MainApplicationCompanion companion = MainApplication.Companion;
            Object obj = mainApplication.executorServiceLazy.getValue();
            Objects.requireNonNull(obj);
            ExecutorService mExecutor = (ExecutorService)obj;

            Object decorated;
            if (mExecutor instanceof ListeningService) {
               decorated = (ListeningService)mExecutor;
            } else if (mExecutor instanceof ScheduledExecutorService) {
               decorated = new ScheduledListeningWrapper((ScheduledExecutorService)mExecutor);
            } else {
               decorated = new ListeningWrapper(mExecutor);
            }
            return decorated;
      }
   }
}

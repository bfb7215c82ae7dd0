package unnamed;

import com.obvania.buttonmaster.ui.MainApplication;

import kotlin.reflect.KClass;

/**
 * The kind picks the model: 0 builds SlowJoggingViewModel, 1 builds RepeatHost, and any other
 * value builds ScopeProvider2. All of them use the application's slow jogging settings repository.
 */
public final class SlowJoggingViewModelFactory implements ViewModelFactory {
   public final int kind;
   public final MainApplication application;

   public SlowJoggingViewModelFactory(MainApplication application, int kind) {
      this.kind = kind;
      this.application = application;
   }

   @Override
   public final BaseViewModel create(Class modelClass, ViewModelExtras extras) {
      // The extras are ignored and every kind goes through createForClass. The requested class is
      // never checked against the type that gets built.
      switch (this.kind) {
         case 0:
            return this.createForClass(modelClass);
         case 1:
            return this.createForClass(modelClass);
         default:
            return this.createForClass(modelClass);
      }
   }

   @Override
   public final BaseViewModel createForClass(Class modelClass) {
      int kind = this.kind;
      MainApplication application = this.application;
      switch (kind) {
         case 0: {
            // The repository is fetched from the application on every call, not cached by the
            // factory.
            SlowJoggingSettingsRepository slowJoggingSettingsRepository = application.getSlowJoggingSettingsRepository();
            return new SlowJoggingViewModel(slowJoggingSettingsRepository);
         }
         case 1: {
            SlowJoggingSettingsRepository slowJoggingSettingsRepository = application.getSlowJoggingSettingsRepository();
            return new RepeatHost(slowJoggingSettingsRepository);
         }
         default: {
            SlowJoggingSettingsRepository slowJoggingSettingsRepository = application.getSlowJoggingSettingsRepository();
            return new ScopeProvider2(slowJoggingSettingsRepository);
         }
      }
   }

   @Override
   public final BaseViewModel create(KClass modelClass, ViewModelExtras extras) {
      // The KClass overload delegates to HashCombiner and passes this factory along.
      switch (this.kind) {
         case 0:
            return HashCombiner.createViewModel(this, modelClass, extras);
         case 1:
            return HashCombiner.createViewModel(this, modelClass, extras);
         default:
            return HashCombiner.createViewModel(this, modelClass, extras);
      }
   }
}

package unnamed;

import com.obvania.buttonmaster.ui.MainApplication;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The kind picks the model: 0 builds SlowJoggingViewModel, 1 builds RepeatHost, and any other
 * value builds ScopeProvider2. All of them use the application's slow jogging settings repository.
 */
public final class SlowJoggingViewModelFactory implements ViewModelProvider.Factory {
   public final int kind;
   public final MainApplication application;

   public SlowJoggingViewModelFactory(MainApplication application, int kind) {
      this.kind = kind;
      this.application = application;
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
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

   public final ViewModel createForClass(Class modelClass) {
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
   public final ViewModel create(KClass modelClass, CreationExtras extras) {
      // The KClass overload delegates to HashCombiner and passes this factory along.
      switch (this.kind) {
         case 0:
            return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
         case 1:
            return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
         default:
            return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
      }
   }
}

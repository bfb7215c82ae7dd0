package unnamed;

import com.obvania.buttonmaster.ui.MainApplication;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The kind picks the model: 1 builds RepeatHost over the application's slow jogging settings
 * repository; the other kinds are cut (see createForClass).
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
         case 1: {
            SlowJoggingSettingsRepository slowJoggingSettingsRepository = application.getSlowJoggingSettingsRepository();
            return new RepeatHost(slowJoggingSettingsRepository);
         }
         default:
            // Kind 0 (SlowJoggingViewModel) and the other kinds (ScopeProvider2) are created by no
            // code and their models exist nowhere: cut (rule 407); only SlowJoggingActivity's kind 1 stays.
            throw new IllegalArgumentException("Unknown ViewModel kind " + kind);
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

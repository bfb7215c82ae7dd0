/*
 * Creates view models for the lifecycle library, with the behaviour chosen by kind at
 * construction. The KClass entry point converts to a Java class and passes it to the
 * Class-with-extras overload, which forwards to the plain Class overload. Two kinds skip that
 * path: kind 0 uses a NewInstanceFactory and kind 3 returns a DefaultViewModel. The plain Class
 * overload throws for kinds 0 and 3, builds a named library model for 1 and 2, and instantiates
 * the requested class otherwise.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// kind 0 and 3 reject class-based creation, 1 and 2 create fixed view models, others instantiate reflectively
public class ViewModelFactory implements ViewModelProvider.Factory {
   public static ViewModelFactory instance;
   public static final ViewModelFactory defaultInstance = new ViewModelFactory(0);
   public final int kind;

   // The activity whose retained components the models belong to, or null.
   public Object owner;

   public ViewModelFactory(int kind) {
      this.kind = kind;
   }

   public ViewModelFactory(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      switch (kind) {
         case 0:
            // This call always throws UnsupportedOperationException, so the throw null below is
            // never reached.
            create(modelClass);
            throw null;
         case 1:
            return create(modelClass);
         case 2:
            return create(modelClass);
         case 3:
            create(modelClass);
            throw null;
         default:
            return create(modelClass);
      }
   }

   @Override
   public ViewModel create(Class modelClass) {
      switch (kind) {
         case 0:
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
         case 1:
            // The requested class is ignored here: kind 1 always yields the fragment manager's
            // model, with true passed to its constructor.
            return newLibraryModel("androidx.fragment.app.FragmentManagerViewModel", true);
         case 2:
            return newLibraryModel("androidx.loader.app.LoaderManagerImpl$LoaderViewModel", null);
         case 3:
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
         default:
            // Needs a no-argument constructor on the requested class.
            return new ViewModelProvider.NewInstanceFactory().create(modelClass);
      }
   }

   @Override
   public final ViewModel create(KClass modelClass, CreationExtras extras) {
      switch (kind) {
         case 0:
            return new ViewModelProvider.NewInstanceFactory().create(JvmClassMappingKt.getJavaClass(modelClass));
         case 1:
            return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
         case 2:
            return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
         case 3:
            return new DefaultViewModel();
         default:
            return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
      }
   }

   /**
    * Builds a library's own view model whose constructor is not public (the fragment manager's
    * state, taking whether state is saved automatically, or the loader manager's, taking nothing).
    */
   private static ViewModel newLibraryModel(String className, Boolean arg) {
      try {
         // A null arg selects the no-argument constructor; otherwise the single boolean
         // constructor is used, and newInstance unboxes the Boolean.
         java.lang.reflect.Constructor constructor = arg == null
               ? Class.forName(className).getDeclaredConstructor()
               : Class.forName(className).getDeclaredConstructor(boolean.class);
         // Without setAccessible, invoking a non-public constructor throws IllegalAccessException.
         constructor.setAccessible(true);
         return (ViewModel) (arg == null ? constructor.newInstance() : constructor.newInstance(arg));
      } catch (ReflectiveOperationException e) {
         // A missing class or constructor, or a failed construction, surfaces as a
         // RuntimeException naming the class, with the cause attached.
         throw new RuntimeException("Cannot create an instance of " + className, e);
      }
   }
}

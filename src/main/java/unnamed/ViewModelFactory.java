package unnamed;

import kotlin.reflect.KClass;

// kind 0 and 3 reject class-based creation, 1 and 2 create fixed view models, others instantiate reflectively
public class ViewModelFactory implements ViewModelProviderFactory {
   public static ViewModelFactory instance;
   /**
    * Shared factory with kind 0, whose class-based create always throws
    * UnsupportedOperationException.
    */
   public static final ViewModelFactory defaultInstance = new ViewModelFactory(0);
   public final int kind;

   public ViewModelFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public ViewModelBase create(Class modelClass, ViewModelExtras extras) {
      switch (kind) {
         case 0:
            // Kinds 0 and 3 delegate to create(Class), which always throws, so the throw null
            // after it is never reached.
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
   public ViewModelBase create(Class modelClass) {
      switch (kind) {
         case 0:
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
         case 1:
            return new androidx.fragment.app.FragmentManagerViewModel(true);
         case 2:
            return new LoaderViewModel();
         case 3:
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
         default:
            return ViewModelInstantiator.newInstance(modelClass);
      }
   }

   @Override
   public final ViewModelBase create(KClass modelClass, ViewModelExtras extras) {
      switch (kind) {
         case 0:
            // Kind 0 supports only KClass-based creation and builds the model reflectively from
            // the mapped Java class.
            return ViewModelInstantiator.newInstance(KClassMapping.toJavaClass(modelClass));
         case 1:
            return HashCombiner.createFromKClass(this, modelClass, extras);
         case 2:
            return HashCombiner.createFromKClass(this, modelClass, extras);
         case 3:
            // Kind 3 ignores the requested class and always returns a DefaultViewModel.
            return new DefaultViewModel();
         default:
            // Other kinds map the KClass to a Java class and end in reflective instantiation.
            return create(KClassMapping.toJavaClass(modelClass), extras);
      }
   }
}

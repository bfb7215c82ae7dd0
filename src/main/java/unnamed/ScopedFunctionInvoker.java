/*
 * A four-argument callback that keeps a StateKeyFunction for its key in the composer's remembered
 * slot, binds it to the stored scope through ComposeHelpers.bindState and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedFunctionInvoker implements FourArgFunction {
   public final ScopeProvider2 scope;
   public final StateKey key;

   public ScopedFunctionInvoker(ScopeProvider2 scope, StateKey key) {
      this.scope = scope;
      this.key = key;
   }

   @Override
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      ContentScope contentScope = (ContentScope) scopeArg;
      BackStackEntry entry = (BackStackEntry) entryArg;
      UiComposer composer = (UiComposer) composerArg;
      ((Integer) changedArg).getClass();
      contentScope.getClass();
      entry.getClass();
      StateKey key = this.key;
      boolean keyChanged = composer.changed(key);
      Object remembered = composer.rememberedValue();
      // Recreate the remembered function when the key changed or nothing is stored yet.
      if (keyChanged || remembered == EmptySlot.VALUE) {
         remembered = new StateKeyFunction(key, 3);
         composer.updateRememberedValue(remembered);
      }

      Function0 scopedValue = (Function0) remembered;

      // Because the function is remembered, bindState gets the same instance on every call until
      // the key changes.
      ComposeHelpers.bindState(scope, scopedValue, composer, 0);
      return Unit.INSTANCE;
   }
}

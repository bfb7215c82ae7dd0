/*
 * Captures every argument of a FreeformContent.render call, so the call can be made again later
 * with whatever Composer is supplied.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes FreeformContent.render with the captured arguments
public final class FreeformContentLambda extends LambdaBase implements Function2 {
   public final boolean $enabled;
   public final ComposableLambdaImpl $icon;
   public final InteractionSpec $interactionSource;
   public final ModifierSpec $modifier;
   public final CoroutineContextLike $shapes;
   public final Function0 $text;
   public final Scope $value;
   public final boolean $checked;
   public final ColorSpec $colors;

   /**
    * Arguments arrive in render's order and are stored under the field names that render's
    * parameters use.
    */
   public FreeformContentLambda(boolean flag, Function0 function0, ComposableLambdaImpl composableLambdaImpl, CoroutineContextLike coroutineContextLike, boolean z, Scope scope, InteractionSpec interactionSpec, ModifierSpec modifierSpec, ColorSpec colorSpec, int changed) {
      super(2);
      $checked = flag;
      $text = function0;
      $icon = composableLambdaImpl;
      $shapes = coroutineContextLike;
      $enabled = z;
      $value = scope;
      $interactionSource = interactionSpec;
      $modifier = modifierSpec;
      $colors = colorSpec;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // The first argument must be a Composer. The second is unboxed as a Number, so a non-numeric
      // value fails with ClassCastException, but its value is otherwise ignored.
      Composer composer = (Composer) obj;
      ((Number) obj2).intValue();
      // The changed flags come from a fixed constant rather than from the caller's value, so every
      // call passes render the same flags.
      int changedFlags = ComposeFlags.updateChangedFlags(3457);
      FreeformContent.render($checked, $text, $icon, $shapes, $enabled, $value, $interactionSource, $modifier, $colors, composer, changedFlags);
      return Unit.INSTANCE;
   }
}

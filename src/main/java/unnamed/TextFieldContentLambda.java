/*
 * Captures every argument of a text field render call so that Compose can run it again later.
 * invoke takes the composer and calls TextFieldContent.render again with the stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
   public final CoroutineContextLike modifier;
   public final TextFieldState state;
   public final TextFieldStyle style;
   public final Function1 onValueChange;
   public final Function0 onClick;
   public final Function1 onFocusChanged;
   public final Function0 onLongPress;
   public final Function1 onTextLayout;
   public final Function0 onSubmit;
   public final boolean enabled;
   public final Function0 onDismiss;
   public final boolean readOnly;
   public final boolean singleLine;
   public final boolean visible;
   /**
    * Changed-flag mask from the original call, reused on each re-render.
    */
   public final int changeCount;
   /**
    * Passed unchanged as the last argument of render.
    */
   public final int flags;

   public TextFieldContentLambda(CoroutineContextLike modifier, TextFieldState state, TextFieldStyle style, Function1 onValueChange, Function0 onClick, Function1 onFocusChanged, Function0 onLongPress, Function1 onTextLayout, Function0 onSubmit, boolean enabled, Function0 onDismiss, boolean readOnly, boolean singleLine, boolean visible, int changeCount, int flags) {
      this.modifier = modifier;
      this.state = state;
      this.style = style;
      this.onValueChange = onValueChange;
      this.onClick = onClick;
      this.onFocusChanged = onFocusChanged;
      this.onLongPress = onLongPress;
      this.onTextLayout = onTextLayout;
      this.onSubmit = onSubmit;
      this.enabled = enabled;
      this.onDismiss = onDismiss;
      this.readOnly = readOnly;
      this.singleLine = singleLine;
      this.visible = visible;
      this.changeCount = changeCount;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      // The low bit of the stored changeCount is set before updateChangedFlags, and this result,
      // not the caller's changed value, is what render receives.
      int updatedChanged = ComposeFlags.updateChangedFlags(this.changeCount | 1);
      TextFieldContent.render(this.modifier, this.state, this.style, this.onValueChange, this.onClick, this.onFocusChanged, this.onLongPress, this.onTextLayout, this.onSubmit, this.enabled, this.onDismiss, this.readOnly, this.singleLine, this.visible, composer, updatedChanged, this.flags);
      // Returns Unit.INSTANCE, as a Kotlin Unit-returning function must.
      return Unit.INSTANCE;
   }
}

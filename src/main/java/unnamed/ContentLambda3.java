/*
 * Lambda of two arguments, a UiComposer and an int change mask, that holds every argument for
 * DraggableSheetKt.DraggableSheet and on each call either skips its group or draws the sheet with
 * the stored values. The sheet gets state.value as read at call time, not at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 extends LambdaBase implements Function2 {
   public final RetryTarget state;
   public final float minWidth;
   public final float minHeight;
   public final boolean enabled;
   public final SheetShape shape;
   public final long backgroundColor;
   public final long contentColor;
   public final float elevation;
   public final Function2 content;
   public final ComposableBlock interactionSource;

   public ContentLambda3(RetryTarget state,
      float minWidth,
      float minHeight,
      boolean enabled,
      SheetShape shape,
      long backgroundColor,
      long contentColor,
      float elevation,
      Function2 content,
      ComposableBlock interactionSource) {
      // 2 matches the number of arguments invoke takes.
      super(2);
      this.state = state;
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.enabled = enabled;
      this.shape = shape;
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.elevation = elevation;
      this.content = content;
      this.interactionSource = interactionSource;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UiComposer composer = (UiComposer)composerArg;
      int $changed = ((Number)changedArg).intValue();
      // Skips only when the low two bits of $changed equal 2 and the composer reports skipping.
      // For example, $changed 2 gives (2 & 3) ^ 2 = 0 and may skip, while 3 gives 1 and always
      // draws.
      if ((($changed & 3) ^ 2) == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The two trailing 0 arguments are passed as they are, whatever $changed holds.
         DraggableSheetKt.DraggableSheet(
            this.state.value,
            this.minWidth,
            this.minHeight,
            this.enabled,
            this.shape,
            this.backgroundColor,
            this.contentColor,
            this.elevation,
            this.content,
            this.interactionSource,
            composer,
            0,
            0
         );
      }

      return Unit.INSTANCE;
   }
}

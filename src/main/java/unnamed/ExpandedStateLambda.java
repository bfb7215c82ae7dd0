/*
 * Two-purpose lambda whose sheetSwipeEnabled field picks the body. Value 0 acts as a composable
 * wrapper that forwards to the stored ComposableLambdaImpl. Any other value builds bottom-sheet
 * anchors from a measured size and constraints, reads skipHiddenState and the sheet's current
 * value, and returns a Pair of the anchor map and the value the sheet should settle on.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandedStateLambda extends FunctionBase implements Function2 {
   public final int sheetSwipeEnabled;
   public final Object state;
   public final float sheetFullHeight;

   public ExpandedStateLambda(Object state, float sheetFullHeight, int sheetSwipeEnabled) {
      super(2);
      this.sheetSwipeEnabled = sheetSwipeEnabled;
      this.state = state;
      this.sheetFullHeight = sheetFullHeight;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      float sheetFullHeight = this.sheetFullHeight;
      Object state = this.state;
      switch (this.sheetSwipeEnabled) {
      case 0: {
         ComposeContext composer = (ComposeContext) first;
         // When the low two bits of the changed flags equal 2 and the composer may skip, nothing
         // changed, so the group is skipped instead of invoking the content again.
         if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            ((ComposableLambdaImpl) state).invoke(androidx.compose.foundation.layout.a.c(sheetFullHeight), composer, Integer.valueOf(0));
         }
         return Unit.INSTANCE;
      }
      default: {
         long size = ((PackedIntValue) first).packed;
         float maxHeight = MathUtils2.maxHeight(((MathUtils2) second).value);
         SheetStateHolder sheetState = (SheetStateHolder) state;
         // The low 32 bits of the packed size are the int handed to SheetAnchorBounds, which
         // supplies the full, peek and sheet heights read below.
         SheetAnchorBounds bounds = new SheetAnchorBounds(sheetState, maxHeight, sheetFullHeight, (int) (size & 0xffffffffL));
         Map anchors = new LinkedHashMap<>();
         SheetStateHolder boundsState = bounds.state;
         float fullHeight = bounds.fullHeight;
         float peekHeight = bounds.peekHeight;
         // Example: fullHeight 800, peekHeight 200 and sheetHeight 500 give PartiallyExpanded 600,
         // Expanded 300 and Hidden 800. With sheetHeight 1000, Expanded is clamped to 0; with
         // sheetHeight 200, it gets no anchor.
         Float partialOffset = fullHeight - peekHeight;
         SheetAnchorValue target = SheetAnchorValue.PartiallyExpanded;
         anchors.put(target, partialOffset);
         float sheetHeight = bounds.sheetHeight;
         SheetAnchorValue expanded = SheetAnchorValue.Expanded;
         if (sheetHeight != peekHeight) {
            anchors.put(expanded, Math.max(fullHeight - sheetHeight, 0.0F));
         }
         boolean skipHiddenState = boundsState.skipHiddenState;
         SheetAnchorValue hidden = SheetAnchorValue.Hidden;
         if (!skipHiddenState) {
            anchors.put(hidden, fullHeight);
         }
         AnchorMap anchorMap = new AnchorMap(anchors);
         SheetAnchorValue current = (SheetAnchorValue) ((ObservableState) sheetState.anchoredState.currentValue).getValue();
         // Keep the current value if it still has an anchor, otherwise fall back to the nearest available one.
         int ordinal = current.ordinal();
         // Preference depends on the ordinal of the current value. Ordinal 0 takes Hidden if
         // present, else keeps current. Ordinal 1 takes Expanded, then PartiallyExpanded, then
         // Hidden. Ordinal 2 takes PartiallyExpanded, then Expanded, then Hidden.
         // PartiallyExpanded is always in the map, so ordinal 2 always lands on it.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  WhenBranches.unmatched();
                  return null;
               }
               if (!anchors.containsKey(target)) {
                  if (!anchors.containsKey(expanded)) {
                     if (anchors.containsKey(hidden)) {
                        target = hidden;
                     } else {
                        target = current;
                     }
                  } else {
                     target = expanded;
                  }
               }
            } else if (!anchors.containsKey(expanded)) {
               if (!anchors.containsKey(target)) {
                  if (anchors.containsKey(hidden)) {
                     target = hidden;
                  } else {
                     target = current;
                  }
               }
            } else {
               target = expanded;
            }
         } else if (!anchors.containsKey(hidden)) {
            target = current;
         } else {
            target = hidden;
         }
         return new Pair(anchorMap, target);
      }
      }
   }
}

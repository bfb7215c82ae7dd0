package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyListScopeBuilder extends androidx.compose.foundation.lazy.layout.b {
   public final EventPayload2 items = new EventPayload2(12);

   public LazyListScopeBuilder(Function1 builder) {
      // The items field is initialised before this body runs, so the builder can add to it at
      // once.
      builder.invoke(this);
   }

   @Override
   public final EventPayload2 b() {
      return this.items;
   }
}

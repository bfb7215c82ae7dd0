/*
 * Interval content for a lazy layout. The constructor runs the given builder with the new
 * instance, so the builder can add to the interval list that getIntervals returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyListScopeBuilder extends androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent {
   public final androidx.compose.foundation.lazy.layout.MutableIntervalList items = new androidx.compose.foundation.lazy.layout.MutableIntervalList();

   public LazyListScopeBuilder(Function1 builder) {
      builder.invoke(this);
   }

   @Override
   public final androidx.compose.foundation.lazy.layout.MutableIntervalList getIntervals() {
      return this.items;
   }
}

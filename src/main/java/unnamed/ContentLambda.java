/*
 * Composable content lambda that calls ContentHelper.renderContent again with its captured content
 * and default mask when it is invoked with a Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
  public final CoroutineContextLike $content;
  public final int $$changed;
  public final int $$default;

  public ContentLambda(int i, int i2, CoroutineContextLike coroutineContextLike) {
    super(2);
    this.$content = coroutineContextLike;
    this.$$changed = i;
    this.$$default = i2;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // The int argument is ignored; the stored changed flags are OR-ed with 1 and passed through
    // updateChangedFlags before the call.
    ContentHelper.renderContent(ChangedFlagsHelper.updateChangedFlags(this.$$changed | 1), this.$$default, composer, this.$content);
    return Unit.INSTANCE;
  }
}

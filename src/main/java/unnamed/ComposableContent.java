/*
 * Composable lambda taking the inner content, the composer and the change flags, which draws a
 * decoration box from the settings captured at construction. It works out whether the inner
 * content changed. When nothing changed and the composer allows it, the group is skipped.
 * Otherwise every captured value, together with a remembered trailing lambda, goes to
 * AlignmentValue.decorationBox.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContent extends kotlin.jvm.internal.Lambda implements Function3 {
  public final String tag;
  public final boolean enabled;
  public final WavExtractorsFactory logger;
  public final Scheduler config;
  public final Function2 content;
  public final Function2 footer;
  public final Theme theme;
  public final Scope scope;

  public ComposableContent(
      String logTag,
      boolean enabled,
      WavExtractorsFactory logger,
      Scheduler config,
      Function2 content,
      Function2 footer,
      Theme theme,
      Scope scope) {
    super(3);
    this.tag = logTag;
    this.enabled = enabled;
    this.logger = logger;
    this.config = config;
    this.content = content;
    this.footer = footer;
    this.theme = theme;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2, Object arg3) {
    Function2 content = (Function2) arg1;
    Composer composer = (Composer) arg2;
    int changedFlags = ((Number) arg3).intValue();
    int flags;
    // When bits 1 and 2 (mask 6) are clear, the content's change state is unknown, so the composer
    // is asked: 4 is recorded for changed and 2 for unchanged.
    if ((changedFlags & 6) == 0) {
      flags = changedFlags | (composer.changed(content) ? 4 : 2);
    } else {
      flags = changedFlags;
    }

    // The group is skipped only when the flags masked with 19 equal 18 (bit 1 and bit 16 set, bit
    // 0 clear) and the composer reports it may skip. For example, unchanged content adds 2, which
    // with the caller's 16 bit gives 18.
    if ((flags & 19) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      AlignmentValue defaults = AlignmentValue.INSTANCE;
      String tag = this.tag;
      boolean enabled = this.enabled;
      WavExtractorsFactory logger = this.logger;
      Scheduler config = this.config;
      Function2 footer = this.footer;
      Theme theme = this.theme;
      Scope scope = this.scope;

      // The trailing lambda is remembered under a fixed key, so recomposition reuses it instead of
      // building a new one.
      ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(2108828640, true, new ContentLambda(enabled, config, theme, scope, 0), composer, 0);
      // Only the content's change bits are forwarded. Shifting left by 3 and masking with 112
      // moves bits 1 to 3 to bits 4 to 6, so 4 becomes 32.
      defaults.decorationBox(tag, content, enabled, logger, config, this.content, footer, theme, null, lambda, composer, flags << 3 & 112);
    }

    return Unit.INSTANCE;
  }

}

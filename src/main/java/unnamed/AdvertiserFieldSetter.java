/*
 * Consumer that writes its String argument into an Advertiser.Builder, as the id for kind 0 and as
 * the name for any other kind.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Advertiser;

public final class AdvertiserFieldSetter implements Consumer {
  public final int kind;
  public final Advertiser.Builder builder;

  public AdvertiserFieldSetter(final Advertiser.Builder builder, final int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override
  public final void accept(final Object arg) {
    final int kind = this.kind;
    final Advertiser.Builder builder = this.builder;
    // A non-String argument throws ClassCastException; null passes through to the builder setter.
    final String s = (String) arg;
    switch (kind) {
      case 0:
        {
          builder.setId(s);
          return;
        }
      default:
        {
          builder.setName(s);
          return;
        }
    }
  }
}

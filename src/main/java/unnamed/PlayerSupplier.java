/*
 * Supplier that builds an object from the stored renderers factory by one of five builder calls
 * chosen by type. Type 0 uses the preload manager builder, types 1 to 3 use ExoPlayer builder
 * calls, and any other value takes the default branch.
 */
package unnamed;

import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.RenderersFactory;
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager;

public final class PlayerSupplier implements Supplier2 {
  public final int type;
  public final RenderersFactory factory;

  public PlayerSupplier(RenderersFactory renderersFactory, int type) {
    this.type = type;
    this.factory = renderersFactory;
  }

  @Override
  public final Object get() {
    switch (this.type) {
      case 0:
        return DefaultPreloadManager.Builder.d(this.factory);
      case 1:
        return ExoPlayer.Builder.q(this.factory);
      case 2:
        return ExoPlayer.Builder.l(this.factory);
      case 3:
        return ExoPlayer.Builder.g(this.factory);
      default:
        return ExoPlayer.Builder.a(this.factory);
    }
  }
}

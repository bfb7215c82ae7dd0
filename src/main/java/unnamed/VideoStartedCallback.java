/*
 * Consumer that tells a video player listener the video has started. It passes the duration and
 * volume captured at construction, together with an action built around the player.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;

public final class VideoStartedCallback implements Consumer {
  public final com.smaato.sdk.video.vast.vastplayer.a player;
  public final float duration;
  public final float volume;

  public VideoStartedCallback(com.smaato.sdk.video.vast.vastplayer.a vastPlayer, float duration,
      float volume) {
    this.player = vastPlayer;
    this.duration = duration;
    this.volume = volume;
  }

  @Override
  public final void accept(Object value) {
    VideoAdViewFactory.VideoPlayerListener listener = (VideoAdViewFactory.VideoPlayerListener) value;
    com.smaato.sdk.video.vast.vastplayer.a player = this.player;
    // A new action around the player is built on each accept and handed to the listener with the
    // two values.
    RunnableAction action = new RunnableAction(player, 28);
    listener.onVideoStarted(this.duration, this.volume, action);
  }

}

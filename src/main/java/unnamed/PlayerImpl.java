package unnamed;

import androidx.media3.common.Timeline;

/**
 * The player state that audio focus and analytics read: whether playback should run when ready,
 * why it changed, and the timeline being played.
 */
public class PlayerImpl {
    public boolean playWhenReady;
    // The audio focus command last applied (-1 do not play, 0 wait for focus, 1 play).
    public int playerCommand = 1;
    public int playWhenReadyChangeReason;
    public Timeline timeline = Timeline.EMPTY;

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand, int reason) {
        this.playWhenReady = playWhenReady;
        this.playerCommand = playerCommand;
        this.playWhenReadyChangeReason = reason;
    }

    public Timeline getTimeline() {
        return timeline;
    }
}

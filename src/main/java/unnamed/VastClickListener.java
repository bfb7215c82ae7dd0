package unnamed;

import android.view.View;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

/**
 * Click listener bound to one VideoPlayerView. Action 0 passes playerView.g with a ClickAction of
 * 4 to Objects.onNotNull, and any other action passes it with a ClickAction of 5.
 */
public final class VastClickListener implements View.OnClickListener {
    public final int action;

    public final VideoPlayerView playerView;

    public VastClickListener(VideoPlayerView playerView, int action) {
        this.action = action;
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VideoPlayerView playerView = this.playerView;
        switch (i) {
            case 0:
                Objects.onNotNull(playerView.g, new ClickAction(4));
                return;
            default:
                Objects.onNotNull(playerView.g, new ClickAction(5));
                return;
        }
    }
}

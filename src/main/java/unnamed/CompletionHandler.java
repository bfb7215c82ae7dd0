package unnamed;

import android.media.MediaPlayer;

import com.obvania.buttonmaster.service.ServiceBackground;

/**
 * End of a lock or unlock sound (ButtonMenuManager's sound player, kind 0): the service that
 * asked for the sound is told, so it stops the effect and goes on with the lock.
 */
public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    private final ButtonMenuManager player;
    private final int kind;

    public CompletionHandler(ButtonMenuManager player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Object callback = player.menuKey;
        if (callback instanceof ServiceBackground) {
            ((ServiceBackground) callback).scheduleSoundEffectStop();
        }
    }
}

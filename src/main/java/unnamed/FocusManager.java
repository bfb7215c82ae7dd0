package unnamed;

import android.media.AudioManager;

/**
 * Audio focus for the player: the focus state (0 none, 1 held, 2 lost for a while, 3 lost for a
 * while but may play quietly), the player it tells, and giving focus up.
 */
public final class FocusManager {
    public final AudioManager audioManager;
    public final PlayerListener listener;
    public int state;
    public AudioManager.OnAudioFocusChangeListener focusListener;

    public FocusManager(AudioManager audioManager, PlayerListener listener) {
        this.audioManager = audioManager;
        this.listener = listener;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Gives focus up, if held or lost for a while, and forgets it. */
    public void abandon() {
        if (state != 0 && focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
        setState(0);
    }
}

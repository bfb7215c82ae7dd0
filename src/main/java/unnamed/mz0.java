package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * The volume change of a volume action, run once the volume panel is up: kind 0 raises, 1 lowers
 * and 4 mutes or unmutes the volume the system suggests (the one in use); 3 raises, 5 lowers and 2
 * mutes or unmutes the media volume. The panel shows the change, with its sound.
 */
public final class mz0 implements Runnable {
    public final AudioManager audioManager;
    public final Context context;
    public final int kind;

    public mz0(AudioManager audioManager, Context context, int kind) {
        this.audioManager = audioManager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        int flags = AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND;
        try {
            switch (kind) {
                case 0:
                    audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_RAISE, AudioManager.USE_DEFAULT_STREAM_TYPE, flags);
                    break;
                case 1:
                    audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_LOWER, AudioManager.USE_DEFAULT_STREAM_TYPE, flags);
                    break;
                case 2:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_TOGGLE_MUTE, flags);
                    break;
                case 3:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, flags);
                    break;
                case 4:
                    audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_TOGGLE_MUTE, AudioManager.USE_DEFAULT_STREAM_TYPE, flags);
                    break;
                default:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, flags);
                    break;
            }
        } catch (SecurityException e) {
            // Do Not Disturb access is needed to unmute in some modes.
            Logger3.log("ButtonItem", e.getMessage());
        }
    }
}

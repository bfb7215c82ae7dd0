package unnamed;

import android.content.Intent;

/**
 * The sound source chooser of the lock / unlock sound dialog: item 0 opens the system's
 * ringtone picker, item 1 a document chooser for an audio file (result code 2000).
 */
public final class SoundSourceChoiceListener {
    private final SoundSettingsDialogFragment fragment;

    public SoundSourceChoiceListener(SoundSettingsDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(int which) {
        if (which == 0) {
            fragment.launchDefaultSoundEffectChooser();
        } else if (which == 1) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("audio/*");
            fragment.startActivityForResult(Intent.createChooser(intent, null), 2000);
        }
    }
}

package unnamed;

import android.content.Context;

/** Settings of the slow-jogging metronome screens, in their own file. */
public final class SlowJoggingSettingsRepository {
    public final PrefsStore store;

    public SlowJoggingSettingsRepository(Context context) {
        this.store = new PrefsStore(context, "SlowJoggingSettings");
    }
}

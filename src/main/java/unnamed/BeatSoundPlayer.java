/*
 * Builds a SoundPool for media-usage sonification audio with at most two simultaneous streams,
 * loads five sounds into it, and maps beat, countdown and signal keys to the sound ids that
 * SoundPool.load returns.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.Map;

import kotlin.Pair;

public final class BeatSoundPlayer {
    public final SoundPool soundPool;
    public final Map soundIds;

    public BeatSoundPlayer(Context context) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(1).setContentType(4).build();
        SoundPool sp = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(audioAttributes).build();
        sp.getClass();
        // The field has to be assigned before the next line, because every load call there goes
        // through this.soundPool.
        this.soundPool = sp;
        // BeatA and BeatB load the same raw resource separately, so each key gets its own sound
        // id. SoundPool loads asynchronously, so an id can exist before its sound is ready to
        // play.
        this.soundIds = MapUtilsKt.mapOf(new Pair(BeatA.b, Integer.valueOf(soundPool.load(context, RawRes.beat, 1))), new Pair(BeatB.b, Integer.valueOf(soundPool.load(context, RawRes.beat, 1))), new Pair(TickEnd.b, Integer.valueOf(soundPool.load(context, RawRes.countdown_end, 1))), new Pair(TickStart.b, Integer.valueOf(soundPool.load(context, RawRes.countdown_start, 1))), new Pair(EventSignal.b, Integer.valueOf(soundPool.load(context, RawRes.success, 1))));
    }
}

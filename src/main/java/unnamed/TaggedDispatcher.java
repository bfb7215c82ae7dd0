package unnamed;

import android.animation.Animator;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

// Shared callback object; kind selects which action runs with target and payload.
// Cut, as no code creates them and what they need exists in no file or no served public API:
// CameraX's effect camera selection, media3's private track-info and analytics collector roles,
// ExoPlayer 2's private track selector lambdas and collector flags, and BidMachine's media3 copy
// (extractors factory, collector events).
public final class TaggedDispatcher implements Continuation, ListenerSet.Event, CancelListener {
    /**
     * Only invoke(Object) reads kind. Every method assumes target and payload have its own types,
     * and a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaggedDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each kind forwards one of ExoPlayer 2's analytics collector events to the listener, with the
     * event time in target and the changed value in payload. A kind not listed does nothing.
     */
    @Override
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (this.kind) {
            case 2:
                listener.onAudioAttributesChanged(eventTime, (AudioAttributes) this.payload);
                return;
            case 5:
                listener.onPlaybackParametersChanged(eventTime, (PlaybackParameters) this.payload);
                return;
            case 11:
                listener.onAvailableCommandsChanged(eventTime, (Player.Commands) this.payload);
                return;
            case 14:
                listener.onTrackSelectionParametersChanged(eventTime, (TrackSelectionParameters) this.payload);
                return;
            case 15:
                listener.onCues(eventTime, (List) this.payload);
                return;
            case 20:
                listener.onDeviceInfoChanged(eventTime, (DeviceInfo) this.payload);
                return;
            case 21:
                listener.onMetadata(eventTime, (Metadata) this.payload);
                return;
            case 22:
                listener.onVideoSizeChanged(eventTime, (VideoSize) this.payload);
                return;
            default:
                // Cut: the other kinds forwarded BidMachine's media3 copy (not served) or media3's
                // private metrics fields; no code creates them.
                return;
        }
    }

    /**
     * end() jumps the animator to its final values instead of leaving it mid-way. The log line is
     * written only when the fragment manager's logging check passes.
     */
    @Override
    public void onCancel() {
        Animator animator = (Animator) this.target;
        Object operation = this.payload;
        animator.end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * The result of opening the remote config realtime connection; always an already completed
     * task.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        // Cut: the remote config realtime connection result (ConfigHolder2, ConfigBackoff exist in no
        // file); created only by RunnableTask's realtime fetch, which no code creates.
        return Tasks.forResult(null);
    }
}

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
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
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
     * Handles the result of opening the realtime connection and always returns an already
     * completed task. The connection and autoFetch fields are cleared only after the finally block
     * has run.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        ConfigHolder2 client = (ConfigHolder2) this.target;
        Task connectionTask = (Task) this.payload;
        Clock clock = client.clock;
        InputStream inputStream = null;
        InputStream errorStream = null;
        Integer responseCode = null;
        try {
            // Turns a failed connection task into an IOException, so it takes the same catch path
            // as stream errors.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            client.connection = (HttpURLConnection) connectionTask.getResult();
            inputStream = client.connection.getInputStream();
            errorStream = client.connection.getErrorStream();
            responseCode = client.connection.getResponseCode();
            // Only a 200 resets the retry budget to 8, clears the backoff and starts listening.
            if (responseCode == 200) {
                // The retry counter is changed under the client's lock.
                synchronized (client) {
                    client.remainingRetries = 8;
                }
                client.metadataClient.setBackoffMetadata(0, ConfigBackoff.NO_BACKOFF);
                client.autoFetch = client.startAutoFetch(client.connection);
                client.autoFetch.listen();
            }
        } catch (IOException e) {
            // In the background, errors go to the background handler. In the foreground they are
            // only logged, and the finally block decides whether to retry.
            if (client.inBackground) {
                client.handleBackgroundError();
            } else {
                Log.d("FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...", e);
            }
        } finally {
            client.closeStreams(inputStream, errorStream);
            client.setConnectionRunning(false);
            // Counts as a failure only in the foreground, with either no response code or a
            // retryable status. Only then is the failure time recorded.
            boolean connectionFailed = !client.inBackground && (responseCode == null || ConfigHolder2.isRetryableStatus(responseCode));
            if (connectionFailed) {
                client.recordFailure(new Date(clock.currentTimeMillis()));
            }
            // A non-retryable, non-200 status is reported as a server exception and not retried.
            // For 403 the server's own error text replaces the generic message. All other
            // outcomes, including success, reach scheduleRetry.
            if (!connectionFailed && responseCode.intValue() != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode);
                if (responseCode.intValue() == 403) {
                    message = ConfigHolder2.readErrorMessage(client.connection.getErrorStream());
                }
                client.propagateError(new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0));
            } else {
                client.scheduleRetry();
            }
        }
        client.connection = null;
        client.autoFetch = null;
        return Tasks.forResult(null);
    }
}

package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/**
 * One adapter for many callback interfaces. Each method casts target to the type it needs, so a
 * target of the wrong type throws ClassCastException. kind tells the creators' roles apart (17: the
 * screen recorder's timer). Cut, as no code creates them and what they need is not served or exists
 * in no file: the myTarget, Mintegral, Smaato, AppLovin and BidMachine (media3 copy, protobuf)
 * callbacks; ExoPlayer 2's private track selection, downloader and collector lambdas; fragment's
 * internal operation; Compose's snapshot observers; the Firebase components, Crashlytics rollouts
 * and event-store roles (Provider2, RolloutsState, EventStoreHelper, TransportImpl, FutureProducer,
 * ResultMapper).
 */
public final class DelegatingCallbacks
    implements RecordingTimer.Listener,
        ProgressiveMediaExtractor.Factory,
        CancelListener2 {

    public final int kind;
    public final Object target;

    public DelegatingCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 17, the screen recorder's timer: each second the service shows the new elapsed time in
     * its notification and tells the floating buttons, on the main thread.
     */
    @Override
    public void onTick(String elapsed) {
        ServiceRecordScreen service = (ServiceRecordScreen) this.target;
        service.mainHandler.post(() -> {
            service.elapsedText = elapsed;
            service.updateNotification(false, ServiceRecordScreen.isCapturing);
            ContextRegistry.sendScreenRecordDuration(elapsed);
        });
    }

    public void perform() {
        // Copies the builder text to the clipboard with an empty label; the AppContextHolder context
        // must already be set.
        StringBuilder text = (StringBuilder) this.target;
        ((ClipboardManager) AppContextHolder.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", text.toString()));
    }

    public void onConfirm() {
        AppCompatActivity activity = (AppCompatActivity) this.target;
        // The premium screen in its coffee mode, with no source or feature named.
        DialogUtil.openPremium(activity, "", "", true);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter((ExtractorsFactory) target);
    }
}

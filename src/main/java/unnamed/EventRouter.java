package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

import java.util.concurrent.ScheduledFuture;

// 同一个类承担多种回调，kind 决定 target 的类型和各回调的行为
// Cut, as no code creates them and what they need is not served or exists in no file: the
// zMaticoo, Smaato, myTarget, Mintegral, AppLovin, Appodeal, Sentry-service, StartApp, Unity and
// BidMachine callbacks, ExoPlayer 2's private display helper, CameraX's ZSL image reader and the
// Firebase messaging task completions (ResourceHandle, IntentHelper, PendingResult).
public final class EventRouter implements OnCompleteListener, OnFailureListener {

    public final int kind;
    public final Object target;

    public EventRouter(LatencyStats processor, GraphicOverlay overlay) {
        this.kind = 7;
        this.target = overlay;
    }

    public EventRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object execute() {
        // Cut: kind 12, the event store's scheduling pass (Pool, EventStoreHelper, EventSource3,
        // TaskScheduler exist in no file); created only by a library piece outside the build.
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            // Kinds 6, 8 and 10 are cut (see the class comment).
            default:
                ((ScheduledFuture) this.target).cancel(false);

                break;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        GraphicOverlay graphicOverlay = (GraphicOverlay) this.target;
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.clear();
        }
        graphicOverlay.postInvalidate();
        graphicOverlay.postInvalidate();

        String str = "Failed to process. Error: " + e.getLocalizedMessage();
        try {
            Toast.makeText(graphicOverlay.getContext(), str + "\nCause: " + e.getCause(), Toast.LENGTH_SHORT).show();
        } catch (Exception unused) {
        }
        Log.d("", str);
        e.printStackTrace();
        Logger3.log("", "Barcode detection failed " + e);

    }

}

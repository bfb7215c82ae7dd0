package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

/**
 * One ad slot on a screen: its request (format, container, labels, colours), its state and its
 * ad views. Every step of its life is an AdSlotTask run on the main thread; a load that is not
 * answered in time is retried through timeoutRunnable.
 */
public final class AdSlotController {
    public final AdFormat2 format;
    public final WeakReference<Activity> activityRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable;
    public ViewGroup container;
    public AdSlotListener listener;
    public AdSlotState state = AdSlotState.IDLE;
    public boolean destroyed;
    public int retryCount;
    public View banner;
    public View mrec;
    public View nativeView;
    public String adLabel;
    public String ctaDefault;
    public ButtonSource buttonSource = ButtonSource.CARD;
    public int bannerHeight;
    public int backgroundColor = Color.WHITE;
    public int textColor = Color.BLACK;
    public int strokeColor = Color.LTGRAY;
    public int ctaColor = 0xFF1A73E8;
    public int ctaTextColor = Color.WHITE;

    public AdSlotController(ConfigSource request) {
        this.format = request.format;
        this.activityRef = new WeakReference<>((Activity) request.owner);
        this.container = request.parentView;
        this.listener = request.listener;
        this.adLabel = request.adLabel == null ? "" : request.adLabel;
        this.ctaDefault = request.actionLabel == null ? "" : request.actionLabel;
        AdSlotController self = this;
        this.timeoutRunnable = () -> self.enqueue(new AdSlotTask(self, "timeout"));
    }

    /** Runs the task now when on the main thread, else posts it there. */
    public void execute(Function0<?> task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke();
        } else {
            enqueue(task);
        }
    }

    /** Runs the task after the work already queued on the main thread. */
    public void enqueue(Function0<?> task) {
        handler.post(task::invoke);
    }

    /**
     * The requested ad is in place: the slot is shown, its retries and timeout end, and the
     * listener hears that it is ready.
     */
    public void requestLoad() {
        if (state == AdSlotState.DESTROYED) {
            return;
        }
        state = AdSlotState.SHOWN;
        retryCount = 0;
        handler.removeCallbacks(timeoutRunnable);
        if (listener != null) {
            listener.onReady();
        }
    }

    /** Puts the ad view alone in the container at the given height. */
    public void placeSlot(int height, View view) {
        ViewGroup parent = container;
        if (parent == null) {
            return;
        }
        detach(view);
        parent.removeAllViews();
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** Removes the view from its parent, if it has one. */
    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

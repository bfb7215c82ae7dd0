package unnamed;

import android.net.TrafficStats;
import android.os.SystemClock;
import android.view.View;

import kotlin.Pair;

/**
 * One sample of the network speed meter (kind 0): the bytes received and sent since the last
 * sample give the download and upload speed in KB/s, the texts are laid out again and the next
 * sample is posted after the meter's interval while it is enabled, shown and the screen is on.
 */
public final class SpeedUpdateTask implements Runnable {
    public final SpeedMeterView view;
    public final int kind;

    public SpeedUpdateTask(SpeedMeterView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        long now = SystemClock.elapsedRealtime();
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        long elapsed = now - view.lastSampleTime;
        // The first sample only sets the starting totals.
        if (view.lastSampleTime > 0 && elapsed > 0 && rx >= 0 && tx >= 0) {
            float seconds = elapsed / 1000f;
            float download = Math.max(0L, rx - view.lastDownloadBytes) / 1024f / seconds;
            float upload = Math.max(0L, tx - view.lastUploadBytes) / 1024f / seconds;
            Pair down = SpeedMeterView.formatSpeed(download, true);
            Pair up = SpeedMeterView.formatSpeed(upload, false);
            view.downloadPrefix = down.getFirst() + " ";
            view.downloadUnit = (String) down.getSecond();
            view.uploadPrefix = up.getFirst() + " ";
            view.uploadUnit = (String) up.getSecond();
            view.isLayoutDirty = true;
            view.invalidate();
        }
        view.lastSampleTime = now;
        view.lastDownloadBytes = rx;
        view.lastUploadBytes = tx;
        view.handler.removeCallbacks(this);
        if (view.isEnabled && view.screenOn && view.getVisibility() == View.VISIBLE && view.isAttachedToWindow()) {
            view.handler.postDelayed(this, view.updateInterval);
        }
    }
}

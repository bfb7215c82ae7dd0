package unnamed;

import android.app.ActivityManager;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

import kotlin.Pair;

/**
 * Runs one of many unrelated jobs, chosen by taskType. target must be the type that job casts it
 * to, or the cast fails. Jobs that remove or repost this instance rely on it being the same object
 * each time.
 */
public final class RunnableTask implements Runnable {
    public final Object target;
    public final int taskType;

    public RunnableTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
          // Cut (no code creates these kinds; what they need exists in no file or no served public
          // API), so they run the default like unknown kinds: 1, 20, 24-26, 28 gRPC's subchannel
          // and channel internals (SubchannelRef, PostFormRunnable, wg5, vg5); 0, 3 okhttp's
          // connection pool and async sink copies (kc6, oa0); 2 Compose's AndroidComposeView hover
          // replay (private fields); 4 core's AutoScrollHelper internals; 5 BottomSheetBehavior's
          // private settling state; 6 the remote config realtime fetch (FetchScheduler,
          // TokenSource); 7, 8, 10, 18, 19, 21 DeferredAction, RefreshAction, AnimatedStateDrawable,
          // DeferredUpdater, ChoreographerWrapper, CallbackHolder; 11 appcompat's internal
          // drop-down list (ds2); 12 RecyclerView's package-private fast scroller; 13 biometric's
          // fingerprint dialog internals; 14 Firebase In-App Messaging's display (FiamViewManager,
          // MessageBinding); 15 a minified fragment internal (f.d()); 22 LiveData's private post
          // runnable (Parent).
          case 9: {
            DialogFragment dialogFragment = (DialogFragment) this.target;

            dialogFragment.onDismiss(dialogFragment.getDialog());
          }
          break;

          case 16: {
              FragmentAdvancedSettings fragmentAdvancedSettings = (FragmentAdvancedSettings) this.target;

              fragmentAdvancedSettings.prepareExit(false);

              // Ends the process, so nothing after prepareExit runs.
              System.exit(0);
          }
          break;

          case 17: {
              FragmentManager fragmentManager = (FragmentManager) this.target;

              fragmentManager.executePendingTransactions();
          }
          break;

          case 23: {
              LoaderReleaseListener listener = (LoaderReleaseListener) this.target;
              listener.onLoaderReleased();
          }
          break;

          // Cut: kind 27 (gRPC's channel exit from idle: ChannelTask exists in no file); created only by the
          // library piece DelayedChannel, outside the build, so it runs the default like unknown kinds.

          default: {
              // Polls free memory and reposts itself after each update interval.
              MemoryGaugeView memoryGaugeView = (MemoryGaugeView) this.target;

              Handler handler = memoryGaugeView.handler;

              ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

              memoryGaugeView.activityManager.getMemoryInfo(
                  memoryInfo
              );

              long previousAvailMem = 0L;

              ActivityManager.MemoryInfo prevMemoryInfo = memoryGaugeView.memoryInfo;
              if (prevMemoryInfo != null) {
                  previousAvailMem = prevMemoryInfo.availMem;
              }

              long uiUpdateInterval = memoryGaugeView.getUpdateInterval();
              long memoryInfoAvailMem = (long) memoryInfo.availMem;

              // Short intervals need an exact match; longer ones allow 5 MB of drift.
              boolean unchanged;
              if (uiUpdateInterval <= 1000L) {
                  unchanged = memoryInfoAvailMem == previousAvailMem;
              } else {
                  // 5242880 bytes is 5 x 1024 x 1024.
                  unchanged = Math.abs(memoryInfoAvailMem - previousAvailMem) <= 5242880L;
              }

              if (unchanged) {
                  // Unchanged readings still refresh the text every sixth poll; with a 1000 ms
                  // interval that is every 6 seconds.
                  memoryGaugeView.level = (memoryGaugeView.level + 1);
                  int mgvFlags = memoryGaugeView.level;

                  if (mgvFlags >= 6) {
                      Pair pair = MemoryGaugeView.formatBytes(memoryInfo.availMem);

                      String availableValue = (String) pair.getFirst();
                      String availableUnit = (String) pair.getSecond();

                      memoryGaugeView.valueText = availableValue;
                      memoryGaugeView.unitText = availableUnit;
                      memoryGaugeView.layoutDirty = true;
                      memoryGaugeView.level = 0;
                  }

                  memoryGaugeView.memoryInfo = memoryInfo;
              } else {
                  Pair pair = MemoryGaugeView.formatBytes(memoryInfo.availMem);

                  String availableValue = (String) pair.getFirst();
                  String availableUnit = (String) pair.getSecond();

                  memoryGaugeView.valueText = availableValue;
                  memoryGaugeView.unitText = availableUnit;
                  memoryGaugeView.layoutDirty = true;
                  memoryGaugeView.level = 0;

                  memoryGaugeView.memoryInfo = memoryInfo;
              }

              if (memoryGaugeView.layoutDirty || memoryGaugeView.getWidth() > 0) {
                  memoryGaugeView.invalidate();
              }

              // Removing before posting keeps a single update pending.
              handler.removeCallbacks((Runnable) this);

              long updateInterval = memoryGaugeView.getUpdateInterval();
              handler.postDelayed((Runnable) this, updateInterval);
          }
          break;

        }
    }

}

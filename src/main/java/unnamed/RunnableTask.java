package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.Date;
import java.util.Set;
import java.util.WeakHashMap;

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

    /**
     * Takes the pending value and resets it to NOT_SET under the lock, then calls setValue outside
     * it. Each pending value is delivered once, and setValue never runs while the lock is held.
     */
    private final void releaseAndNotify() {
        Object value;

        synchronized (((Parent) this.target).lock) {
            value = ((Parent) this.target).pendingValue;
            ((Parent) this.target).pendingValue = Parent.NOT_SET;
        }

        ((Parent) this.target).setValue(value);
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                kc6 streamAllocation = (kc6) this.target;

                try {
                    TimeoutPool.enter();

                    PooledConnection connection = streamAllocation.a;

                    // A closed connection is left alone; any failure while advancing goes to f
                    // rather than out of run.
                    if (!connection.isClosed()) {
                        connection.stepCount += 2;
                        connection.advance();
                    }
                } catch (Throwable throwable) {
                    streamAllocation.f(throwable);
                }
            }
            break;

            case 1: {
                SubchannelRef subchannelRef = (SubchannelRef) this.target;

                // Blocks on the reference queue and cleans up each enqueued reference. The loop
                // never exits, so this thread is spent on it for good and control never reaches
                // the next case. An interrupt is flagged again and waiting resumes.
                while (true) {
                    try {
                        ReferenceQueue referenceQueue = (ReferenceQueue) subchannelRef.referenceQueue;

                        subchannelRef.cleanUp((TrackedReference) referenceQueue.remove());
                    } catch (InterruptedException interruptedException) {
                        Thread currentThread = Thread.currentThread();
                        currentThread.interrupt();
                    }
                }
            }

            case 2: {
                AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                // Drops other postings of this runnable so only one replay is pending.
                androidComposeView.removeCallbacks((Runnable) this);

                MotionEvent motionEvent = androidComposeView.s0;
                if (motionEvent != null) {

                    boolean isMouse = false;
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE.
                    if (motionEvent.getToolType(0) == 3) {
                        isMouse = true;
                    }

                    int actionMasked = motionEvent.getActionMasked();

                    if (!isMouse) {

                        if (actionMasked == 1) {
                            return;
                        }

                        // Hover enter (9) and hover move (7) are replayed as hover move; anything
                        // else is replayed as ACTION_MOVE (2). Nothing is replayed after ACTION_UP
                        // (1).
                        int eventType = 7;
                        if (actionMasked != 7 && actionMasked != 9) {
                            eventType = 2;
                        }

                        androidComposeView.H(motionEvent, eventType, androidComposeView.t0, false);
                    } else {

                        // A mouse also stops on a hover exit.
                        boolean isExitOrUp = false;
                        if (actionMasked == 10 || actionMasked == 1) {
                            isExitOrUp = true;
                        }

                        if (isExitOrUp) {
                            return;
                        }

                        int eventType = 7;
                        if (actionMasked != 7 && actionMasked != 9) {
                            eventType = 2;
                        }

                        androidComposeView.H(motionEvent, eventType, androidComposeView.t0, false);
                    }
                }
            }
            break;

            case 3: {
                oa0 asyncSink = (oa0) this.target;

                // Flush, close the sink, close the socket. Each step has its own try, so one
                // failure still lets the later steps run, and every IOException goes to the
                // failure handler.
                try {
                    // The sink's methods throw IOException without declaring it.
                    if (false) {
                        throw (IOException) null;
                    }

                    BufferSink sink = asyncSink.j;

                    if (sink != null) {
                        Buffer2 buffer = asyncSink.c;
                        long size = buffer.size;

                        if (size > 0L) {
                            sink.write(
                                buffer,
                                size
                            );
                        }
                    }
                } catch (IOException exception) {
                    FailureHandler onWriteFailure = asyncSink.e;
                    onWriteFailure.onFailure(exception);
                }

                try {
                    if (false) {
                        throw (IOException) null;
                    }

                    BufferSink sink = asyncSink.j;

                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException exception) {
                    FailureHandler onWriteFailure = asyncSink.e;
                    onWriteFailure.onFailure(exception);
                }

                try {
                  Socket sock = asyncSink.k;

                  if (sock != null) {
                     sock.close();
                  }
                } catch (IOException exception) {
                    FailureHandler onWriteFailure = asyncSink.e;
                    onWriteFailure.onFailure(exception);
                }
            }
            break;

            case 4: {
                AutoScroller autoScroller = (AutoScroller) this.target;

                ds2 listTarget = autoScroller.target;
                ScrollRamp scroller = autoScroller.scroller;

                if (autoScroller.animating) {

                    // A reset restarts the ramp from now and clears any stop time.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        scroller.stopTime = -1L;
                        scroller.stopValue = 0.5f;

                        long currTime = AnimationUtils.currentAnimationTimeMillis();

                        scroller.startTime = currTime;
                        scroller.lastTime = currTime;

                    }

                    // Stops once the ramp-down period has passed after a stop, or when
                    // shouldAnimate returns false.
                    if ((scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > (scroller.stopTime + ((long) scroller.rampDownDuration)))
                            || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        break;
                    }

                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;

                        long uptimeMillis = SystemClock.uptimeMillis();

                        // Action 3 is ACTION_CANCEL. It is sent to the list once for each
                        // needsCancel request.
                        MotionEvent motionEventObtain = MotionEvent.obtain(
                            uptimeMillis,
                            uptimeMillis,
                            3,
                            0.0f,
                            0.0f,
                            0
                        );

                        listTarget.onTouchEvent(
                            motionEventObtain
                        );

                        motionEventObtain.recycle();
                    }

                    // A lastTime of zero means the ramp was never started, which throws below.
                    if (scroller.lastTime != 0L) {
                        long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float interpolation = scroller.valueAt(currentTimeMillis);

                        long elapsed = currentTimeMillis - scroller.lastTime;
                        scroller.lastTime = currentTimeMillis;

                        // 4v - 4v^2 peaks at 1 when v is 0.5. Example: v of 0.5, 16 ms elapsed and
                        // velocity 2 scroll 32 pixels.
                        float distance = elapsed * ((interpolation * 4.0f) + ((-4.0f * interpolation) * interpolation));

                        int deltaY = (int) (distance * scroller.velocity);

                        autoScroller.listView.scrollListBy((int) deltaY);

                        WeakHashMap weakHashMap = sk9.a;

                        // Reposts itself each frame until a stop condition above ends the run.
                        listTarget.postOnAnimation((Runnable) this);

                        break;
                    }

                    StringBuilder sb = new StringBuilder();
                    sb.append("Cannot compute scroll delta before calling start()");

                    WavExtractorsFactory.throwRuntimeError(
                        sb.toString()
                    );

                    break;
                }
            }
            break;

            case 5: {
                StateSettler settler = (StateSettler) this.target;

                settler.pending = false;

                BottomSheetBehavior behavior = (BottomSheetBehavior) settler.behavior;

                DragHelper dragHelper = behavior.M;

                // While the drag helper is still settling, the check is rescheduled. Otherwise the
                // target state is applied only when L is 2.
                if (dragHelper != null && dragHelper.isSettling()) {
                    settler.reschedule(settler.targetState);
                } else {
                    if (behavior.L != 2) {
                        return;
                    }

                    int targetState = settler.targetState;
                    behavior.K(targetState);

                }
            }
            break;

            case 6: {
                FetchScheduler fetcher = (FetchScheduler) this.target;
                boolean success;
                // Checking and marking the fetch in progress under the fetcher's lock keeps two
                // runs from both starting a fetch.
                synchronized (fetcher) {
                    success = fetcher.canStartFetch();

                    if (success) {
                        boolean shouldFetch = true;

                        fetcher.setFetchInProgress(shouldFetch);
                    }
                }

                if (success) {
                    BackoffInfo backoffInfo = fetcher.metadataStore.getBackoffInfo();

                    // During backoff only a retry is scheduled.
                    if (new Date(fetcher.clock.currentTimeMillis()).before(backoffInfo.backoffEndTime)) {
                        fetcher.scheduleRetry();
                    } else {
                        TokenSource tokenSource = (TokenSource) fetcher.tokenSource;
                        Task idTask = tokenSource.fetchId();

                        Task tokenTask = tokenSource.fetchToken();

                        // Waits for both tasks whether they succeed or fail, then continues on the
                        // fetcher's executor.
                        Task continueWithTask = Tasks.whenAllComplete(
                            new Task[]{
                                idTask,
                                tokenTask
                            }
                        ).continueWithTask(
                            fetcher.executor,
                            new ActionDispatcher(
                                fetcher,
                                idTask,
                                tokenTask,
                                6
                            )
                        );

                        Tasks.whenAllComplete(continueWithTask).continueWith(
                            fetcher.executor,
                            new  TaggedDispatcher(
                                0,
                                fetcher,
                                continueWithTask
                            )
                        );
                    }
                }
            }
            break;

            case 7:
                ((DeferredAction) this.target).owner.complete();
            break;

          case 8:
            ((RefreshAction) this.target).owner.refresh();
          break;

          case 9: {
            androidx.fragment.app.g dialogFragment = (androidx.fragment.app.g) this.target;

            dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
          }
          break;

          case 10: {
            AnimatedStateDrawable drawable = (AnimatedStateDrawable) this.target;

            drawable.refresh(true);

            drawable.invalidateSelf();
          }
          break;

          case 11: {
            ds2 listView = (ds2) this.target;

            listView.m = null;

            listView.drawableStateChanged();
          }
          break;

          case 12: {
            ScrollbarFader fader = (ScrollbarFader) this.target;
            ValueAnimator animator = fader.fadeAnimator;

            // Only state 1 (after cancelling the running animation) or state 2 leads to the fade;
            // other states return unchanged.
            int state = fader.animationState;
            if (state != 1) {
                if (state != 2) {
                    break;
                }
            } else {
                animator.cancel();
            }

            fader.animationState = 3;

            // Fades from the current value to zero over 500 ms.
            animator.setFloatValues(
                (Float) animator.getAnimatedValue(),
                0.0f
            );


            animator.setDuration(500L);
            animator.start();
          }
          break;

          case 13: {
            FingerprintDialog fingerprintDialog = (FingerprintDialog) this.target;
            Context context = fingerprintDialog.getContext();

            // With no context, the reset is skipped and only a warning is logged.
            if (context == null) {
                Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");

                break;
            }

            fingerprintDialog.viewModel.setState(1);
            fingerprintDialog.viewModel.setHelpMessage(context.getString(StringResources.fingerprint_dialog_touch_sensor));
          }
          break;

          case 14: {
            DismissController dismissController = (DismissController) this.target;
            FiamViewManager fiamViewManager = dismissController.displayManager;
            OverlayWindowManager windowHost = fiamViewManager.windowHost;

            MessageBinding binding = dismissController.binding;
            Activity activity = dismissController.activity;

            MessageBinding currentBinding = windowHost.currentBinding;
            // Only one message is shown at a time, and none over a finishing or destroyed
            // activity.
            boolean isShown = currentBinding != null && currentBinding.getRootView().isShown();

            if (isShown) {
                Logging.debug("Fiam already active. Cannot show new Fiam.");
            } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                LayoutConfig config = binding.getConfig();

                // Type 1003 is TYPE_APPLICATION_PANEL, and format -3 is PixelFormat.TRANSLUCENT.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    config.width.intValue(),
                    config.height.intValue(),
                        1003,
                    config.flags.intValue(),
                        -3
                );

                Rect insets = OverlayWindowManager.getInsets(activity);

                // Gravity bit 48 is Gravity.TOP; such messages start below the top inset.
                if ((config.gravity.intValue() & 48) == 48) {
                    layoutParams.y = insets.top;
                }

                layoutParams.dimAmount = 0.3f;
                layoutParams.gravity = config.gravity.intValue();
                layoutParams.windowAnimations = 0;

                Object systemService = activity.getSystemService("window");

                WindowManager windowManager = (WindowManager) systemService;
                View rootView = binding.getRootView();

                windowManager.addView(
                    rootView,
                    layoutParams
                );

                Rect currentInsets = OverlayWindowManager.getInsets(activity);

                Logging.debugPair(
                    "Inset (top, bottom)",
                    currentInsets.top,
                    currentInsets.bottom
                );

                Logging.debugPair(
                    "Inset (left, right)",
                    currentInsets.left,
                    currentInsets.right
                );

                if (binding instanceof SwipeDismissBinding) {
                    // Lets the message be swiped away.

                    DismissCallback dismissCallback = new DismissCallback(
                         binding
                    );

                    SwipeDismissBinding swipeBinding = (SwipeDismissBinding) binding;

                    SwipeToDismissListener swipeToDismissListener;
                    // Width -1 is MATCH_PARENT and uses the plain listener. Other widths also pass
                    // the layout params and the window manager.
                    if (config.width.intValue() == -1) {
                        swipeToDismissListener = new SwipeToDismissListener(
                                swipeBinding.dismissView,
                                dismissCallback
                        );
                    } else {
                        swipeToDismissListener = new WindowSwipeListener(
                                swipeBinding.dismissView,
                                dismissCallback,
                                layoutParams,
                                windowManager,
                                binding
                        );
                    }

                    swipeBinding.dismissView.setOnTouchListener(swipeToDismissListener);
                }

                // Recorded only after the view is added, so the shown check above sees it next
                // time.
                windowHost.currentBinding = binding;
            } else {
                Logging.debug("Activity is finishing or does not have valid window token. Cannot show FIAM.");
            }

            if (binding.getConfig().animate) {
                // Starts the view hidden above its place for the enter animation.

                Application application = fiamViewManager.application;
                View view = binding.getRootView();

                view.setAlpha(0.0f);

                // Measured first so the offset equals the view's own height.
                view.measure(-2, -2);

                int measuredHeight = view.getMeasuredHeight();
                int offsetY = measuredHeight * -1;

                Point point = new Point(0, offsetY);

                view.animate()
                    .translationX((float)point.x)
                    .translationY(
                        (float) point.y
                    ).setDuration(1L)
                    .setListener(
                        new ShowAnimationListener(0, view, application)
                    );
            }
          }
          break;

          case 15:
              ((androidx.fragment.app.f) this.target).d();
          break;

          case 16: {
              FragmentAdvancedSettings fragmentAdvancedSettings = (FragmentAdvancedSettings) this.target;

              fragmentAdvancedSettings.prepareExit(false);

              // Ends the process, so nothing after prepareExit runs.
              System.exit(0);
          }
          break;

          case 17: {
              androidx.fragment.app.v fragmentManager = (androidx.fragment.app.v) this.target;

              fragmentManager.y(true);
          }
          break;

          case 18: {
              DeferredUpdater updater = (DeferredUpdater) this.target;

              updater.updatePending = false;
              updater.update();
          }
          break;

          case 19: {
              ChoreographerWrapper choreographerWrapper = (ChoreographerWrapper) this.target;

              PendingTask pendingTask = (PendingTask) choreographerWrapper.pendingTask;
              // getAndSet(null) lets only the first run remove the callback; later runs find null
              // and do nothing.
              if (pendingTask.callbackRef.getAndSet(null) != null) {
                  Handler handler = (Handler) choreographerWrapper.handler;
                  handler.removeCallbacks(pendingTask);
              }
          }
          break;

          case 20: {
              PostFormRunnable postFormRunnable = (PostFormRunnable) this.target;

              SubchannelTransport transport = (SubchannelTransport) postFormRunnable.subchannel;
              ManagedTransport activeTransport = transport.activeTransport;

              // Both transport fields are cleared before the old one shuts down.
              transport.pendingTransport = null;
              transport.activeTransport = null;

              CallStatus status = CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change");
              activeTransport.shutdown(
                  status
              );
          }
          break;

          case 21: {
              CallbackHolder holder = (CallbackHolder) this.target;

              holder.callback = null;
              holder.listener = null;
          }
          break;

          case 22:
              releaseAndNotify();
          break;

          case 23: {
              LoaderReleaseListener listener = (LoaderReleaseListener) this.target;
              listener.onLoaderReleased();
          }
          break;

          case 24:
              ((wg5) ((ChannelHolder) this.target).channel).h();
          break;

          case 25: {
              wg5 channel = (wg5) this.target;

              // Only acts when x is set. After moving to IDLE, h is called if C or the delayed
              // transport is still in the store; one match is enough.
              if (channel.x != null) {
                  channel.k(true);

                  DelayedTransport delayedTransport = channel.E;
                  delayedTransport.reprocess(null);

                  channel.N.log(2, "Entering IDLE state");
                  channel.r.setState(rs1.IDLE);

                  AbstractAndroidBackend abstractAndroidBackend = channel.Y;

                  boolean idleConditionMet = false;

                  Object[] objArr = {
                     channel.C,
                      delayedTransport
                  };

                  for (int index = 0; index < 2; index++) {
                     Object obj = objArr[index];
                     if (((Set) abstractAndroidBackend.store).contains(obj)) {
                         idleConditionMet = true;
                         break;

                     }
                  }

                  if (idleConditionMet) {
                      channel.h();
                  }
              }
          }
          break;

          case 26: {
              ChannelExecutor channelExecutor = (ChannelExecutor) this.target;
              wg5 channel = channelExecutor.channel;

              // Pending work is drained first; refresh runs only when w is set.
              channel.m.drainPending();
              if (channel.w) {
                  channel.v.refresh();
              }
          }
          break;

          case 27:
              ((ChannelTask) this.target).channel.h();
          break;

          case 28: {
              vg5 subchannel = (vg5) this.target;

              SubchannelTransport transport = subchannel.f;
              CallStatus shutdownStatus = wg5.f0;

              StatusTask statusTask = new StatusTask(
                  transport,
                      shutdownStatus,
                      false,
                  17
              );

              // Shutdown runs on the transport's own executor, not on this thread.
              transport.executor.execute(
                  statusTask
              );
          }
          break;

          default: {
              // Polls free memory and reposts itself after each update interval.
              MemoryGaugeView memoryGaugeView = (MemoryGaugeView) this.target;

              Handler handler = memoryGaugeView.handler;

              ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

              memoryGaugeView.activityManager.getMemoryInfo(
                  memoryInfo
              );

              long previousAvailMem = 0L;

              ActivityManager.MemoryInfo prevMemoryInfo = memoryGaugeView.lastMemoryInfo;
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
                  memoryGaugeView.flags = (memoryGaugeView.flags + 1);
                  int mgvFlags = memoryGaugeView.flags;

                  if (mgvFlags >= 6) {
                      Pair pair = MemoryGaugeView.formatBytes(memoryInfo.availMem);

                      String availableValue = (String) pair.b;
                      String availableUnit = (String) pair.c;

                      memoryGaugeView.memoryValue = availableValue;
                      memoryGaugeView.memoryUnit = availableUnit;
                      memoryGaugeView.needsRedraw = true;
                      memoryGaugeView.flags = 0;
                  }

                  memoryGaugeView.lastMemoryInfo = memoryInfo;
              } else {
                  Pair pair = MemoryGaugeView.formatBytes(memoryInfo.availMem);

                  String availableValue = (String) pair.b;
                  String availableUnit = (String) pair.c;

                  memoryGaugeView.memoryValue = availableValue;
                  memoryGaugeView.memoryUnit = availableUnit;
                  memoryGaugeView.needsRedraw = true;
                  memoryGaugeView.flags = 0;

                  memoryGaugeView.lastMemoryInfo = memoryInfo;
              }

              if (memoryGaugeView.needsRedraw || memoryGaugeView.getWidth() > 0) {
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

/*
 * Routes Handler messages to one of several owners picked at construction. Each constructor fixes
 * kind and keeps its owner behind a WeakReference, so a message that arrives after the owner is
 * gone is dropped instead of keeping the owner alive. handleMessage switches on kind, handles the
 * short cases inline and hands the floating-button, accessibility, sound and recording cases to
 * private helpers. The branch with no case label serves the screenshot owner: it reads the latest
 * ImageReader frame, crops it, writes it through MediaStore, a plain file or a document tree, and
 * reports the path or null through postResult. Branches run on the looper given to the
 * constructor; without one, the main looper is used, except by the no-argument constructor, which
 * takes the calling thread's.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import com.obvania.buttonmaster.free.R;
import android.accessibilityservice.AccessibilityService;
import android.animation.ValueAnimator;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.RelativeLayout;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.widget.AutoFullscreenRelativeLayout;
import com.obvania.buttonmaster.widget.RippleEffectView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceMessageHandler extends Handler {
    /**
     * Selects the branch in handleMessage. The constructors set the values 0 to 12, one per
     * constructor, and the field is final, so each handler stays tied to one owner type for life
     * and the cast of target in its branch matches what was stored.
     */
    public final int kind;
    /**
     * Owner of this handler, held weakly so that queued messages do not keep it alive. Branches
     * other than kind 2 skip the message when get() returns null. The no-argument constructor
     * leaves this field unset.
     */
    public WeakReference target;

    /**
     * Kind 10 on the main looper; its branch reacts only to what 10001 and restarts the service's
     * listening.
     */
    public ServiceMessageHandler(ServiceBackground serviceBackground) {
        super(Looper.getMainLooper());
        this.kind = 10;
        this.target = new WeakReference<>(serviceBackground);
    }

    /**
     * Kind 6 on the main looper; its branch turns what 2 and 3 into coroutine launches on the
     * controller's scope.
     */
    public ServiceMessageHandler(ButtonStateController buttonStateController) {
        super(Looper.getMainLooper());
        this.kind = 6;
        this.target = new WeakReference<>(buttonStateController);
    }

    /**
     * Kind 3 on the main looper; its branch re-hides system bars and closes system dialogs while
     * the layout has lost focus.
     */
    public ServiceMessageHandler(AutoFullscreenRelativeLayout layout) {
        super(Looper.getMainLooper());
        this.kind = 3;
        this.target = new WeakReference<>(layout);
    }

    /**
     * Kind 12 has no case label, so its messages reach the default branch of handleMessage. The
     * whole screenshot encode and save runs on the looper passed here.
     */
    public ServiceMessageHandler(ServiceScreenshot serviceScreenshot, Looper looper) {
        super(looper);
        this.kind = 12;
        this.target = new WeakReference<>(serviceScreenshot);
    }

    /**
     * Kind 0 on the main looper; its branch reacts only to what 1001.
     */
    public ServiceMessageHandler(ActivityFakeScreenOff screenOff) {
        super(Looper.getMainLooper());
        this.kind = 0;
        this.target = new WeakReference<>(screenOff);
    }

    /**
     * Kind 2 uses the plain Handler constructor and so binds to the calling thread's looper. It
     * gets no target; its messages carry a dialog listener or a dialog in msg.obj.
     */
    public ServiceMessageHandler() {
        super();
        this.kind = 2;
    }

    /**
     * Kind 9 on the given looper; its branch plays the lock or unlock sound through
     * handleSoundMessage.
     */
    public ServiceMessageHandler(ServiceBackground serviceBackground, Looper looper) {
        super(looper);
        this.kind = 9;
        this.target = new WeakReference<>(serviceBackground);
    }

    /**
     * Kind 8 on the main looper; its branch tracks the foreground package and input-method window
     * through handleAccessibilityMessage.
     */
    public ServiceMessageHandler(ServiceAppAccessibility serviceAppAccessibility) {
        super(Looper.getMainLooper());
        this.kind = 8;
        this.target = new WeakReference<>(serviceAppAccessibility);
    }

    /**
     * Kind 7 on the main looper; what 0 and 1 each run one of the controller's reset runnables.
     */
    public ServiceMessageHandler(AirGestureController airGestureController) {
        super(Looper.getMainLooper());
        this.kind = 7;
        this.target = new WeakReference<>(airGestureController);
    }

    /**
     * Kind 11 on the given looper; what 0 muxes the finished recording in handleRecordMessage.
     */
    public ServiceMessageHandler(ServiceRecordScreen recordScreen, Looper looper) {
        super(looper);
        this.kind = 11;
        this.target = new WeakReference<>(recordScreen);
    }

    /**
     * Kind 1; the looper comes first here, unlike the other looper-taking constructors.
     */
    public ServiceMessageHandler(Looper looper, ActivityMediaBrowser mediaBrowser) {
        super(looper);
        this.kind = 1;
        this.target = new WeakReference<>(mediaBrowser);
    }

    /**
     * Kind 5 on the main looper; its messages go to handleOverlayMessage for long press, fading,
     * nudging and the menu.
     */
    public ServiceMessageHandler(FloatingBallController floatingBallController) {
        super(Looper.getMainLooper());
        this.kind = 5;
        this.target = new WeakReference<>(floatingBallController);
    }

    /**
     * Kind 4 on the given looper; its branch runs the Bluetooth auto-show check, which can wait up
     * to 10 seconds on each of two profile latches, so it blocks this looper for that long.
     */
    public ServiceMessageHandler(FloatingBallController floatingBallController, Looper looper) {
        super(looper);
        this.kind = 4;
        this.target = new WeakReference<>(floatingBallController);
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // Each case returns on its own; there is no fall-through between kinds.
        switch (this.kind) {
            case 0: {
                // Only what 1001 is handled; it asks the activity to apply its auto lock. Other
                // codes are ignored.
                if (msg.what == 1001) {
                    ActivityFakeScreenOff activityFakeScreenOff = (ActivityFakeScreenOff) this.target.get();
                    if (activityFakeScreenOff != null) {
                        activityFakeScreenOff.applyAutoLock(true);
                    }
                }
                return;
            }
            case 1: {
                // what 0 marks the browser for direct launch. Only when its data is loaded and a
                // refresh is pending does it post a MediaBrowserTask of type 2 to this same
                // handler after 50 ms.
                if (msg.what == 0) {
                    ActivityMediaBrowser activityMediaBrowser = (ActivityMediaBrowser) this.target.get();
                    if (activityMediaBrowser != null) {
                        activityMediaBrowser.directLaunch = true;
                        if (activityMediaBrowser.dataLoaded && activityMediaBrowser.pendingRefresh) {
                            postDelayed(new MediaBrowserTask(activityMediaBrowser, 2), 50L);
                        }
                    }
                }
                return;
            }
            case 2: {
                int what = msg.what;
                // The codes -1, -2 and -3 match DialogInterface's button constants and are
                // forwarded to the OnClickListener in msg.obj with the target as the dialog. what
                // 1 dismisses the dialog carried in msg.obj, and any other code is ignored.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        ((DialogInterface) msg.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) msg.obj)
                            .onClick((DialogInterface) this.target.get(), msg.what);
                }
                return;
            }
            case 3: {
                int what = msg.what;
                // what 1000 acts only while the layout lacks window focus, that is, while
                // something else is in front of it.
                if (what == 1000) {
                    AutoFullscreenRelativeLayout layout = (AutoFullscreenRelativeLayout) this.target.get();
                    if (layout != null && !layout.windowHasFocus) {
                        // Below API 31 a CLOSE_SYSTEM_DIALOGS broadcast is sent. From API 31
                        // onward, if the accessibility service is not enabled, nothing is closed,
                        // but the hide is still rescheduled below.
                        if (Build.VERSION.SDK_INT < 31) {
                            Intent close = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                            layout.getContext().sendBroadcast(close);
                        } else if (AccessibilityHelper.isAccessibilityServiceEnabled(false)) {
                            // From Android 12 the system dialogs can only be closed through the accessibility service
                            Context context = AppHelper.appContext;
                            Intent intent = new Intent(context, ServiceAppAccessibility.class);
                            intent.setAction("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.CLOSE_SYSTEM_DIALOGS");
                            context.startService(intent);
                            AppHelper.showShortToast(context, context.getString(R.string.lec_lock_sys_notification_list));
                        }
                        // Rescheduling stops once retryCount reaches 30. For example, a count of
                        // 29 becomes 30 and one more hide is requested, after which no further
                        // message is sent. When isFixVideoPlaybackStop is set, the count is not
                        // raised, so retries continue while focus stays away.
                        if (layout.retryCount < 30) {
                            if (!FeatureSettings.getGeneralSettings().isFixVideoPlaybackStop()) {
                                layout.retryCount++;
                            }
                            layout.requestHideDelayed();
                        }
                    }
                } else if (what == 1001) {
                    AutoFullscreenRelativeLayout layout = (AutoFullscreenRelativeLayout) this.target.get();
                    if (layout != null) {
                        layout.hideSystemBars();
                    }
                }
                return;
            }
            case 4: {
                // The branch acts only on what 0, with auto-show enabled and the button attached;
                // every other message is ignored.
                FloatingBallController floatingBallController = (FloatingBallController) this.target.get();
                if (floatingBallController != null) {
                    AtomicBoolean btConnected = floatingBallController.btConnected;
                    if (msg.what == 0 && floatingBallController.autoShowEnabled && floatingBallController.attached.get()) {
                        // Without the Bluetooth condition, the button is shown through
                        // applyAutoShow(false, true) and the Bluetooth check is skipped entirely.
                        if (!floatingBallController.btAutoShowEnabled.get()) {
                            floatingBallController.applyAutoShow(false, true);
                        } else {
                            btConnected.get();
                            TimeUnit unit = TimeUnit.SECONDS;
                            FloatingBallController current = (FloatingBallController) this.target.get();
                            boolean connected = false;
                            // Checks whether a bonded device from the white list is connected (A2DP first, then headset)
                            if ((current != null ? current.service : null) != null) {
                                PrefsStore store = current.overlaySettings.prefs;
                                HashSet<String> emptySet = new HashSet<>();
                                // With no saved white list the empty default is returned, the
                                // check ends early and the device counts as not connected.
                                Set<String> whiteList = store.prefs.getStringSet("AutoShowBTWhiteList", emptySet);
                                if (!whiteList.isEmpty() && !PermissionHelper.isDenied(BluetoothTypes.BLUETOOTH_PERMISSIONS)) {
                                    Service service = current.service;
                                    if (service == null || (Build.VERSION.SDK_INT < 31 || service.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0)) {
                                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                                        if (adapter != null && adapter.isEnabled()) {
                                            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                                            if (bondedDevices != null && !bondedDevices.isEmpty()) {
                                                // found is shared by both profile passes. The latch
                                                // lets this thread wait for the asynchronous proxy
                                                // callback, and the done flag is handed to the
                                                // listener as well.
                                                AtomicBoolean found = new AtomicBoolean(false);
                                                CountDownLatch a2dpLatch = new CountDownLatch(1);
                                                AtomicBoolean a2dpDone = new AtomicBoolean(false);
                                                try {
                                                    adapter.getProfileProxy(current.service,
                                                            new BluetoothProfileListener(a2dpDone, whiteList, found, adapter, a2dpLatch, 0), 2);
                                                    // The await result is ignored: on a 10 second
                                                    // timeout the code still marks the pass done and
                                                    // takes whatever found holds at that moment.
                                                    a2dpLatch.await(10L, unit);
                                                    a2dpDone.set(true);
                                                    connected = found.get();
                                                } catch (InterruptedException e) {
                                                    Logger3.log("zg3", "hasConnectedBT await interrupted: " + e.getMessage());
                                                } catch (Exception e) {
                                                    // fall back to the headset profile
                                                }
                                                // The headset profile is tried only when the first
                                                // pass found nothing or failed, and it uses a fresh
                                                // latch and done flag.
                                                if (!connected) {
                                                    AtomicBoolean headsetDone = new AtomicBoolean(false);
                                                    CountDownLatch headsetLatch = new CountDownLatch(1);
                                                    try {
                                                        adapter.getProfileProxy(current.service,
                                                                new BluetoothProfileListener(headsetDone, whiteList, found, adapter, headsetLatch, 1), 1);
                                                        try {
                                                            headsetLatch.await(10L, unit);
                                                            headsetDone.set(true);
                                                            connected = found.get();
                                                        } catch (InterruptedException e) {
                                                            Logger3.log("zg3", "hasConnectedBT await interrupted: " + e.getMessage());
                                                        }
                                                    } catch (Exception e) {
                                                        DialogFactory.logMessage("hasConnectedBT HEADSET device: ", e.getMessage(), "zg3");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The result is stored for later reads. When not connected and the
                            // show count is still below its limit, the button is shown through
                            // applyAutoShow(true, true).
                            btConnected.set(connected);
                            if (!connected && floatingBallController.autoShowCount < floatingBallController.autoShowLimit) {
                                floatingBallController.applyAutoShow(true, true);
                            }
                            Handler handler = floatingBallController.handler;
                            if (handler != null) {
                                // Removing pending 17 messages before sending one keeps at most
                                // one refresh of that code queued on the controller's handler.
                                handler.removeMessages(17);
                                handler.sendEmptyMessage(17);
                            }
                        }
                    }
                }
                return;
            }
            case 5:
                handleOverlayMessage(msg);
                return;
            case 6: {
                // Each press arrives as what 3 or what 2 with the key code boxed in msg.obj; any
                // other obj leaves the code at -1.
                ButtonStateController buttonStateController = (ButtonStateController) this.target.get();
                if (buttonStateController != null) {
                    CoroutineScope coroutineScope = buttonStateController.coroutineScope;
                    ServiceAppAccessibility serviceAppAccessibility = buttonStateController.accessibilityService;
                    ChoiceState choiceState = new ChoiceState();
                    choiceState.value = -1;
                    Object obj = msg.obj;
                    if (obj instanceof Integer) {
                        choiceState.value = (Integer) obj;
                    }
                    int what = msg.what;
                    // For what 3, key code 25 launches action variant 0 and key code 24 launches
                    // variant 1. Any other code launches choice variant 0 unless the settings map
                    // that code to FALSE; a missing entry is null, not FALSE, so it still
                    // launches.
                    if (what == 3) {
                        int keyCode = choiceState.value;
                        if (keyCode == 25) {
                            // Clearing queued 2 and 3 messages before launching lets only the
                            // press handled now act, dropping any other press still waiting in the
                            // queue.
                            removeMessages(3);
                            removeMessages(2);
                            CoroutineLauncher.launch(coroutineScope, null, null, new ButtonStateActionLambda(buttonStateController, serviceAppAccessibility, null, 0), 3);
                        } else if (keyCode == 24) {
                            removeMessages(3);
                            removeMessages(2);
                            CoroutineLauncher.launch(coroutineScope, null, null, new ButtonStateActionLambda(buttonStateController, serviceAppAccessibility, null, 1), 3);
                        } else if (!Intrinsics.areEqual(buttonStateController.settings.get(keyCode), Boolean.FALSE)) {
                            removeMessages(3);
                            removeMessages(2);
                            CoroutineLauncher.launch(coroutineScope, null, null, new ButtonStateChoiceLambda(buttonStateController, serviceAppAccessibility, choiceState, null, 0), 3);
                        }
                    } else if (what == 2) {
                        int keyCode = choiceState.value;
                        if (keyCode == 25) {
                            removeMessages(3);
                            removeMessages(2);
                            CoroutineLauncher.launch(coroutineScope, null, null, new ButtonStateActionLambda(buttonStateController, serviceAppAccessibility, null, 2), 3);
                        } else if (keyCode == 24) {
                            removeMessages(3);
                            removeMessages(2);
                            CoroutineLauncher.launch(coroutineScope, null, null, new ButtonStateActionLambda(buttonStateController, serviceAppAccessibility, null, 3), 3);
                        } else if (!Intrinsics.areEqual(buttonStateController.settings.get(keyCode), Boolean.FALSE)) {
                            removeMessages(3);
                            removeMessages(2);
                            CoroutineLauncher.launch(coroutineScope, null, null, new ButtonStateChoiceLambda(buttonStateController, serviceAppAccessibility, choiceState, null, 1), 3);
                        }
                    }
                }
                return;
            }
            case 7: {
                AirGestureController airGestureController = (AirGestureController) this.target.get();
                if (airGestureController != null) {
                    int what = msg.what;
                    // what 0 runs resetThirdRunnable and what 1 runs resetFourthRunnable,
                    // synchronously on this looper; other codes are ignored.
                    if (what != 0) {
                        if (what == 1) {
                            airGestureController.resetFourthRunnable.run();
                        }
                    } else {
                        airGestureController.resetThirdRunnable.run();
                    }
                }
                return;
            }
            case 8:
                handleAccessibilityMessage(msg);
                return;
            case 9:
                handleSoundMessage(msg);
                return;
            case 10: {
                // Listening is restarted by stopping first and then starting, only for what 10001
                // and only when isPremium returns false.
                if (msg.what == 10001) {
                    ServiceBackground serviceBackground = (ServiceBackground) this.target.get();
                    if (serviceBackground != null && !BackgroundServiceHelper.isPremium()) {
                        serviceBackground.stopListening();
                        serviceBackground.startListening();
                    }
                }
                return;
            }
            case 11:
                handleRecordMessage(msg);
                return;
            default: {
                ServiceScreenshot serviceScreenshot = (ServiceScreenshot) this.target.get();
                // Only what 0 starts a capture; the elapsed-time read on the next line has no
                // effect.
                if (serviceScreenshot != null && msg.what == 0) {
                    System.currentTimeMillis();
                    // The directory type is read once here and decides later which of the three
                    // save paths is used.
                    boolean customDirectory = "TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(FeatureSettings.getScreenshotSettings().getSaveDirectoryType());
                    PrefsStore store = FeatureSettings.getScreenshotSettings().store;
                    String defaultDateTimeFormat = ScreenshotPaths.defaultPattern;
                    String strSavedDateTimeFormat = store.prefs.getString("FileNameDatetimeFormat", defaultDateTimeFormat);
                    // The saved date-time pattern is used only when isPremium is true; otherwise
                    // the default pattern applies. The name is prefix + formatted date + suffix +
                    // extension, for example "Screenshot_" + date + "" + ".jpg" with the stored
                    // defaults and a format other than 1.
                    String dateTimeFormat = BackgroundServiceHelper.isPremium() ? strSavedDateTimeFormat : defaultDateTimeFormat;
                    String filenamePrefix = FeatureSettings.getScreenshotSettings().store.prefs.getString("FileNamePrefix", "Screenshot_");
                    String filenameSuffix = FeatureSettings.getScreenshotSettings().store.prefs.getString("FileNameSuffix", "");
                    // Format 1 means PNG and any other value JPEG; the same test is repeated for
                    // the MIME type, the document type and the compress call, so all four stay in
                    // step.
                    String extension = FeatureSettings.getScreenshotSettings().getImageFormat() == 1 ? ".png" : ".jpg";
                    Date now = new Date();
                    // Locale.US keeps the digits and month names in the file name independent of
                    // the device language.
                    DateFormat format = new SimpleDateFormat(dateTimeFormat, Locale.US);
                    String fileName = new StringBuilder(filenamePrefix).append(format.format(now)).append(filenameSuffix).append(extension).toString();
                    String resultPath;
                    // Without a reader there is nothing to capture, and the branch posts a null
                    // result.
                    if (serviceScreenshot.imageReader != null) {
                        // The reader field is read again under imageLock because it can be cleared
                        // between the outer check and taking the lock.
                        synchronized (serviceScreenshot.imageLock) {
                            ImageReader imageReader = serviceScreenshot.imageReader;
                            if (imageReader != null) {
                                Image image = null;
                                try {
                                    // acquireLatestImage returns null when no frame is ready; the
                                    // result is then reported as null, and returning here still
                                    // passes through the finally block.
                                    image = imageReader.acquireLatestImage();
                                    if (image == null) {
                                        postResult(serviceScreenshot, null);
                                        return;
                                    }
                                    int width = image.getWidth();
                                    int height = image.getHeight();
                                    if (width <= 0 || height <= 0) {
                                        Logger3.log("ServiceScreenshot", "Invalid image dimensions: width=" + width + ", height=" + height);
                                        postResult(serviceScreenshot, null);
                                        return;
                                    }
                                    Image.Plane[] planes = image.getPlanes();
                                    ByteBuffer byteBuffer = planes[0].getBuffer();
                                    int pixelStride = planes[0].getPixelStride();
                                    // Row padding widens the buffer, so the bitmap is cropped to the real width afterwards
                                    int bitmapWidth = (planes[0].getRowStride() - pixelStride * width) / pixelStride + width;
                                    if (bitmapWidth <= 0) {
                                        Logger3.log("ServiceScreenshot", "Invalid calculated bitmapWidth: " + bitmapWidth);
                                        postResult(serviceScreenshot, null);
                                        return;
                                    }
                                    // ARGB_8888 uses 4 bytes per pixel, so with pixelStride 4 each
                                    // bitmap row spans exactly rowStride bytes and
                                    // copyPixelsFromBuffer can take the plane's buffer as it is.
                                    serviceScreenshot.screenBitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_8888);
                                    serviceScreenshot.screenBitmap.copyPixelsFromBuffer(byteBuffer);
                                    byteBuffer.clear();
                                    // The subset call crops away the padding columns. The identity
                                    // check keeps the result from being recycled if the call hands
                                    // back the same bitmap it was given.
                                    Bitmap finalBitmap = Bitmap.createBitmap(serviceScreenshot.screenBitmap, 0, 0, width, height);
                                    Bitmap bitmap = serviceScreenshot.screenBitmap;
                                    if (finalBitmap != bitmap) {
                                        bitmap.recycle();
                                    }
                                    serviceScreenshot.screenBitmap = finalBitmap;
                                } catch (Throwable t) {
                                    Logger3.log("ServiceScreenshot", "Error processing Image: " + t.getMessage());
                                    t.printStackTrace();
                                    postResult(serviceScreenshot, null);
                                    return;
                                } finally {
                                    // The image is closed on every path once it has been acquired,
                                    // so the reader can deliver later frames.
                                    if (image != null) {
                                        try {
                                            image.close();
                                        } catch (Exception e) {
                                            Logger3.log("ServiceScreenshot", "Error closing Image: " + e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                        // savedPath stays null unless every write step below completes without an
                        // exception.
                        String savedPath = null;
                        if (serviceScreenshot.screenBitmap != null) {
                            Uri createdUri = null;
                            try {
                                ContentResolver resolver = serviceScreenshot.getContentResolver();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("title", fileName);
                                contentValues.put("_display_name", fileName);
                                // date_added and date_modified are written in seconds, while
                                // datetaken below is written in milliseconds.
                                contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000L));
                                contentValues.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000L));
                                contentValues.put("width", Integer.valueOf(serviceScreenshot.screenBitmap.getWidth()));
                                contentValues.put("height", Integer.valueOf(serviceScreenshot.screenBitmap.getHeight()));
                                if (FeatureSettings.getScreenshotSettings().getImageFormat() == 1) {
                                    contentValues.put("mime_type", "image/png");
                                } else {
                                    contentValues.put("mime_type", "image/jpeg");
                                }
                                OutputStream outputStream;
                                String primaryPath;
                                // Three save paths: API 29 and later insert a pending MediaStore
                                // row with a relative path; older releases write a plain file and
                                // register it; a custom directory writes into a document tree.
                                if (!customDirectory) {
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                                        String saveDirectory = ScreenshotPaths.getSaveDirectory();
                                        String external = Environment.getExternalStorageDirectory().toString();
                                        String relativePath;
                                        // Example: with external storage at "/storage/emulated/0"
                                        // and a save directory of
                                        // "/storage/emulated/0/Pictures/Shots", the relative path
                                        // becomes "Pictures/Shots". A directory outside external
                                        // storage keeps only its last name, placed under DCIM or
                                        // Pictures depending on the directory type.
                                        if (saveDirectory != null && saveDirectory.startsWith(external)) {
                                            relativePath = saveDirectory.substring(external.length());
                                            if (relativePath.startsWith("/")) {
                                                relativePath = relativePath.substring(1);
                                            }
                                        } else {
                                            String name = new File(saveDirectory).getName();
                                            if ("TYPE_DIRECTORY_DCIM".equalsIgnoreCase(FeatureSettings.getScreenshotSettings().getSaveDirectoryType())) {
                                                relativePath = Environment.DIRECTORY_DCIM + File.separator + name;
                                            } else {
                                                relativePath = Environment.DIRECTORY_PICTURES + File.separator + name;
                                            }
                                        }
                                        contentValues.put("relative_path", relativePath);
                                        // is_pending 1 keeps the new image hidden from other apps
                                        // until it is cleared after the bytes are written.
                                        contentValues.put("is_pending", Integer.valueOf(1));
                                        createdUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                        // A failed insert leaves the stream null, which raises the
                                        // IOException below; createdUri is then null, so there is
                                        // nothing to clean up.
                                        if (createdUri != null) {
                                            outputStream = resolver.openOutputStream(createdUri);
                                            primaryPath = createdUri.toString();
                                        } else {
                                            outputStream = null;
                                            primaryPath = null;
                                        }
                                    } else {
                                        String saveDirectory = ScreenshotPaths.getSaveDirectory();
                                        File file = new File(saveDirectory);
                                        if (!file.exists()) {
                                            // The mkdirs result is not checked; if the directory
                                            // is still missing, FileOutputStream throws and the
                                            // catch below reports failure.
                                            file.mkdirs();
                                        }
                                        File file2 = new File(file, fileName);
                                        primaryPath = file2.getAbsolutePath();
                                        contentValues.put("_data", primaryPath);
                                        outputStream = new FileOutputStream(file2);
                                    }
                                } else {
                                    DocumentFile storedScreenshotDir = DocumentFile.fromTreeUri(serviceScreenshot, Uri.parse(ScreenshotPaths.getSaveDirectory()));
                                    DocumentFile screenshotFile = null;
                                    // A file is created only when the tree directory exists;
                                    // otherwise the stream stays null and the save fails through
                                    // the IOException.
                                    if (storedScreenshotDir.exists()) {
                                        if (FeatureSettings.getScreenshotSettings().getImageFormat() == 1) {
                                            screenshotFile = storedScreenshotDir.createFile("image/png", fileName);
                                        } else {
                                            screenshotFile = storedScreenshotDir.createFile("image/jpeg", fileName);
                                        }
                                    }
                                    if (screenshotFile != null && screenshotFile.exists()) {
                                        createdUri = screenshotFile.getUri();
                                        outputStream = resolver.openOutputStream(createdUri);
                                        primaryPath = createdUri.toString();
                                    } else {
                                        outputStream = null;
                                        primaryPath = null;
                                    }
                                }
                                // Turning a missing stream into an exception sends all three paths
                                // through one catch, which also removes any entry already created.
                                if (outputStream == null) {
                                    throw new IOException("Failed to get output stream.");
                                }
                                int imageFormat = FeatureSettings.getScreenshotSettings().getImageFormat();
                                Bitmap screenBitmap = serviceScreenshot.screenBitmap;
                                // Quality 100 applies to JPEG; PNG is lossless and ignores the
                                // quality value.
                                if (imageFormat == 1) {
                                    screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                } else {
                                    screenBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                }
                                // The stream is closed before the pending flag is cleared, so the
                                // image only becomes visible once its bytes are complete.
                                outputStream.close();
                                if (!customDirectory) {
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        if (createdUri != null) {
                                            contentValues.clear();
                                            contentValues.put("is_pending", Integer.valueOf(0));
                                            resolver.update(createdUri, contentValues, null, null);
                                        }
                                    } else {
                                        // Before API 29 the row is inserted only after writing, so
                                        // _size can hold the real file length. If that insert
                                        // returns null, a media-scanner broadcast is sent for the
                                        // file instead.
                                        File imageFile = new File(primaryPath);
                                        contentValues.put("_size", Long.valueOf(imageFile.length()));
                                        if (resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) == null) {
                                            Intent mediaScannerIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                            mediaScannerIntent.setData(Uri.fromFile(imageFile));
                                            serviceScreenshot.sendBroadcast(mediaScannerIntent);
                                        }
                                    }
                                }
                                // The result is a content Uri string on API 29 and later and for
                                // custom directories, and an absolute file path on older releases.
                                savedPath = primaryPath;
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Remove the partially written entry
                                if (createdUri != null) {
                                    // Cleanup tries ContentResolver.delete first and falls back to
                                    // DocumentsContract.deleteDocument for tree documents. Only a
                                    // failure to look up the document is logged; a failed document
                                    // delete is ignored.
                                    try {
                                        serviceScreenshot.getContentResolver().delete(createdUri, null, null);
                                    } catch (Exception deleteException) {
                                        try {
                                            DocumentFile failedDocument = DocumentFile.fromSingleUri(serviceScreenshot, createdUri);
                                            if (failedDocument.canWrite()) {
                                                try {
                                                    DocumentsContract.deleteDocument(serviceScreenshot.getContentResolver(), failedDocument.getUri());
                                                } catch (Exception ignored) {
                                                    // best-effort cleanup
                                                }
                                            }
                                        } catch (Exception documentException) {
                                            DialogFactory.logException(deleteException,
                                                    new StringBuilder("Failed to clean partial screenshot: "), "ServiceScreenshot");
                                        }
                                    }
                                }
                            }
                        }
                        // The field is cleared whether or not the save worked, so the next capture
                        // starts without an old bitmap.
                        serviceScreenshot.screenBitmap = null;
                        resultPath = savedPath;
                    } else {
                        resultPath = null;
                    }
                    // The path, or null on any failure, goes back through callbackHandler.
                    postResult(serviceScreenshot, resultPath);
                }
                return;
            }
        }
    }

    /**
     * Handles messages for the floating button: what 3 is the long-press timer, 10 the icon fade,
     * 11 the periodic nudge, and 13 to 17 menu, label and visibility updates. Unknown codes are
     * ignored.
     */
    private final void handleOverlayMessage(Message msg) {
        FloatingBallController floatingBallController = (FloatingBallController) this.target.get();
        if (floatingBallController == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = floatingBallController.buttonParams;
        int what = msg.what;
        // what 3 does its work only when the controller has a service, but onLongPressHandled at
        // the end of this block runs for every what 3.
        if (what == 3) {
            Resources reso = floatingBallController.resources;
            int buttonIndex = floatingBallController.buttonIndex;
            ButtonActionStore actionStore = floatingBallController.buttonActionStore;
            if (floatingBallController.service != null) {
                // pressRunning is set first and cleared only in the deferred case, where touch
                // state 3 with the finger still held marks the long press as pending instead of
                // acting now.
                floatingBallController.pressRunning = true;
                if (floatingBallController.touchState == 3 && floatingBallController.pressHeld) {
                    floatingBallController.longPressPending = true;
                    floatingBallController.pressRunning = false;
                } else if (!floatingBallController.pressHeld) {
                    // While a recording is active and the floating-button type is not 1, type 2
                    // clears the service flag and type 3 closes the record panel; other types do
                    // nothing.
                    if (ServiceRecordScreen.isRecordingActive() && ScreenSettings.getRecordScreenSettings().getFloatingButtonType() != 1) {
                        if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 2) {
                            ResultHelper.applyServiceFlag(floatingBallController.service, false);
                        } else if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 3) {
                            floatingBallController.toggleRecordPanel(false);
                        }
                    } else if (floatingBallController.longPressEnabled) {
                        floatingBallController.setButtonPressed(true, false);
                        if (floatingBallController.rippleMode) {
                            floatingBallController.showRipple(true);
                        }
                        // The drag volume state is reset on every long press so that values from
                        // an earlier press cannot leak in; -1 means no volume has been read yet.
                        floatingBallController.volumeAdjusting = false;
                        floatingBallController.initialVolume = -1;
                        floatingBallController.currentVolume = -1;
                        floatingBallController.volumeAccumulator = 0.0F;
                        floatingBallController.volumeStepCount = 0;
                        floatingBallController.volumeStepIndex = 0;
                        floatingBallController.audioManager = null;
                        // The loop checks the eight directional items of set 1 for the current
                        // button and stops at the first one whose custom id is in this set.
                        Set volKeys = SetsKt.setOf(new Integer[]{41, 42, 44, 45});
                        Iterable<?> items = (Iterable<?>) ArraysKt.toList(new ButtonItem[]{
                                actionStore.getSwipeUpButton(1, buttonIndex), actionStore.getSwipeDownButton(1, buttonIndex),
                                actionStore.getSwipeLeftButton(1, buttonIndex), actionStore.getSwipeRightButton(1, buttonIndex),
                                actionStore.getSwipeUpLeftButton(1, buttonIndex), actionStore.getSwipeUpRightButton(1, buttonIndex),
                                actionStore.getSwipeDownLeftButton(1, buttonIndex), actionStore.getSwipeDownRightButton(1, buttonIndex)});
                        boolean hasVolumeAction = false;
                        for (Object item : items) {
                            if (volKeys.contains(((ButtonItem) item).getCustomId())) {
                                hasVolumeAction = true;
                                break;
                            }
                        }
                        // Volume actions on the drag directions need the current music volume as a start point
                        if (hasVolumeAction && floatingBallController.volumeControlMode == 1L) {
                            try {
                                Context context = floatingBallController.service;
                                Object systemService = context.getSystemService("audio");
                                floatingBallController.audioManager = (AudioManager) systemService;
                                floatingBallController.currentVolume = floatingBallController.initialVolume =
                                        floatingBallController.audioManager.getStreamVolume(3);
                                floatingBallController.volumeAdjusting = true;
                                floatingBallController.downTouchX = floatingBallController.lastTouchX;
                                floatingBallController.downTouchY = floatingBallController.lastTouchY;
                            } catch (Exception e) {
                                floatingBallController.volumeAdjusting = false;
                            }
                        }
                        View view2 = floatingBallController.longPressRippleView;
                        // Reading the ripple view before it has been created throws
                        // UninitializedPropertyAccessException instead of failing later with a
                        // null.
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLongPressRippleEffectView");
                            throw null;
                        }
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) view2.getLayoutParams();
                        // The ripple view is sized from the launcher icon size and the button
                        // content, which is the button minus its padding; which side it is
                        // measured from depends on the icon's source type.
                        int normalIconSize = reso.getDimensionPixelSize(R.dimen.launcher_icon_size);
                        View contentView = floatingBallController.getButtonContentView();
                        if (contentView != null) {
                            int paddingLeft = contentView.getPaddingLeft();
                            float f = contentView.getPaddingRight() + paddingLeft;
                            int paddingTop = contentView.getPaddingTop();
                            float f2 = contentView.getPaddingBottom() + paddingTop;
                            ButtonIcon buttonIcon = floatingBallController.mCurrentButtonIcon;
                            // Source type 4 measures the content height; type 3 and the other
                            // types measure the content width.
                            if (buttonIcon.sourceType == 4) {
                                float contentHeight = floatingBallController.buttonHeight - f2;
                                float iconSize = normalIconSize;
                                if (contentHeight < iconSize) {
                                    // When the content is smaller than the icon, the ripple side
                                    // becomes four icon sizes and the other side grows by the same
                                    // amount. Example: icon 48, content height 40, buttonWidth 200
                                    // and horizontal padding 20 give height 192 and width 192 - 40
                                    // + 180 = 332.
                                    rlp.height = (int) (3.0F * iconSize + iconSize);
                                    rlp.width = (int) (rlp.height - contentHeight + (floatingBallController.buttonWidth - f));
                                } else {
                                    // Otherwise three icon sizes are added to each side. Example:
                                    // content height 100 with icon 48 gives height 244.
                                    float extra = iconSize * 3.0F;
                                    rlp.height = (int) (contentHeight + extra);
                                    rlp.width = (int) (floatingBallController.buttonWidth - f + extra);
                                }
                            } else {
                                ButtonIcon buttonIcon2 = floatingBallController.mCurrentButtonIcon;
                                int sourceType = buttonIcon2.sourceType;
                                int buttonWidth = floatingBallController.buttonWidth;
                                float contentWidth = buttonWidth - f;
                                float iconSize = normalIconSize;
                                if (sourceType == 3) {
                                    if (contentWidth < iconSize) {
                                        rlp.width = (int) (3.0F * iconSize + iconSize);
                                        rlp.height = (int) (rlp.width - contentWidth + (floatingBallController.buttonHeight - f2));
                                    } else {
                                        float extra = iconSize * 3.0F;
                                        rlp.width = (int) (contentWidth + extra);
                                        rlp.height = (int) (floatingBallController.buttonHeight - f2 + extra);
                                    }
                                } else {
                                    // For the remaining source types a small content gives a
                                    // square ripple. Example: content width 40 with icon 48 gives
                                    // 192 by 192, while a width of 100 gives 244 wide and the
                                    // button height less padding plus 144 high.
                                    if (contentWidth < iconSize) {
                                        rlp.width = (int) (3.0F * iconSize + iconSize);
                                        rlp.height = rlp.width;
                                    } else {
                                        float extra = iconSize * 3.0F;
                                        rlp.width = (int) (contentWidth + extra);
                                        rlp.height = (int) (floatingBallController.buttonHeight - f2 + extra);
                                    }
                                }
                            }
                            View view3 = floatingBallController.longPressRippleView;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mLongPressRippleEffectView");
                                throw null;
                            }
                            view3.setLayoutParams(rlp);
                            // Center the ripple window on the button
                            float centerX = floatingBallController.buttonWidth / 2.0F + layoutParams.x;
                            int rippleWidth = rlp.width;
                            float centerY = floatingBallController.buttonHeight / 2.0F + layoutParams.y;
                            int rippleHeight = rlp.height;
                            WindowManager.LayoutParams layoutParams2 = floatingBallController.rippleWindowParams;
                            layoutParams2.x = (int) (centerX - rippleWidth / 2.0F);
                            layoutParams2.y = (int) (centerY - rippleHeight / 2.0F);
                            layoutParams2.width = rippleWidth;
                            layoutParams2.height = rippleHeight;
                            // The window parameters are always computed, but the ripple window is
                            // moved and animated only in ripple mode.
                            if (floatingBallController.rippleMode) {
                                ViewGroup viewGroup = floatingBallController.mRippleEffectWindowRootGroup;
                                if (viewGroup == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mRippleEffectWindowRootGroup");
                                    throw null;
                                }
                                floatingBallController.updateViewLayout(viewGroup, layoutParams2);
                                RippleEffectView rippleEffectView = floatingBallController.longPressRippleView;
                                if (rippleEffectView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mLongPressRippleEffectView");
                                    throw null;
                                }
                                // The ripple is stopped before the ring flags change and restarted
                                // afterwards, so the new flags apply from the first frame.
                                rippleEffectView.stopRipple();
                                rippleEffectView.setVisibility(0);
                                rippleEffectView.setRingFlags(floatingBallController.ringCenter, floatingBallController.ringTop, floatingBallController.ringBottom, floatingBallController.ringLeft, floatingBallController.ringRight, floatingBallController.ringUpperLeft, floatingBallController.ringUpperRight, floatingBallController.ringLowerLeft, floatingBallController.ringLowerRight);
                                rippleEffectView.startRipple();
                                boolean hasLabel = !TextUtils.isEmpty(floatingBallController.getLongPressLabel());
                                floatingBallController.showActionLabel(floatingBallController.getLongPressLabel(), hasLabel);
                            }
                        }
                    } else {
                        // Without long press enabled, the ripple is hidden, touch state is reset
                        // and the long-press item of set 1 for this button runs with the localized
                        // long-press label.
                        floatingBallController.showRipple(false);
                        floatingBallController.resetTouch();
                        String string = reso.getString(R.string.lec_action_long_press);
                        floatingBallController.triggerAction(2002, 1002L, string, actionStore.getLongButton(1, buttonIndex));
                    }
                }
                floatingBallController.onLongPressHandled();
            }
            return;
        }
        if (what == 10) {
            // The pending flag is set before updateIconFade so that the update sees a fade is due.
            floatingBallController.iconFadePending = true;
            floatingBallController.updateIconFade();
            return;
        }
        if (what == 11) {
            View view = floatingBallController.buttonView;
            // Nudging happens only while the button is visible and not pressed, no move animation
            // is running, and the button is movable and not being dragged.
            if (view != null && !view.isPressed() && view.getVisibility() == 0) {
                ValueAnimator valueAnimator = floatingBallController.moveAnimator;
                if ((valueAnimator == null || !valueAnimator.isStarted()) && floatingBallController.movable && !floatingBallController.dragging) {
                    // With no nudge applied yet, the button moves by half its size; otherwise the
                    // current nudge is undone through resetNudge.
                    if (floatingBallController.nudgeOffsetX == 0 && floatingBallController.nudgeOffsetY == 0) {
                        int limitX;
                        int limitY;
                        // Orientation 2 swaps the width and height limits used for the bounds
                        // checks below.
                        if (floatingBallController.orientation == 2) {
                            limitX = floatingBallController.screenHeight;
                            limitY = floatingBallController.screenWidth;
                        } else {
                            limitX = floatingBallController.screenWidth;
                            limitY = floatingBallController.screenHeight;
                        }
                        // Try the four directions in turn until the half-size nudge stays on screen
                        for (int i = 0; i < 4; i++) {
                            int direction = floatingBallController.nudgeDirection;
                            if (direction == 0) {
                                int step = -floatingBallController.buttonHeight / 2;
                                int newY = layoutParams.y + step;
                                if (newY > 0) {
                                    floatingBallController.nudgeOffsetY = step;
                                    layoutParams.y = newY;
                                    floatingBallController.updateViewLayout(view, layoutParams);
                                    break;
                                }
                            } else if (direction == 1) {
                                int buttonHeight = floatingBallController.buttonHeight;
                                int step = buttonHeight / 2;
                                int newY = layoutParams.y + step;
                                if (buttonHeight + newY < limitY) {
                                    floatingBallController.nudgeOffsetY = step;
                                    layoutParams.y = newY;
                                    floatingBallController.updateViewLayout(view, layoutParams);
                                    break;
                                }
                            } else if (direction == 2) {
                                int step = -floatingBallController.buttonWidth / 2;
                                int newX = layoutParams.x + step;
                                if (newX > 0) {
                                    floatingBallController.nudgeOffsetX = step;
                                    layoutParams.x = newX;
                                    floatingBallController.updateViewLayout(view, layoutParams);
                                    break;
                                }
                            } else if (direction == 3) {
                                int buttonWidth = floatingBallController.buttonWidth;
                                int step = buttonWidth / 2;
                                int newX = layoutParams.x + step;
                                if (buttonWidth + newX < limitX) {
                                    floatingBallController.nudgeOffsetX = step;
                                    layoutParams.x = newX;
                                    floatingBallController.updateViewLayout(view, layoutParams);
                                    break;
                                }
                            }
                            floatingBallController.nudgeDirection = (direction + 1) % 4;
                        }
                        // After the loop the direction advances once more, so the next nudge
                        // starts from the following direction; in the example above, 1 becomes 2.
                        floatingBallController.nudgeDirection = (floatingBallController.nudgeDirection + 1) % 4;
                    } else {
                        floatingBallController.resetNudge();
                    }
                    floatingBallController.scheduleNudge();
                }
            }
            // This runs for every what 11, even when the button is pressed, hidden or moving, so
            // nudging stays scheduled.
            floatingBallController.scheduleNudge();
            return;
        }
        switch (what) {
            case 13:
                floatingBallController.dismissMenu(0L, false);
                return;
            case 14:
                floatingBallController.refreshState();
                return;
            case 15: {
                BaseBundle data = msg.getData();
                if (data != null) {
                    // The menu opens in the bundle's menuOrientation, or orientation 1 when the
                    // key is absent.
                    floatingBallController.openMenu(data.getInt("menuOrientation", 1));
                }
                return;
            }
            case 16:
                // Clears the label by passing an empty string with the flag false.
                floatingBallController.updateLabel("", false);
                return;
            case 17:
                floatingBallController.refreshVisibility(false);
                return;
            default:
                return;
        }
    }

    /**
     * what 0 tracks foreground package changes and what 1 detects an input-method window; other
     * codes are ignored.
     */
    private final void handleAccessibilityMessage(Message msg) {
        ServiceAppAccessibility serviceAppAccessibility = (ServiceAppAccessibility) this.target.get();
        if (serviceAppAccessibility == null) {
            return;
        }
        int what = msg.what;
        if (what == 0) {
            BaseBundle bundle = msg.getData();
            if (bundle != null) {
                String pkgName = bundle.getString("pkg_name");
                // Empty or unchanged package names are ignored. currentPackage is updated even
                // when package tracking is off, and listeners are notified only when it is on.
                if (!TextUtils.isEmpty(pkgName) && !Intrinsics.areEqual(pkgName, serviceAppAccessibility.currentPackage)) {
                    serviceAppAccessibility.currentPackage = pkgName;
                    if (AccessibilityHelper.isPackageTrackingEnabled()) {
                        AccessibilityHelper.onForegroundPackageChanged(serviceAppAccessibility, serviceAppAccessibility.currentPackage);
                    }
                }
            }
        } else if (what == 1) {
            // Looks for a visible input method window of at least 50dp
            boolean found = false;
            try {
                // The window list comes from the static service instance, not from target.
                AccessibilityService accessibilityService = ServiceAppAccessibility.instance;
                List<AccessibilityWindowInfo> windows = accessibilityService != null ? accessibilityService.getWindows() : null;
                if (windows != null) {
                    Rect bounds = new Rect();
                    Context context = ServiceAppAccessibility.instance;
                    // Without a static instance the method returns here and leaves bottomBarHeight
                    // and bottomBarVisible unchanged.
                    if (context == null) {
                        return;
                    }
                    int screenBottom = WindowUtils.getUsableDisplaySize(context, true, false, -1).y;
                    for (AccessibilityWindowInfo window : windows) {
                        // Only the first window of type 2 is examined; the loop stops after it
                        // whether or not it is tall enough.
                        if (window.getType() == 2) {
                            window.getBoundsInScreen(bounds);
                            // The bounds are clipped to the screen. Example: top 1500, bottom 2400
                            // and screenBottom 2200 give a height of 700; at density 2.75 the
                            // threshold is 137, so the window counts as found.
                            int top = Math.max(bounds.top, 0);
                            int height = Math.max(Math.min(bounds.bottom, screenBottom) - top, 0);
                            if (height >= (int) (50.0F * context.getResources().getDisplayMetrics().density)) {
                                ServiceAppAccessibility.bottomBarHeight = height;
                                found = true;
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                found = false;
            }
            if (!found) {
                ServiceAppAccessibility.bottomBarHeight = 0;
            }
            // Listeners are notified only when visibility changes, and they receive the instance's
            // current package so they can re-evaluate it.
            if (ServiceAppAccessibility.bottomBarVisible != found) {
                ServiceAppAccessibility.bottomBarVisible = found;
                ServiceAppAccessibility instance = ServiceAppAccessibility.instance;
                AccessibilityHelper.onForegroundPackageChanged(instance, instance != null ? instance.currentPackage : null);
            }
        }
    }

    private final void handleSoundMessage(Message msg) {
        ServiceBackground serviceBackground = (ServiceBackground) this.target.get();
        if (serviceBackground == null) {
            return;
        }
        int what = msg.what;
        // what 101 plays the unlock sound and what 100 the lock sound; both fall back to the
        // system default notification sound when nothing is saved.
        if (what == 101) {
            ButtonMenuManager floatingMenuManager = serviceBackground.soundPlayer;
            if (floatingMenuManager != null) {
                try {
                    ScreenSettings s = ScreenSettings.getInstance();
                    String defaultUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
                    String strUnlockSoundEffectUriString = s.store.prefs.getString("UnLockSoundEffectUri", defaultUri);
                    int unlockSoundEffectVolume = ScreenSettings.getInstance().store.prefs.getInt("UnLockSoundEffectVolume", -1);
                    // An empty saved URI turns the unlock sound off. A volume of -1 means the
                    // stream-5 volume is read at play time.
                    if (!TextUtils.isEmpty(strUnlockSoundEffectUriString)) {
                        if (unlockSoundEffectVolume == -1) {
                            Object systemService = serviceBackground.getApplicationContext().getSystemService("audio");
                            unlockSoundEffectVolume = ((AudioManager) systemService).getStreamVolume(5);
                        }
                        // The previous sound is stopped and menuKey cleared before the new one
                        // starts.
                        floatingMenuManager.stopSound();
                        floatingMenuManager.menuKey = null;
                        floatingMenuManager.playSound(Uri.parse(strUnlockSoundEffectUriString), unlockSoundEffectVolume);
                    }
                } catch (Exception se) {
                    DialogFactory.logMessage("NONE_UI_MSG_PLAY_UNLOCK_SOUND ", se.getMessage(), "ServiceBackground");
                }
            }
        } else if (what == 100) {
            try {
                ButtonMenuManager floatingMenuManager2 = serviceBackground.soundPlayer;
                // On every failure of the lock-sound path (no player, empty URI or an exception)
                // scheduleSoundEffectStop is called, so any stop work still happens.
                if (floatingMenuManager2 == null) {
                    serviceBackground.scheduleSoundEffectStop();
                    return;
                }
                ScreenSettings s3 = ScreenSettings.getInstance();
                String defaultUri2 = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
                String strSoundEffectUriString = s3.store.prefs.getString("SoundEffectUri", defaultUri2);
                int soundEffectVolume = ScreenSettings.getInstance().store.prefs.getInt("SoundEffectVolume", -1);
                if (TextUtils.isEmpty(strSoundEffectUriString)) {
                    serviceBackground.scheduleSoundEffectStop();
                    return;
                }
                if (soundEffectVolume == -1) {
                    Object systemService2 = serviceBackground.getApplicationContext().getSystemService("audio");
                    soundEffectVolume = ((AudioManager) systemService2).getStreamVolume(5);
                }
                floatingMenuManager2.stopSound();
                floatingMenuManager2.playSound(Uri.parse(strSoundEffectUriString), soundEffectVolume);
                // A positive columns value after playback is saved as SoundEffectDuration; note
                // that putInt takes the value first and the key second.
                int duration = floatingMenuManager2.columns;
                if (duration > 0) {
                    ScreenSettings.getInstance().store.putInt(duration, "SoundEffectDuration");
                }
            } catch (Exception e3) {
                Logger3.log("ServiceBackground", "NONE_UI_MSG_PLAY_LOCK_SOUND Exception " + e3.getMessage());
                serviceBackground.scheduleSoundEffectStop();
            }
        }
    }

    private final void handleRecordMessage(Message msg) {
        ServiceRecordScreen serviceRecordScreen = (ServiceRecordScreen) this.target.get();
        // Only what 0 triggers muxing. The recorder is released and a result is posted even when
        // the config or a temp file is missing, in which case success is false.
        if (serviceRecordScreen == null || msg.what != 0) {
            return;
        }
        ScreenRecorderConfig screenRecorderConfig = serviceRecordScreen.recordConfig;
        boolean success;
        if (screenRecorderConfig != null && serviceRecordScreen.tempVideoFile != null && serviceRecordScreen.tempAudioFile != null) {
            File outputTempFile = null;
            try {
                success = true;
                // With an output Uri the tracks are merged into a cache file and copied afterwards
                boolean toOutputUri = screenRecorderConfig.outputUri != null;
                if (toOutputUri) {
                    // createTempFile reserves a unique name in the cache directory; deleting the
                    // file right away leaves that path free for the muxer to create.
                    outputTempFile = File.createTempFile("merged", ".mp4", serviceRecordScreen.getCacheDir());
                    if (!outputTempFile.delete()) {
                        throw new IOException("Unable to prepare merged output file");
                    }
                } else {
                    // Without an output Uri, the muxer writes straight to the configured output
                    // path.
                    outputTempFile = new File(serviceRecordScreen.recordConfig.outputPath);
                }
                String outputPath = outputTempFile.getAbsolutePath();
                String videoPath = serviceRecordScreen.tempVideoFile.getAbsolutePath();
                String audioPath = serviceRecordScreen.tempAudioFile.getAbsolutePath();
                // The video track and the audio track are combined into one MP4 at outputPath.
                new ScreenRecordingMuxer(outputPath, new String[]{videoPath, audioPath}).mux();
                if (toOutputUri) {
                    // With an output Uri, success reflects the copy, not just the mux.
                    success = serviceRecordScreen.copyToOutputUri(outputTempFile);
                }
            } catch (IOException e2) {
                Logger3.log("ServiceRecordScreen", "ScreenRecordingMuxer IOException " + e2.getMessage());
                e2.printStackTrace();
                success = false;
            } catch (IllegalStateException e3) {
                Logger3.log("ServiceRecordScreen", "ScreenRecordingMuxer IllegalStateException " + e3.getMessage());
                e3.printStackTrace();
                success = false;
            } catch (Exception e4) {
                Logger3.log("ServiceRecordScreen", "ScreenRecordingMuxer Exception " + e4.getMessage());
                e4.printStackTrace();
                success = false;
            } finally {
                // The merged cache file is removed only in the Uri case; a file at the configured
                // path is the final output and is kept.
                if (outputTempFile != null && serviceRecordScreen.recordConfig.outputUri != null && outputTempFile.exists()) {
                    outputTempFile.delete();
                }
            }
        } else {
            success = false;
        }
        // The recorder is released before the result task is submitted, whatever the outcome.
        serviceRecordScreen.releaseRecorder();
        // The executor is created lazily on first use; the result task runs on it, not on this
        // looper.
        Object executorService = serviceRecordScreen.executorLazy.getValue();
        ((ExecutorService) executorService).submit(new RecordResultTask(serviceRecordScreen, success, 0));
    }

    /**
     * Delivers a screenshot path, or null on failure, to the owner's callback handler as an
     * ActionRunnable of type 26; the result is dropped when no handler is set.
     */
    public static void postResult(ServiceScreenshot screenshot, String filePath) {
        Handler handler = screenshot.callbackHandler;
        if (handler == null) {
            return;
        }
        handler.post(new ActionRunnable(26, screenshot, filePath));
    }
}

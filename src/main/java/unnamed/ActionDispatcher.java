package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.startapp.sdk.ads.banner.BannerCreator;
import com.startapp.sdk.ads.banner.BannerRequest;

import io.bidmachine.internal.Q;
import io.bidmachine.media3.common.AdViewProvider;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.util.version.Version;
import io.bidmachine.utils.lazy.LazyValue;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Shared callback object; {@code kind} selects which behaviour a method shared by several callers runs,
 * and {@code first}, {@code second} and {@code third} hold the captured values.
 */
public final class ActionDispatcher implements
        CancelListener2,
        ActionListener,
        BannerRequest.Callback,
        AsyncFunction,
        Continuation,
        ListenerSet.Event,
        EventListener,
        DefaultTrackSelector.TrackInfo.Factory,
        ResultProvider,
        SuccessContinuation,
        ConsumeResponseListener,
        Consumer,
        com.applovin.impl.x4.a,
        OnSuccessListener,
        com.my.target.p.b,
        ValueListener,
        Completer,
        LazyValue,
        ResultSink {
    /**
     * Selects the branch in the methods that switch on it. Each kind expects its own types in
     * first, second and third, and a mismatch fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always uses kind 3 and stores the values that showDurationDialog casts back: the chooser
     * list, the button template and the picker activity.
     */
    public ActionDispatcher(List list, ButtonItem buttonItem, ActivityPickerAction activityPickerAction, boolean z) {
        this.kind = 3;
        this.first = list;
        this.second = buttonItem;
        this.third = activityPickerAction;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        ChainedFuture future = (ChainedFuture) this.first;
        TaskExecutor executor = (TaskExecutor) this.second;
        Collection surfaces = (Collection) this.third;
        // Cancelling the completer cancels the chained future, and the future's outcome is
        // forwarded into the completer, so each side follows the other.
        completer.addCancellationListener(new CallbackTask(future, 29), executor);
        CallbackDispatcher dispatcher = new CallbackDispatcher(completer, 14);
        future.addListener(new FutureListener(0, future, dispatcher), executor);
        // The returned string is only a debug label built from the surface collection.
        return "surfaceList[" + surfaces + "]";
    }

    @Override
    public void onTransformInfoUpdated(TransformationInfo info) {
        CallbackDispatcher dispatcher = (CallbackDispatcher) this.first;
        CameraHandle camera = (CameraHandle) this.second;
        RegistryObserver request = (RegistryObserver) this.third;
        PreviewView previewView = (PreviewView) dispatcher.first;
        LogWrapper.debug("PreviewView", "Preview transformation info updated. " + info);
        // A lens facing value of 0 sets frontCamera in the transform state.
        boolean z = camera.getCameraInfo().getLensFacing() == 0;
        TransformState transformState = previewView.e;
        Size size = request.resolution;
        transformState.getClass();
        LogWrapper.debug("PreviewTransform", "Transformation info set: " + info + " " + size + " " + z);
        // All transform fields are written before previewView.a() runs at the end, so that call
        // never sees a mix of old and new values.
        transformState.cropRect = info.cropRect;
        transformState.rotationDegrees = info.rotationDegrees;
        int i = info.targetRotation;
        transformState.targetRotation = i;
        transformState.resolution = size;
        transformState.frontCamera = z;
        transformState.sensorTransform = info.sensorTransform;
        transformState.mirroring = info.mirroring;
        // A target rotation of -1 always sets f to true. Any other value sets it only when the
        // current session is a PreviewStreamSession, and a null session gives false.
        if (i != -1) {
            StreamingSession streamingSession = previewView.c;
            previewView.f = streamingSession != null && (streamingSession instanceof PreviewStreamSession);
        } else {
            previewView.f = true;
        }
        previewView.a();
    }

    @Override
    public void accept(Object value) {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Kinds 15 and 16 go to the interstitial ads loader. Every other kind goes to the media
        // source event dispatcher.
        switch (i) {
            case 15:
                HlsInterstitialsAdsLoader.e((MediaItem) first, second, (AdViewProvider) third, (HlsInterstitialsAdsLoader.Listener) value);
                return;
            case 16:
                HlsInterstitialsAdsLoader.d((AdsMediaSource) first, second, (Timeline) third, (HlsInterstitialsAdsLoader.Listener) value);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) first, (MediaSource.MediaPeriodId) second, (MediaLoadData) third, (MediaSourceEventListener) value);
                return;
        }
    }

    @Override
    public ListenableFuture apply(Object value) {
        CaptureSession captureSession = (CaptureSession) this.first;
        SessionSetup sessionSetup = (SessionSetup) this.second;
        CameraDevice cameraDevice = (CameraDevice) this.third;
        List list = (List) value;
        // The whole state check and session setup runs under the session lock, so the state cannot
        // change between the check and the switch to 4.
        synchronized (captureSession.lock) {
            int state = ExceptionHelper.stateOf(captureSession.state);
            // States 0, 1 and 4 end in the IllegalStateException at the bottom. State 2 is the
            // only one that opens a session. Any other state gives a CancellationException.
            if (state != 0 && state != 1) {
                if (state == 2) {
                    // The map pairs surfaceList.get(i) with list.get(i). Both lists must be in the
                    // same order, and list may not be longer than surfaceList.
                    captureSession.surfaceMap.clear();
                    for (int index = 0; index < list.size(); index++) {
                        captureSession.surfaceMap.put(
                                (DeferrableSurface) captureSession.surfaceList.get(index), (Surface) list.get(index));
                    }
                    // The state moves to 4 before any output is built. A second call made while
                    // this one is still building lands in the state-4 branch.
                    captureSession.state = 4;
                    LogWrapper.debug("CaptureSession", "Opening capture session.");
                    CallbackGroup sessionCallbacks = captureSession.callbacks;
                    List setupSurfaces = sessionSetup.surfaces;
                    // The session's own callbacks and the setup's callbacks are grouped so that
                    // both receive state changes.
                    List list1 = Arrays.asList(new Object[]{sessionCallbacks, new CallbackGroup(setupSurfaces, 1)});
                    CallbackGroup callbackGroup = new CallbackGroup(list1, 2);
                    Object defaultKey = SessionKeys.DEFAULT_KEY;
                    SessionConfig config = sessionSetup.sessionConfig;
                    SurfaceSetConfig options = config.options;
                    WrapperAdapter adapter = new SessionKeys(options);
                    Set set = new HashSet<>();
                    CameraParams.create();
                    ArrayList list2 = new ArrayList<>();
                    OptionsImpl.create();
                    set.addAll(config.surfaces);
                    CameraParams params = CameraParams.from(config.options);
                    int templateType = config.templateType;
                    list2.addAll(config.cameraCallbacks);
                    boolean repeating = config.useRepeatingSurface;
                    ConfigOptions tagBundle = config.tagBundle;
                    ArrayMap map = new ArrayMap<>();
                    // The tag bundle is copied entry by entry into a new map, so the config built
                    // here holds its own map.
                    for (String key : (Set<String>) tagBundle.values.keySet()) {
                        map.put(key, tagBundle.values.get(key));
                    }
                    ConfigOptions tags = new OptionsImpl(map);
                    Map map1 = new HashMap<>();
                    // Outputs are reused from the stream specs only when stream use cases are
                    // enabled and the SDK level is 35 or higher. Otherwise map1 stays empty.
                    if (captureSession.streamUseCaseEnabled && Build.VERSION.SDK_INT >= 35) {
                        map1 = CaptureSession.mergeSurfaceMap(CaptureSession.toSurfaceMap(sessionSetup.streams), captureSession.surfaceMap);
                    }
                    ArrayList list3 = new ArrayList<>();
                    String cameraId = (String) ((ConfigBase) adapter.config).retrieveOption(SessionKeys.CAMERA_ID_KEY, null);
                    for (StreamSpec spec : (ArrayList<StreamSpec>) sessionSetup.streams) {
                        OutputHandle output;
                        if (captureSession.streamUseCaseEnabled && Build.VERSION.SDK_INT >= 35) {
                            output = (OutputHandle) map1.get(spec);
                        } else {
                            output = null;
                        }
                        // Outputs not found in map1 are created from the surface map. A timestamp
                        // recorded for the same stream id is then applied to the new output.
                        if (output == null) {
                            output = captureSession.createOutput(spec, captureSession.surfaceMap, cameraId);
                            if (captureSession.outputTimestamps.containsKey(spec.id)) {
                                long longValue = ((Long) captureSession.outputTimestamps.get(spec.id)).longValue();
                                output.config.setTimestamp(longValue);
                            }
                        }
                        list3.add(output);
                    }
                    ArrayList list4 = CaptureSession.toDeferrableList(list3);
                    SessionHolder holder = captureSession.sessionHolder;
                    holder.stateCallback = callbackGroup;
                    TaskExecutor executor = holder.executor;
                    SessionCallback sessionCallback = new SessionCallback(holder, 1);
                    SessionBuilder builder = new SessionBuilder(list4, executor, sessionCallback);
                    // An input configuration is attached only for template type 5, and only when
                    // the setup provides one.
                    if (sessionSetup.sessionConfig.templateType == 5) {
                        InputConfiguration inputConfiguration = sessionSetup.inputConfiguration;
                        if (inputConfiguration != null) {
                            TokenWrapper wrapper = TokenWrapper.wrap(inputConfiguration);
                            builder.config.setInputConfiguration(wrapper);
                        }
                    }
                    try {
                        Object emptyConfig = SessionConfig.EMPTY;
                        ArrayList list5 = new ArrayList<>(set);
                        SurfaceSetConfig surfaceOptions = SurfaceSetConfig.from(params);
                        ArrayList list6 = new ArrayList<>(list2);
                        ConfigOptions emptyOptions = ConfigOptions.EMPTY;
                        ArrayMap map2 = new ArrayMap<>();
                        for (String key : (Set<String>) tags.values.keySet()) {
                            map2.put(key, tags.values.get(key));
                        }
                        ConfigOptions tagsCopy = new ConfigOptions(map2);
                        // Session parameters are set only when a request could be built from the
                        // copied config. A null request leaves them unset.
                        CaptureRequest request = RequestFactory.buildRequest(new SessionConfig(list5, surfaceOptions, templateType, list6, repeating, tagsCopy, null), cameraDevice, captureSession.characteristics);
                        if (request != null) {
                            builder.config.setSessionParameters(request);
                        }
                    } catch (CameraAccessException ex) {
                        // A CameraAccessException while building parameters returns a failed
                        // future instead of opening the session.
                        return new FailedFuture(ex, 1);
                    }
                    return captureSession.sessionHolder.openSession(cameraDevice, builder, captureSession.surfaceList);
                }
                if (state != 4) {
                    String message = "openCaptureSession() not execute in state: ".concat(ConcatHelper.stateName(captureSession.state));
                    CancellationException exception = new CancellationException(message);
                    return new FailedFuture(exception, 1);
                }
            }
            String message = "openCaptureSession() should not be possible in state: ".concat(ConcatHelper.stateName(captureSession.state));
            IllegalStateException exception = new IllegalStateException(message);
            return new FailedFuture(exception, 1);
        }
    }

    /** The dialog's OK button (AlertDialogBuilder calls onConfirm) runs the action of this kind. */
    public void onConfirm() {
        runAction();
    }

    @Override
    public void runAction() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            // Case 0 runs when the GIF battery warning is confirmed.
            case 0: {
                CompoundButton compoundButton = (CheckBox) first;
                ActivityIconPicker activityIconPicker = (ActivityIconPicker) second;
                Uri uri = (Uri) third;
                int requestCode = ActivityIconPicker.PICK_REQUEST_CODE;
                // A checked box stores false for the warning preference. The custom icon import is
                // launched whether or not the box is checked.
                if (compoundButton.isChecked()) {
                    SettingsProvider.get().prefs.putBoolean("GifIconBatteryWarningDlg", false);
                }
                activityIconPicker.batteryWarningDialog = null;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityIconPicker), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomIconImporter(activityIconPicker, uri, null, 2));
                return;
            }
            case 1: {
                ActivityMenuEditor activityMenuEditor = (ActivityMenuEditor) first;
                EditText editText = (EditText) second;
                AlertDialogBuilder dialog = (AlertDialogBuilder) third;
                int defaultValue = ActivityMenuEditor.DEFAULT_VALUE;
                String trim = editText.getText().toString().trim();
                // A name that is empty after trimming only shows a hint toast. The dialog stays
                // open so the user can retry.
                if (!trim.isEmpty()) {
                    ThemeSettings theme = activityMenuEditor.theme;
                    String themeType = activityMenuEditor.themeType;
                    // The theme is applied and every non-null page is committed before the dialog
                    // closes and the saving thread starts, so that thread sees the committed
                    // pages.
                    theme.setTheme(activityMenuEditor.backgroundColor, themeType, activityMenuEditor.imagePath);
                    ArrayList arrayList = activityMenuEditor.pages;
                    if (arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            MenuPage page = (MenuPage) it.next();
                            if (page != null) {
                                page.commit();
                            }
                        }
                    }
                    dialog.dismiss();
                    new Thread(new TaskRunnable4(5, activityMenuEditor, trim)).start();
                } else {
                    AppHelper.showShortToast(activityMenuEditor, activityMenuEditor.getString(StringResourceIds.lec_template_name_hint));
                }
                return;
            }
            default: {
                CompoundButton compoundButton2 = (CheckBox) first;
                ActivityMenuTemplates activityMenuTemplates = (ActivityMenuTemplates) second;
                TemplateItem template = (TemplateItem) third;
                int defaultMode = ActivityMenuTemplates.DEFAULT_MODE;
                // The checkbox state is read before the loading dialog shows, and then passed to the
                // background apply task.
                boolean checked = compoundButton2.isChecked();
                activityMenuTemplates.showLoadingDialog(null, true);
                CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activityMenuTemplates);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TemplateApplyTask(template, activityMenuTemplates, checked, null));
                return;
            }
        }
    }

    public void cancelPreviewCapture() {
        CallbackDispatcher dispatcher = (CallbackDispatcher) this.first;
        StreamingOwner owner = (StreamingOwner) this.second;
        CameraHandle camera = (CameraHandle) this.third;
        AtomicReference ref = ((PreviewView) dispatcher.first).h;
        // The reference is cleared only while it still holds this owner. The loop ends once it is
        // cleared, or once it holds another value. IDLE is set only when this call cleared it.
        do {
            if (ref.compareAndSet(owner, null)) {
                owner.updateState(StreamingMode.IDLE);
                break;
            }
        } while (ref.get() == owner);
        // The pending future is cancelled without interrupting, and the camera state observer is
        // removed, even when another owner has already replaced this one.
        Future pending = (AbstractFuture) owner.pendingFuture;
        if (pending != null) {
            pending.cancel(false);
            owner.pendingFuture = null;
        }
        camera.getCameraState().removeObserver(owner);
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.first, (String) this.second, (String) this.third, i, trackGroup, iArr);
    }

    @Override
    public void onResolved(InstanceProvider provider) {
        ProviderHolder providerHolder = (ProviderHolder) this.first;
        String name = (String) this.second;
        ResolvedKey resolvedKey = (ResolvedKey) this.third;
        if (((DeferredState) providerHolder.delegate) == ProviderHolder.NOT_SET) {
            return;
        }
        DeferredState state = ((DeferredProvider) provider.get()).create(name, resolvedKey);
        providerHolder.delegate = state;
        // Registrations queued before resolution are replayed onto the new state under the holder
        // lock. The set is then replaced with an empty one, so a second call cannot register them
        // again.
        synchronized (providerHolder) {
            if (!((HashSet) providerHolder.pending).isEmpty()) {
                state.registerAll((HashSet) providerHolder.pending);
                providerHolder.pending = new HashSet<>();
            }
        }
    }

    @Override
    public Object execute() {
        EventSourceHolder eventStore = (EventSourceHolder) this.first;
        EventSource3 transportContext = (EventSource3) this.second;
        EventPayloadData eventInternal = (EventPayloadData) this.third;
        EventStoreHelper eventStoreHelper = eventStore.store;
        eventStoreHelper.getClass();
        LogPriority priority = transportContext.priority;
        String transportName = eventInternal.transportName;
        String backendName = transportContext.backendName;
        String tag = LogTags.tag("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        }
        ((Long) eventStoreHelper.inTransaction(new ActionDispatcher(eventStoreHelper, eventInternal, transportContext, 29))).getClass();
        eventStore.scheduler.schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public void showDurationDialog(int i) {
        List list = (List) this.first;
        ButtonItem buttonItem = (ButtonItem) this.second;
        ActivityPickerAction activityPickerAction = (ActivityPickerAction) this.third;
        String tag = ActivityPickerAction.TAG;
        // i indexes the chooser list shown to the user. An out-of-range index throws.
        ChooserItem choice = (ChooserItem) list.get(i);
        // The id and name are set on a clone, so the template item passed in keeps its values.
        ButtonItem item = buttonItem.clone();
        item.setCustomId(choice.actionId);
        item.setActName(choice.title);
        int customId = item.getCustomId();
        // Id 51 opens the duration list and id 79 opens the floating button chooser. Any other id
        // is reported as picked at once.
        if (customId != 51) {
            if (customId != 79) {
                activityPickerAction.onItemPicked(item);
                return;
            }
            String[] ss = activityPickerAction.buildFloatingButtonNames();
            AlertDialogBuilder dialog = new AlertDialogBuilder();
            dialog.setItems((CharSequence[]) ss, -1, new PickerCallback(activityPickerAction, item, ss, 2));
            dialog.setTitle(StringResourceIds.lec_title_floating_button);
            dialog.show(activityPickerAction.getSupportFragmentManager(), "show/hide fb btn chooser dlg");
            return;
        }
        // Seven fixed choices, in this order: 5 s, 15 s, 1 min, 2 min, 5 min, 10 min and 30 min.
        // Each quantity argument equals the number shown, so the plural form matches it. The boxed
        // 5 is shared by the 5 s and 5 min entries.
        String[] ss = new String[7];
        Resources resources = activityPickerAction.getResources();
        int duration_seconds = PluralRes.duration_seconds;
        Integer integer = 5;
        ss[0] = resources.getQuantityString(duration_seconds, 5, integer);
        ss[1] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_seconds, 15, Integer.valueOf(15));
        ss[2] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 1, Integer.valueOf(1));
        ss[3] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 2, Integer.valueOf(2));
        ss[4] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 5, integer);
        ss[5] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 10, Integer.valueOf(10));
        ss[6] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 30, Integer.valueOf(30));
        AlertDialogBuilder dialog = DialogFactory.createAlertDialog(true);
        dialog.setTitle(StringResourceIds.lec_title_hide_button_duration);
        dialog.setItems((CharSequence[]) ss, -1, new PickerCallback(item, ss, activityPickerAction));
        dialog.show(activityPickerAction.getSupportFragmentManager(), "hide fb btn duration dlg");
    }

    @Override
    public Object get() {
        return Q.c((Version) this.first, (Version) this.second, (Version) this.third);
    }

    @Override
    public void invoke(Object value) {
        DefaultAnalyticsCollector.f0((AnalyticsListener.EventTime) this.first, (TrackGroupArray) this.second, (TrackSelectionArray) this.third, (AnalyticsListener) value);
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Purchase purchase = (Purchase) this.first;
        BillingRepository repository = (BillingRepository) this.second;
        String source = (String) this.third;
        // getClass() acts as a null check on both arguments and throws NullPointerException on
        // null.
        billingResult.getClass();
        purchaseToken.getClass();
        // Response code 0 is the billing library's OK. Any other code only logs a warning, and no
        // counter or analytics event is recorded.
        if (billingResult.getResponseCode() == 0) {
            FeatureSettings2 settings = AppPreferences2.settings;
            List<String> products = purchase.getProducts();
            products.getClass();
            int found = 0;
            // Each matching product adds one to its own counter. For example, a purchase holding
            // both coffee products raises both counts by 1. Other products are skipped by
            // continue, so they never set found.
            for (String product : products) {
                if (ObjectsUtil.areEqual(product, "com.obvania.buttonmaster.free.sponsor_coffee")) {
                    PrefsStore store = settings.store;
                    store.putInt(store.prefs.getInt("coffee_latte_count", 0) + 1, "coffee_latte_count");
                } else {
                    if (!ObjectsUtil.areEqual(product, "instant_coffee")) {
                        continue;
                    }
                    PrefsStore store = settings.store;
                    store.putInt(store.prefs.getInt("coffee_instant_count", 0) + 1, "coffee_instant_count");
                }
                found = 1;
            }
            // The follow-up task is launched once per purchase, no matter how many products
            // matched.
            if (found != 0) {
                CoroutineLauncher.launch(repository.scope, null, null, new ShowFbButtonTask(2, null, 4), 3);
            }
            // The analytics event is logged for every successfully consumed purchase, including
            // ones with no coffee product.
            List<String> products1 = purchase.getProducts();
            products1.getClass();
            String joined = ListUtils.joinToString((Iterable) products1, null, null, null, null, 63);
            Pair pair = new Pair("product_id", joined);
            Pair pair1 = new Pair("source", source);
            String orderId = purchase.getOrderId();
            // A missing order id is reported as "unknown", so the event always carries an order_id
            // entry.
            if (orderId == null) {
                orderId = "unknown";
            }
            AnalyticsUtil.logEvent("bm_iap_purchase_success", MapUtilsKt.mapOf(pair, pair1, new Pair("order_id", orderId)));
            return;
        }
        Logger3.warn(BillingRepository.TAG, "processPurchases: Failed to consume coffee. Code: " + billingResult.getResponseCode() + ", Msg: " + billingResult.getDebugMessage());
    }

    @Override
    public void onFinished(BannerCreator bannerCreator, String str) {
        BannerRequest.c((BannerRequest) this.first, (BannerRequest.Callback) this.second, (String) this.third, bannerCreator, str);
    }

    @Override
    public void onSuccess(Object value) {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            // Cases 20 and 21 are the same except for the lookup map and setter: a plain value
            // versus an enum value.
            case 20: {
                ProtoWriter writer = (ProtoWriter) first;
                ProtoBuilder protoBuilder = (ProtoBuilder) second;
                ProtoKey key = (ProtoKey) third;
                String text = (String) value;
                TokenWrapperHolder sink = writer.sink;
                ProtoValue protoValue = (ProtoValue) ProtoWriter.VALUE_MAP.get(key);
                ProtoBuilderHolder builder = writer.newBuilder(protoBuilder, text);
                builder.setValue(protoValue);
                sink.write(((ProtoMessage) builder.build()).toByteArray());
                return;
            }
            case 21: {
                ProtoWriter writer = (ProtoWriter) first;
                ProtoBuilder protoBuilder = (ProtoBuilder) second;
                ProtoEnumKey key = (ProtoEnumKey) third;
                String text = (String) value;
                TokenWrapperHolder sink = writer.sink;
                ProtoEnumValue enumValue = (ProtoEnumValue) ProtoWriter.ENUM_MAP.get(key);
                ProtoBuilderHolder builder = writer.newBuilder(protoBuilder, text);
                builder.setEnumValue(enumValue);
                sink.write(((ProtoMessage) builder.build()).toByteArray());
                return;
            }
            // The value argument is not read here. The snapshot comes from the captured task's
            // result, and a null result publishes nothing.
            default: {
                ServiceTaskHolder holder = (ServiceTaskHolder) first;
                Task task = (Task) second;
                ConfigListener listener = (ConfigListener) third;
                ConfigContainer container = (ConfigContainer) value;
                try {
                    ConfigContainer result = (ConfigContainer) task.getResult();
                    if (result != null) {
                        ConfigSnapshot snapshot = ((PendingBroadcast) holder.converter).toSnapshot(result);
                        ((Executor) holder.executor).execute(new RolloutTask(listener, snapshot, 1));
                        return;
                    }
                    return;
                } catch (FirebaseRemoteConfigException e) {
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
                    return;
                }
            }
        }
    }

    @Override
    public Object then(Task task) {
        int i = this.kind;
        URL url = null;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 6: {
                ConfigConnector connector = (ConfigConnector) first;
                Task task2 = (Task) second;
                Task task3 = (Task) third;
                Task forException;
                // The auth token task is checked before the installation ID task. When both
                // failed, only the token error is reported.
                if (!task2.isSuccessful()) {
                    forException = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", task2.getException()));
                } else if (!task3.isSuccessful()) {
                    forException = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", task3.getException()));
                } else {
                    try {
                        try {
                            url = new URL(connector.getUrl(connector.namespace));
                        } catch (MalformedURLException e) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed");
                        }
                        // The connection is only created and given its request parameters here. An
                        // IOException from this becomes a failed task instead of being thrown.
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        String token = ((AuthToken) task2.getResult()).token;
                        connector.setRequestParams(httpURLConnection, (String) task3.getResult(), token);
                        return Tasks.forResult(httpURLConnection);
                    } catch (IOException e) {
                        return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                    }
                }
                return forException;
            }
            case 7: {
                TaskCompletionSource source = (TaskCompletionSource) first;
                AtomicBoolean ab = (AtomicBoolean) second;
                CancellationTokenSource source1 = (CancellationTokenSource) third;
                // The first completion wins: trySetResult and trySetException do nothing once the
                // source is already set.
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    source.trySetException(task.getException());
                } else if (ab.getAndSet(true)) {
                    source1.cancel();
                }
                return Tasks.forResult(null);
            }
            default: {
                ConfigManager manager = (ConfigManager) first;
                Task task2 = (Task) second;
                Task task3 = (Task) third;
                Task forResult;
                // A missing or unsuccessful fetched result gives FALSE and activates nothing.
                if (task2.isSuccessful() && task2.getResult() != null) {
                    ConfigContainer result = (ConfigContainer) task2.getResult();
                    if (task3.isSuccessful()) {
                        ConfigContainer result1 = (ConfigContainer) task3.getResult();
                        // A fetched config equal to the active one gives FALSE without writing
                        // anything. A failed active task counts as different.
                        if (result1 != null && result.configs.equals(result1.configs)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    // The fetched config is stored first. The continuation runs on the manager's
                    // executor only after the put completes.
                    forResult = manager.store.put(result).continueWith(manager.executor, new ConfigTask(manager));
                } else {
                    forResult = Tasks.forResult(Boolean.FALSE);
                }
                return forResult;
            }
        }
    }

    public ActionDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public void a(Object value) {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        MediationServiceImpl service = (MediationServiceImpl) this.first;
        // Kind 18 takes the first handler. Every other kind takes the second, with different types
        // cast from second and third.
        switch (i) {
            case 18:
                MediationServiceImpl.i(service, (com.applovin.impl.c3) second, (com.applovin.impl.mediation.ads.a.a_2) third, (String) value);
                return;
            default:
                MediationServiceImpl.a(service, (com.applovin.impl.mediation.h) second, (com.applovin.impl.x4) third, (String) value);
                return;
        }
    }

    @Override
    public void a(com.my.target.x response, com.my.target.s error) {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Kind 22 goes to the native ad loader. Every other kind goes to the native banner loader,
        // with the same argument types.
        switch (i) {
            case 22:
                NativeAdLoader.b((NativeAdLoader) first, (com.my.target.t) second, (com.my.target.p) third, (com.my.target.hd) response, error);
                return;
            default:
                NativeBannerAdLoader.b((NativeBannerAdLoader) first, (com.my.target.t) second, (com.my.target.p) third, (com.my.target.hd) response, error);
                return;
        }
    }

    @Override
    public Task then(Object value) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        String senderId = (String) this.second;
        TokenRecord tokenRecord = (TokenRecord) this.third;
        String token = (String) value;
        TokenStore store = FirebaseMessaging.c(firebaseMessaging.b);
        AppContextHolder app = firebaseMessaging.a;
        app.ensureAlive();
        // The default app uses no prefix. Any other app prefixes the key with its persistence key,
        // so tokens of different apps never share a preference key.
        String appKey = "[DEFAULT]".equals(app.name) ? "" : app.persistenceKey();
        String appVersion = firebaseMessaging.j.getAppVersion();
        // Writing under the store lock with commit() means the token is on disk before the
        // broadcast below.
        synchronized (store) {
            String serialized = TokenRecord.serialize(System.currentTimeMillis(), token, appVersion);
            // A record that fails to serialize is skipped, and the broadcast checks still run.
            if (serialized != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) store.prefs).edit();
                editor.putString(appKey + "|T|" + senderId + "|*", serialized);
                editor.commit();
            }
        }
        // The broadcast runs when d is available, when there is no previous record, or when the
        // token changed. Only the default app sends it.
        if (firebaseMessaging.d.isAvailable() || tokenRecord == null || !token.equals((String) tokenRecord.token)) {
            AppContextHolder app2 = firebaseMessaging.a;
            app2.ensureAlive();
            String appName = app2.name;
            if ("[DEFAULT]".equals(appName)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app2.ensureAlive();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + appName);
                }
                boolean z = firebaseMessaging.d.isAvailable();
                Intent intent = new Intent();
                intent.putExtra("token", token);
                // The intent action depends on whether d is available. Both actions carry the
                // token extra.
                if (z) {
                    intent.setAction("com.google.firebase.messaging.FCM_REGISTERED");
                } else {
                    intent.setAction("com.google.firebase.messaging.NEW_TOKEN");
                }
                new ActivityRecorder(firebaseMessaging.b).dispatch(intent);
            }
        }
        return Tasks.forResult(token);
    }

    @Override
    public Object applyToDatabase(Object value) {
        EventStoreHelper store = (EventStoreHelper) this.first;
        EventPayloadData event = (EventPayloadData) this.second;
        EventPayload payload = event.payload;
        String transportName = event.transportName;
        EventSource3 context = (EventSource3) this.third;
        SQLiteDatabase database = (SQLiteDatabase) value;
        Integer integer = 0;
        // Database size is page size times page count. For example, 4096 × 250 = 1,024,000 bytes.
        // Reaching the limit drops the event and inserts nothing.
        long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long dbSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        SizeConstants limits = store.config;
        if (dbSize >= limits.maxStorageSize) {
            store.recordDrop(1L, LogEventDropReason.CACHE_FULL, transportName);
            // -1 marks a dropped event, in place of a row id.
            return -1L;
        }
        Long contextId = EventStoreHelper.findContextId(database, context);
        long longValue;
        // An existing transport context row is reused. Otherwise a new one is inserted, with
        // next_request_ms and num_attempts starting at 0.
        if (contextId != null) {
            longValue = contextId.longValue();
        } else {
            ContentValues values = new ContentValues();
            values.put("backend_name", context.backendName);
            values.put("priority", Integer.valueOf(PriorityMapper.toValue(context.priority)));
            values.put("next_request_ms", integer);
            byte[] extras = context.extras;
            if (extras != null) {
                // Extras are stored as Base64 text with default flags.
                values.put("extras", Base64.encodeToString(extras, 0));
            }
            longValue = database.insert("transport_contexts", null, values);
        }
        int maxBlobSize = limits.maxBlobSize;
        byte[] bytes = payload.bytes;
        int length = bytes.length;
        // A payload is stored in the event row only when its length is at most maxBlobSize. A
        // longer one leaves an empty array there and is written to event_payloads.
        boolean inline = length <= maxBlobSize;
        ContentValues values2 = new ContentValues();
        values2.put("context_id", Long.valueOf(longValue));
        values2.put("transport_name", transportName);
        values2.put("timestamp_ms", Long.valueOf(event.eventMillis));
        values2.put("uptime_ms", Long.valueOf(event.uptimeMillis));
        values2.put("payload_encoding", payload.encoding.name);
        values2.put("code", event.code);
        values2.put("num_attempts", integer);
        values2.put("inline", Boolean.valueOf(inline));
        values2.put("payload", inline ? bytes : new byte[0]);
        values2.put("product_id", event.productId);
        values2.put("pseudonymous_id", event.pseudonymousId);
        values2.put("experiment_ids_clear_blob", event.experimentIdsClear);
        values2.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
        // The event row must be inserted first, because its id links the chunks and metadata rows
        // below.
        long insert = database.insert("events", null, values2);
        if (!inline) {
            // Payloads above the per-row limit are split into numbered chunks.
            int chunkCount = (int) Math.ceil(((double) length) / maxBlobSize);
            // Chunks are numbered from 1. For example, with length 2500 and maxBlobSize 1000 there
            // are 3 chunks covering [0,1000), [1000,2000) and [2000,2500).
            for (int i = 1; i <= chunkCount; i++) {
                byte[] copyOfRange = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, length));
                ContentValues values3 = new ContentValues();
                values3.put("event_id", Long.valueOf(insert));
                values3.put("sequence_num", Integer.valueOf(i));
                values3.put("bytes", copyOfRange);
                database.insert("event_payloads", null, values3);
            }
        }
        // Each metadata entry becomes one row tied to the event id. Empty metadata adds no rows.
        Iterator it = DesugarCollections.unmodifiableMap(event.metadata).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ContentValues values4 = new ContentValues();
            values4.put("event_id", Long.valueOf(insert));
            values4.put("name", (String) entry.getKey());
            values4.put("value", (String) entry.getValue());
            database.insert("event_metadata", null, values4);
        }
        return Long.valueOf(insert);
    }
}

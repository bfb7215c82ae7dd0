package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The accessibility service's key filter for the physical buttons. It knows which keys to take
 * over: volume down (isTouching) and volume up (isLongPress) when their trigger is switched on
 * (VolumeDownEnabled, VolumeUpEnabled; actions under ids 35 and 34), and the added keys that are
 * switched on (settings: key code -> on). The service's handler (listener) runs the single and long
 * presses; a double press runs in coroutineScope. The states are loaded now and again whenever
 * those switches change, and kept as flows that the job's collectors apply (VolumeButtonCoroutine
 * kinds 0 to 3).
 */
public final class ButtonStateController {
    public final ServiceAppAccessibility accessibilityService;
    public final ServiceAppAccessibility service;
    public final PremiumStateRepository premiumRepository;
    public final CoroutineDispatcher dispatcher;
    public final CoroutineScope coroutineScope;
    public final CoroutineScope scope;
    public final ListenerRegistrationImpl overlay;
    public final ServiceMessageHandler listener;
    /** Premium: a double press runs its action only then (the key is still taken otherwise). */
    public boolean enabled;
    /** Added keys: key code -> switched on. */
    public Map<Integer, Boolean> settings = new HashMap<>();
    public Map<Integer, Boolean> keyEnabledStates = settings;
    /** Volume down (id 35) is switched on. */
    public boolean isTouching;
    /** Volume up (id 34) is switched on. */
    public boolean isLongPress;
    public final MutableStateFlow<Boolean> downSettings = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Boolean> upSettings = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Map<Integer, Boolean>> buttonState = StateFlowKt.MutableStateFlow(new HashMap<>());
    public final StateFlow<Boolean> panelState;
    public final Job job;
    public long lastEventTime;
    private final PrefsStore featureStore;
    private final SharedPreferences.OnSharedPreferenceChangeListener settingsListener = (prefs, key) -> loadSettings();

    public ButtonStateController(ServiceAppAccessibility appAccessibilityService, PremiumStateRepository premiumRepository, CoroutineScope appScope) {
        this.accessibilityService = appAccessibilityService;
        this.service = appAccessibilityService;
        this.premiumRepository = premiumRepository;
        this.dispatcher = Dispatchers.getIO();
        this.coroutineScope = appScope;
        this.scope = appScope;
        this.listener = new ServiceMessageHandler(this);
        this.panelState = premiumRepository.getPremiumState();
        this.enabled = Boolean.TRUE.equals(panelState.getValue());
        this.overlay = new ListenerRegistrationImpl(appAccessibilityService);
        this.featureStore = AppPreferences2.features.store;
        loadSettings();
        featureStore.preferences.registerOnSharedPreferenceChangeListener(settingsListener);
        Preferences.getInstance().store.preferences.registerOnSharedPreferenceChangeListener(settingsListener);
        this.job = CoroutineLauncher.launch(appScope, null, null, new SuspendTask(this, null, 13), 3);
        job.invokeOnCompletion(cause -> {
            featureStore.preferences.unregisterOnSharedPreferenceChangeListener(settingsListener);
            Preferences.getInstance().store.preferences.unregisterOnSharedPreferenceChangeListener(settingsListener);
            return Unit.INSTANCE;
        });
    }

    /** Reads which keys are taken over into the flows (the collectors copy them to the fields). */
    public final void loadSettings() {
        downSettings.setValue(AppPreferences2.features.isVolumeDownEnabled());
        upSettings.setValue(AppPreferences2.features.isVolumeUpEnabled());
        Map<Integer, Boolean> keys = new HashMap<>();
        Preferences keyPrefs = Preferences.getInstance();
        for (int keyCode : keyPrefs.getKeyCodes()) {
            keys.put(keyCode, keyPrefs.isKeyEnabled(keyCode));
        }
        buttonState.setValue(keys);
    }

    /** The item a double press of volume down (id 35) runs. */
    public final ButtonItem loadVolumeDownItem() {
        return new ButtonActionStore(this.accessibilityService).getDoubleButton(35, 0);
    }

    /** The item a double press of volume up (id 34) runs. */
    public final ButtonItem loadVolumeUpItem() {
        return new ButtonActionStore(this.accessibilityService).getDoubleButton(34, 0);
    }

    // True when the given timestamp lies between 40 and 500 ms in the past.
    public static boolean isRecent(long eventTime) {
        long delta = System.currentTimeMillis() - eventTime;
        return delta <= 500L && delta >= 40L;
    }

    public final boolean isPressAllowed(int keyCode) {
        if (keyCode != 35 && keyCode != 34 && !ButtonItem.isHardwareKey(keyCode) || !this.enabled) {
            return false;
        }
        return !new ButtonActionStore(this.accessibilityService).getDoubleButton(keyCode, 0).isEmptyItem();
    }

    public final boolean isReleaseAllowed(int keyCode) {
        if (keyCode != 35 && keyCode != 34 && !ButtonItem.isHardwareKey(keyCode) || !this.enabled) {
            return false;
        }
        return !new ButtonActionStore(this.accessibilityService).getLongButton(keyCode, 0).isEmptyItem();
    }
}

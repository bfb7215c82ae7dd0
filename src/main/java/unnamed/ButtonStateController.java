package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ButtonStateController {
    public final ServiceAppAccessibility accessibilityService;
    public final ServiceContext scope;
    public final CoroutineDispatcher dispatcher;
    public final CoroutineScope coroutineScope;
    public final ListenerRegistrationImpl overlay;
    public final ServiceMessageHandler listener;
    public boolean enabled;
    public Map settings;
    public final GestureHelper gestureDetector;
    public final CoroutineJob job;
    public long lastEventTime;
    public boolean isLongPress;
    public boolean isTouching;

    public ButtonStateController(ServiceAppAccessibility appAccessibilityService, ServiceContext serviceContext, ServiceScope appScope) {
        DefaultScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
        BackgroundDispatcher backgroundDispatcher = BackgroundDispatcher.INSTANCE;

        this.accessibilityService = appAccessibilityService;
        this.scope = serviceContext;
        this.dispatcher = backgroundDispatcher;
        this.coroutineScope = appScope;
        this.listener = new ServiceMessageHandler(this);
        this.enabled = (Boolean) ((ServiceContextImpl) serviceContext).settingsRepository.currentSettings.getValue();
        this.settings = EmptyMap.INSTANCE;
        this.overlay = new ListenerRegistrationImpl(appAccessibilityService);
        this.gestureDetector = new GestureHelper(appAccessibilityService);
        this.job = CoroutineBuilders.launch(appScope, null, null, new SuspendTask(this, null, 13), 3);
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

package unnamed;

import androidx.appcompat.widget.SearchView;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.ui.ActivityAppPicker;

/**
 * Kind 29: the phone was shaken during a recording with shake-stop on (the recorder's shake
 * detector runs it), so the recording stops and is saved. Kind 1: the app picker's search box,
 * whose text filters the list as it is typed.
 */
public final class DispatcherHolder2 implements Runnable, SearchView.OnQueryTextListener {
    public final Object target;
    public final int kind;

    private static DispatcherHolder2 instance;

    /**
     * The analytics role (BaseActivity: the "payment" user property): one shared holder whose
     * logEvent(name, value) sets a user property through the Firebase tracker once it exists.
     */
    public static synchronized DispatcherHolder2 getInstance() {
        if (instance == null) {
            instance = new DispatcherHolder2(null, -1);
        }
        return instance;
    }

    public void logEvent(String name, String value) {
        Object tracker = GsonHolder.getInstance().tracker;
        if (AnalyticsUtil.trackingEnabled && tracker instanceof com.obvania.bi.firebase.FirebaseTracker) {
            java.util.Map<String, String> properties = new java.util.HashMap<>();
            properties.put(name, value);
            ((com.obvania.bi.firebase.FirebaseTracker) tracker).setUserProperties(properties);
        }
    }

    public DispatcherHolder2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ServiceRecordScreen service = (ServiceRecordScreen) target;
            if (ServiceRecordScreen.isRecordingActive()) {
                service.mainHandler.post(() -> {
                    service.updateNotification(true, false);
                    service.stopRecording();
                });
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (kind != 1) {
            return false;
        }
        ((ActivityAppPicker) target).getViewModel().setQuery(newText == null ? "" : newText);
        return true;
    }
}

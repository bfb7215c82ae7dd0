package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One stored premium flag (1 yes, 0 no) in the preferences file "premium_state", with its value
 * as a flow. Only the billing code writes it, after a purchase has been verified.
 */
public class PremiumFlagStore {
    public static final String PREFS_NAME = "premium_state";
    private final SharedPreferences prefs;
    private final String key;
    private final MutableStateFlow<Boolean> premium;
    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
    public final StateFlow<Boolean> isPremium;

    public PremiumFlagStore(Context context, String key) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.key = key;
        this.premium = StateFlowKt.MutableStateFlow(getFlag() == 1);
        this.isPremium = premium;
    }

    public final int getFlag() {
        return prefs.getInt(key, 0);
    }

    public final void setFlag(int flag) {
        prefs.edit().putInt(key, flag).apply();
        premium.setValue(flag == 1);
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /** Runs listener after each write. */
    public final void addListener(Runnable listener) {
        listeners.add(listener);
    }
}

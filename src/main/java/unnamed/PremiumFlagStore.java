package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One stored premium flag (1 yes, 0 no), with its value as a flow. Only the billing code writes
 * it, after a purchase has been verified. As the first commit's premium store
 * (DeviceIdentityProvider) it is a preferences DataStore of its own, files/datastore/<key>.preferences_pb,
 * holding the flag under "state" (PersistenceKeys.STATE_KEY): out of a restored backup's reach.
 */
public class PremiumFlagStore {
    /** One DataStore a file in the process, as DataStore requires. */
    private static final Map<String, DataStore<Preferences>> STORES = new ConcurrentHashMap<>();
    private static final Preferences.Key<Integer> STATE_KEY = PreferencesKeys.intKey("state");
    private final DataStore<Preferences> store;
    private final MutableStateFlow<Boolean> premium;
    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
    public final StateFlow<Boolean> isPremium;

    public PremiumFlagStore(Context context, String key) {
        File file = PreferenceDataStoreFile.preferencesDataStoreFile(context.getApplicationContext(), key);
        this.store = STORES.computeIfAbsent(file.getPath(), path -> PreferenceDataStoreFactory.INSTANCE.create(() -> file));
        this.premium = StateFlowKt.MutableStateFlow(getFlag() == 1);
        this.isPremium = premium;
    }

    public final int getFlag() {
        Preferences prefs = (Preferences) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) (scope, continuation) -> FlowKt.first(store.getData(), (Continuation) continuation));
        Integer flag = prefs.get(STATE_KEY);
        return flag == null ? 0 : flag;
    }

    public final void setFlag(int flag) {
        CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) -> PreferencesKt.edit(store,
                (Function2) (prefs, edit) -> { ((MutablePreferences) prefs).set(STATE_KEY, flag); return Unit.INSTANCE; },
                (Continuation) continuation));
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

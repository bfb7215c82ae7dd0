/*
 * Holds a context and two MappedFlow objects over the data flow of the same SettingsStore, built
 * with the arguments 2 and 3. The constructor requests that store's data flow separately for each
 * field.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.Flow;

public final class SettingsRepository implements SettingsSource {
    public final Context context;
    public final MappedFlow primaryFlow;
    public final MappedFlow secondaryFlow;

    public SettingsRepository(Context context) {
        this.context = context;
        Flow primaryData = SettingsStore.getDataStore(context).getData();
        this.primaryFlow = new MappedFlow(primaryData, 2);
        Flow secondaryData = SettingsStore.getDataStore(context).getData();
        this.secondaryFlow = new MappedFlow(secondaryData, 3);
    }
}

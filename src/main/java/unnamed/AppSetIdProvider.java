package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Gives the app set id: a random id made on first use and kept in the app's own preferences, so
 * it stays the same until the app's data is cleared.
 */
public final class AppSetIdProvider {
    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    public AppSetIdProvider(Context context, GoogleApiAvailabilityLight availability) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.availability = availability;
    }

    public Task getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return Tasks.forResult(id);
    }
}

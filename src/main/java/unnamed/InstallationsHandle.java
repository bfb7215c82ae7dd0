package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The id of this installation: made once at random and kept in the app's preferences, so it
 * changes only when the app's data is cleared.
 */
public final class InstallationsHandle implements InstallationsService {
    public static final Object LOCK = new Object();
    private final Context context;

    public InstallationsHandle(Context context) {
        this.context = context;
    }

    public Task<String> getTask() {
        synchronized (LOCK) {
            SharedPreferences prefs = context.getSharedPreferences("installations", Context.MODE_PRIVATE);
            String id = prefs.getString("fid", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("fid", id).apply();
            }
            return Tasks.forResult(id);
        }
    }
}

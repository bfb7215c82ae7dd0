package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Release notes of the installed version: a heading with the version name, then the note lines of
 * the release-note messages (each message split into its lines, blank lines left out). Built once
 * per screen and kept across configuration changes.
 */
public final class ReleaseNoteViewModel extends AndroidViewModel {
    public final MutableLiveData<List<ReleaseNoteAdapter.Row>> releaseNotes = new MutableLiveData<>();

    public ReleaseNoteViewModel(Application application) {
        super(application);
        this.releaseNotes.setValue(load(application));
    }

    private static List<ReleaseNoteAdapter.Row> load(Application application) {
        List<ReleaseNoteAdapter.Row> rows = new ArrayList<>();
        String version;
        try {
            version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        if (version != null) {
            rows.add(new ReleaseNoteAdapter.Row(ReleaseNoteAdapter.TYPE_VERSION, version));
        }
        for (int res : new int[]{StringResourceIds.lec_release_note_message, StringResourceIds.lec_release_note_message_3}) {
            for (String line : application.getString(res).split("\n")) {
                if (!line.trim().isEmpty()) {
                    rows.add(new ReleaseNoteAdapter.Row(ReleaseNoteAdapter.TYPE_LINE, line.trim()));
                }
            }
        }
        return rows;
    }
}

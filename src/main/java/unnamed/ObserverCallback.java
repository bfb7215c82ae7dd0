/*
 * Release-notes observer: each non-null list passed to onChanged becomes the adapter's rows, and
 * the whole list is redrawn.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obvania.buttonmaster.ui.ActivityReleaseNote;

/**
 * Observer of the release-notes screen (kind 0): each delivered list replaces the adapter's rows.
 */
public final class ObserverCallback implements Observer {
    public final ActivityReleaseNote activity;
    public final int kind;

    public ObserverCallback(ActivityReleaseNote activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ReleaseNoteAdapter adapter = this.activity.adapter;
        // A delivery that comes before the adapter exists, or a null value, is dropped and leaves
        // the rows as they were.
        if (adapter == null || value == null) {
            return;
        }
        adapter.items = (java.util.List) value;
        adapter.notifyDataSetChanged();
    }
}

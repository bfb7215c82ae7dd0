package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * List of the release-notes screen: version headings and the note lines below them, one row each
 * (item_release_note_version and item_release_note_line). items holds ReleaseNoteAdapter.Row
 * values; replace it and call notifyDataSetChanged.
 */
public final class ReleaseNoteAdapter extends RecyclerView.Adapter<ReleaseNoteAdapter.RowHolder> {
    public static final int TYPE_VERSION = 0;
    public static final int TYPE_LINE = 1;

    public List items = Collections.emptyList();

    /** One row: a version heading or a note line. */
    public static final class Row {
        public final int type;
        public final String text;

        public Row(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(ResourceIds.text1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ((Row) this.items.get(position)).type;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_VERSION ? LayoutRes.item_release_note_version : LayoutRes.item_release_note_line;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.text.setText(((Row) this.items.get(position)).text);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}

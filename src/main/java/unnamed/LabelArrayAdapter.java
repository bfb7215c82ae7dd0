package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

/**
 * The choices of an exposed dropdown (MaterialAutoCompleteTextView). Unlike a plain ArrayAdapter
 * it never filters by the field's text, so every choice is listed whatever is selected.
 */
public final class LabelArrayAdapter extends ArrayAdapter<String> {
    private final String[] labels;

    public LabelArrayAdapter(Context context, String[] labels) {
        super(context, android.R.layout.simple_list_item_1, labels);
        this.labels = labels;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = labels;
                results.count = labels.length;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}

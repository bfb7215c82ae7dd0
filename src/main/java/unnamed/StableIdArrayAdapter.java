/*
 * An ArrayAdapter whose stable ids equal item positions, so inserting or removing an item changes
 * the id of every later item.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {
   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final boolean hasStableIds() {
      return true;
   }

   public StableIdArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
      super(context, resource, textViewResourceId, objects);
   }
}

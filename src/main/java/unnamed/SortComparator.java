package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;
import android.database.Cursor;
import android.util.Size;

import java.util.Comparator;

/**
 * The ordering depends on sortKind. Each case casts both arguments to its own expected type, so
 * using a kind on the wrong element type throws ClassCastException.
 *
 * Kinds the app uses: 0 = media browser documents (DocumentRef), newest first; 1 = the browser's
 * listed tree entries (DocumentEntry), newest first; 4 and 5 = screen recorder resolutions
 * (ResolutionOption), ascending by value; 2 = camera sizes by area; 16 = natural String order.
 *
 * The original was merged with the comparators of the bundled ad SDKs and players (kinds 3, 6-15,
 * 17-25: mytarget, applovin, zmaticoo, bidmachine, exoplayer cache spans); nothing of the app
 * builds those kinds, so they were cut (see DE-notes.md).
 */
public final class SortComparator
implements Comparator {
    public final int sortKind;

    public SortComparator(int kind) {
        this.sortKind = kind;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.sortKind) {
            case 0:
                // Newest first by the document's last-modified time.
                return Long.compare(lastModified((DocumentRef) object2), lastModified((DocumentRef) object));
            case 1:
                return Long.compare(((DocumentEntry) object2).lastModified, ((DocumentEntry) object).lastModified);
            case 2: {
                Size size = (Size) object;
                Size size2 = (Size) object2;
                // Areas are computed in long so width times height cannot overflow int; signum
                // reduces the difference to -1, 0 or 1.
                return Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
            }
            case 4:
            case 5:
                // Kinds 4 and 5 give the same ascending order by value.
                return Integer.compare(((ResolutionOption) object).value, ((ResolutionOption) object2).value);
            case 16:
            default:
                // Natural String order, case-sensitive, by UTF-16 code unit.
                return ((String) object).compareTo((String) object2);
        }
    }

    /** The document's COLUMN_LAST_MODIFIED, 0 when it cannot be read. */
    private static long lastModified(DocumentRef ref) {
        Uri uri = ref.uri;
        try (Cursor cursor = ref.context.getContentResolver().query(uri,
                new String[]{DocumentsContract.Document.COLUMN_LAST_MODIFIED}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            // A document that cannot be queried sorts as oldest.
        }
        return 0L;
    }
}

/*
 * A SQLiteDatabase cursor factory whose behaviour depends on kind. Kind 0 reports each query to a
 * listener and then builds an ordinary SQLiteCursor, while any other kind hands cursor creation
 * entirely to a function object.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object target;

    public DelegatingCursorFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String query, SQLiteQuery sqLiteQuery) {
        switch (this.kind) {
            case 0:
                ((QueryListener) this.target).onQuery(new SqliteQueryWrapper(Objects.requireNonNull(sqLiteQuery)));
                return new SQLiteCursor(driver, query, sqLiteQuery);
            default:
                return (Cursor) ((CursorFunction) this.target).invoke(db, driver, query, sqLiteQuery);
        }
    }
}

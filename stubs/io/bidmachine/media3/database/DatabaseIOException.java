// Stand-in for BidMachine's copy of media3 (not served here): a database error surfaced as an IOException.
package io.bidmachine.media3.database;

import android.database.SQLException;

import java.io.IOException;

public class DatabaseIOException extends IOException {
    public DatabaseIOException(SQLException cause) {
        super(cause);
    }
}

// Stand-in for ExoPlayer 2 (not served here): a database error surfaced as an IOException.
package com.google.android.exoplayer2.database;

import android.database.SQLException;

import java.io.IOException;

public class DatabaseIOException extends IOException {
    public DatabaseIOException(SQLException cause) {
        super(cause);
    }
}

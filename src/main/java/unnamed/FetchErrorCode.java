/*
 * Lists kinds of fetch failure for protobuf, each tied to a fixed number, 0 to 3, that getNumber
 * returns.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum FetchErrorCode implements Internal.EnumLite {
    UNSPECIFIED_FETCH_ERROR(0),
    SERVER_ERROR(1),
    CLIENT_ERROR(2),
    NETWORK_ERROR(3);

    public final int number;

    FetchErrorCode(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}

/*
 * Keeps a LocationManager and an AppMetaData together. Both arguments pass through requireNonNull
 * in the constructor, so later reads of these final fields can rely on them being set.
 */
package unnamed;

import android.location.LocationManager;

import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.Objects;

public final class LocationAppData {
    public final LocationManager locationManager;
    public final AppMetaData appMetaData;

    public LocationAppData(LocationManager locationManager, AppMetaData appMetaData) {
        this.locationManager = Objects.requireNonNull(locationManager);
        this.appMetaData = Objects.requireNonNull(appMetaData);
    }
}

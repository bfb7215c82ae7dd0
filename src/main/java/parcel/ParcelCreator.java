/*
 * Parcelable.Creator whose behaviour depends on the kind fixed at construction. createFromParcel
 * builds a WeatherInfo field by field from the parcel, and only kind 8 is supported.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvania.buttonmaster.weatherold.WeatherInfo;

/**
 * Parcelable.Creator chosen by kind. Kind 8 reads a WeatherInfo in the order its writeToParcel
 * writes it: fourteen strings, then sunsetTime and sunriseTime.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Any other kind fails at read time with IllegalStateException, not at construction.
        if (this.kind != 8) {
            throw new IllegalStateException("No parcelable type for kind " + this.kind);
        }
        // The reads must keep writeToParcel's order exactly; one missing or extra read shifts
        // every later field. For example, swapping the two readLong calls would swap sunsetTime
        // and sunriseTime.
        WeatherInfo info = new WeatherInfo();
        info.currentTempC = source.readString();
        info.minTempC = source.readString();
        info.maxTempC = source.readString();
        info.currentTempF = source.readString();
        info.minTempF = source.readString();
        info.maxTempF = source.readString();
        info.weatherCode = source.readString();
        info.humidity = source.readString();
        info.country = source.readString();
        info.area = source.readString();
        info.region = source.readString();
        info.iconUrl = source.readString();
        info.iconPath = source.readString();
        info.conditionDescription = source.readString();
        info.sunsetTime = source.readLong();
        info.sunriseTime = source.readLong();
        return info;
    }

    @Override
    public Object[] newArray(int size) {
        // The array type ignores kind and is always WeatherInfo.
        return new WeatherInfo[size];
    }
}

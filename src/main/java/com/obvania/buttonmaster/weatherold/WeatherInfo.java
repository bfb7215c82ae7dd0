/*
 * Holds one weather reading: temperatures in Celsius and Fahrenheit as strings, plus condition
 * code, humidity, location, icon source, description and sunrise and sunset times. It can be
 * passed between Android components as a Parcelable. writeToParcel writes fourteen strings and
 * then two longs in a fixed order, so whatever reads this parcel back must take them in that same
 * order. toString gives a readable dump for debugging, one labelled line per field.
 */
package com.obvania.buttonmaster.weatherold;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import parcel.ParcelCreator;

public class WeatherInfo implements Parcelable {

    //Temp
    public String currentTempC, minTempC, maxTempC;
    public String currentTempF, minTempF, maxTempF;
    //Weather Code
    public String weatherCode;
    //Humidity
    public String humidity;
    //Location
    public String country, area, region;
    //Icon Url
    public String iconUrl, iconPath;
    //Weather Condition
    public String conditionDescription;
    //sunsetTime
    public long sunsetTime;
    public long sunriseTime;

    @NonNull
    @Override
    public final String toString() {

        // Labels carry an "m" prefix and may differ from the field names; a null string field
        // prints as "null" and every line ends with a newline.
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("mCurrentTemp_C:").append(currentTempC).append("\n");
        infoBuilder.append("mMinTemp_C:").append(minTempC).append("\n");
        infoBuilder.append("mMaxTemp_C:").append(maxTempC).append("\n");
        infoBuilder.append("mCurrentTemp_F:").append(currentTempF).append("\n");
        infoBuilder.append("mMinTemp_F:").append(minTempF).append("\n");
        infoBuilder.append("mMaxTemp_F:").append(maxTempF).append("\n");
        infoBuilder.append("mWeatherCode:").append(weatherCode).append("\n");
        infoBuilder.append("mHumidity:").append(humidity).append("\n");
        infoBuilder.append("mCountry:").append(country).append("\n");
        infoBuilder.append("mArea:").append(area).append("\n");
        infoBuilder.append("mRegion:").append(region).append("\n");
        infoBuilder.append("mIconUrl:").append(iconUrl).append("\n");
        infoBuilder.append("mIconPath:").append(iconPath).append("\n");
        infoBuilder.append("mConditionDescription:").append(conditionDescription).append("\n");
        infoBuilder.append("mSunsetTime:").append(sunsetTime).append("\n");
        infoBuilder.append("mSunriseTime:").append(sunriseTime).append("\n");
        return infoBuilder.toString();
    }

    @Override
    public final int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel layout; inserting or reordering a field shifts every
        // later value on the reading side.
        dest.writeString(currentTempC);
        dest.writeString(minTempC);
        dest.writeString(maxTempC);
        dest.writeString(currentTempF);
        dest.writeString(minTempF);
        dest.writeString(maxTempF);
        dest.writeString(weatherCode);
        dest.writeString(humidity);
        dest.writeString(country);
        dest.writeString(area);
        dest.writeString(region);
        dest.writeString(iconUrl);
        dest.writeString(iconPath);
        dest.writeString(conditionDescription);
        // The two longs come after all strings, sunset first.
        dest.writeLong(sunsetTime);
        dest.writeLong(sunriseTime);
    }

    /**
     * Android finds the creator through this static field, which must be named CREATOR.
     */
    public static final Parcelable.Creator<WeatherInfo> CREATOR = new ParcelCreator(8);
}

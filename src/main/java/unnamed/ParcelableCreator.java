/*
 * Rebuilds a screen recorder configuration from a Parcel. createFromParcel starts from a fresh
 * config and assigns each field as it is read, so the read sequence must match the writer's
 * exactly. One read out of step shifts every later value.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;

/**
 * Kind 10 reads a ScreenRecorderConfig back, field by field in the order writeToParcel wrote it.
 */
public final class ParcelableCreator implements Parcelable.Creator<ScreenRecorderConfig> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ScreenRecorderConfig createFromParcel(Parcel in) {
        ScreenRecorderConfig config = new ScreenRecorderConfig(0);
        // The two flags travel as one boolean array of length 2. readBooleanArray fills it only
        // when the written length matches; a different length makes it throw.
        boolean[] flags = new boolean[2];
        in.readBooleanArray(flags);
        config.audioEnabled = flags[0];
        config.stopOnScreenOff = flags[1];
        config.notificationTitle = in.readString();
        config.notificationText = in.readString();
        config.audioSource = in.readInt();
        // Each Parcelable is read with its own class's loader. The intent and the output uri come
        // back null if null was written.
        config.projectionIntent = in.readParcelable(Intent.class.getClassLoader());
        config.startTime = in.readLong();
        config.countdownDelay = in.readInt();
        config.encoderProfile = in.readInt();
        config.audioChannels = in.readInt();
        config.audioMode = in.readInt();
        config.frameRate = in.readInt();
        config.videoBitRate = in.readInt();
        config.audioBitRate = in.readInt();
        config.audioSampleRate = in.readInt();
        config.videoHeight = in.readInt();
        config.videoWidth = in.readInt();
        config.videoProfile = in.readInt();
        config.displayRotation = in.readInt();
        config.audioEncoderProfile = in.readInt();
        config.outputUri = in.readParcelable(Uri.class.getClassLoader());
        config.outputPath = in.readString();
        config.fileName = in.readString();
        return config;
    }

    @Override
    public ScreenRecorderConfig[] newArray(int size) {
        // Returns an array of nulls for the framework to fill.
        return new ScreenRecorderConfig[size];
    }
}

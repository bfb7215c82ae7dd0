package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings handed from one part to another before it is built. As an ad slot request (made with
 * the activity): the format, the container, the labels and the listener. As a crash file store:
 * the folders of reports.
 */
public final class ConfigSource {
    public final Object owner;

    // Ad slot request.
    public AdFormat2 format;
    public ViewGroup parentView;
    public String adLabel;
    public String actionLabel;
    public AdSlotListener listener;

    // Crash file store.
    public Object baseDir;
    public Object reportsDir;
    public Object pendingReportsDir;
    public Object extraReportsDir;

    public ConfigSource(Activity activity) {
        this.owner = activity;
    }

    /** The files as a list; no files (a missing folder) gives an empty list. */
    public static List<File> asList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}

/*
 * Builds and carries the settings for one screen recording: frame size, bit rates, audio choice,
 * notification text and the output target. createFromContext reads the real display metrics, the
 * AVC encoder's size ranges and stored preferences. It picks a frame size through
 * getResolutionSize, getBestResolution and addResolutionOption, then makes an output target
 * through a document tree, MediaStore or a plain file path. getSupportedResolutions builds the
 * same size presets into a list, filtered by encoder and screen. The config can be written to a
 * Parcel and copied with clone, which duplicates the intents it holds.
 */
package com.obvania.buttonmaster.screenrecorder;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import unnamed.AppHelper;
import unnamed.DialogFactory;
import unnamed.ParcelableCreator;
import unnamed.ResolutionOption;
import unnamed.ScreenSettings;
import unnamed.SortComparator;
import unnamed.StringResourceIds;

public class ScreenRecorderConfig implements Cloneable, Parcelable {
    public static final String TAG = "ScreenRecorderConfig";
    /**
     * Parcels are read by a shared creator built with the argument 10; its reads must follow the
     * exact order used in writeToParcel.
     */
    public static final Creator<ScreenRecorderConfig> CREATOR = new ParcelableCreator(10);
    /**
     * Absolute file path used before API 29 and as the default CustomPath; relativeFolder names
     * the same place relative to shared storage, as MediaStore's RELATIVE_PATH expects.
     */
    public static final String defaultFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/ScreenRecorder";
    public static final String relativeFolder = Environment.DIRECTORY_DCIM + "/ScreenRecorder";

    public int countdownDelay;
    public int audioBitRate;
    public int audioChannels;
    public boolean audioEnabled;
    public int audioEncoderProfile;
    public int audioMode;
    public int audioSampleRate;
    public int audioSource;
    public int displayRotation;
    public int encoderProfile;
    public String fileName;
    public int frameRate;
    public Uri outputUri;
    public Intent projectionIntent;
    public boolean stopOnScreenOff;
    public String notificationTitle;
    public String notificationText;
    public long startTime;
    public int videoBitRate;
    public int videoHeight;
    public int videoProfile;
    public int videoWidth;
    public String outputPath;
    /** Recorder setup, not parcelled: the surface as video source, MPEG-4 file, AAC sound. */
    public int videoSource = MediaRecorder.VideoSource.SURFACE;
    public int outputFormat = MediaRecorder.OutputFormat.MPEG_4;
    public int audioEncoder = MediaRecorder.AudioEncoder.AAC;
    /** Recording stops and is saved at this size (just under 4 GB, the FAT32 file limit). */
    public long maxFileSize = 4000000000L;
    /** A notification icon other than the recorder's own; 0 keeps the default. */
    public int notificationIconRes;
    /** What the notification's stop button sends; null for the recorder's own stop intent. */
    public Intent stopIntent;

    /**
     * Defaults are 1920 x 1080 at 30 fps and 40,000,000 bit/s, audio at 128,000 bit/s, 44,100 Hz
     * and 2 channels, and a 3000 ms countdown. createFromContext later overwrites the size, audio
     * flags, stop-on-screen-off and countdown; the other values stay as set here.
     */
    public ScreenRecorderConfig() {
        audioEnabled = true;
        stopOnScreenOff = true;
        audioSource = -1;
        startTime = 0L;
        countdownDelay = 3000;
        encoderProfile = 3;
        audioMode = 0;
        audioBitRate = 128000;
        audioSampleRate = 44100;
        audioChannels = 2;
        videoHeight = 1080;
        videoWidth = 1920;
        videoProfile = 2;
        frameRate = 30;
        videoBitRate = 40000000;
        displayRotation = -1;
        audioEncoderProfile = 2;
    }

    /**
     * Creates an instance without applying the default values.
     */
    public ScreenRecorderConfig(int ignored) {
    }

    /**
     * Create a config for every screen record.
     *
     * @param context Context object.
     * @return a {@link ScreenRecorderConfig} object, or {@code null} if something wrong.
     */
    public static ScreenRecorderConfig createFromContext(Context context) {

        ScreenRecorderConfig config = new ScreenRecorderConfig();

        int width, height;
        Point size;
        boolean isPortrait = false;

        // Real metrics give the full display size including system bars. They come from the
        // app-wide context, while orientation comes from the context passed in.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) unnamed.AppHelper.appContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);

        int orientation = context.getResources().getConfiguration().orientation;
        // After this swap, width holds the display's long side and height its short side in either
        // orientation. For example, a 1080 x 2160 portrait screen gives width 2160 and height
        // 1080.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
            width = dm.heightPixels;
            height = dm.widthPixels;
        } else {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }

        // -1000 marks that no resolution was saved, and then the best supported size is used
        // directly. A saved key outside 2..14 maps to 0 x 0 in getResolutionSize and still goes
        // through the supported-height check below.
        int key = ScreenSettings.getRecordScreenSettings().settings.preferences.getInt("Resolution", -1000);

        int videoLongSize;
        int videoShortSize;

        if (key != -1000) {
            size = getResolutionSize(key);

            // A preset's y value is its short side, so here it is matched against the screen's
            // short side.
            videoLongSize = size.y;

            MediaCodecInfo.VideoCapabilities videoCapabilities;

            try {
                // Size ranges come from the encoder's first supported type containing "video". An
                // exception or a missing AVC encoder leaves them null, and that makes this method
                // return null; no other case returns null.
                MediaCodecInfo mediaCodecInfo = findAvcEncoder();
                if (mediaCodecInfo == null) {
                    videoCapabilities = null;
                } else {
                    videoCapabilities = null;
                    for (String type : mediaCodecInfo.getSupportedTypes()) {
                        if (type.contains("video")) {
                            MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(type);
                            videoCapabilities = capabilities.getVideoCapabilities();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                unnamed.DialogFactory.logError(e, new StringBuilder("getLandscapeConfig: "), "ScreenRecorderConfig");
                videoCapabilities = null;
            }

            if (videoCapabilities == null) {
                return null;
            }

            // An unsupported height is replaced by the encoder's largest height. If that exceeds
            // the screen's short side, control goes to the fallback branch below.
            if (!videoCapabilities.getSupportedHeights().contains(videoLongSize)) {
                videoLongSize = videoCapabilities.getSupportedHeights().getUpper();
            }

            if (videoLongSize <= height) {
                // Scales the screen's long side to the chosen short side, keeping the screen's
                // aspect ratio; the int cast truncates any fraction. Example: width 2160, height
                // 1080 and videoLongSize 720 give 2.0 * 720 = 1440.
                videoShortSize = (int) ((double) width / (double) height * videoLongSize);

                // If the scaled side is not a width the encoder accepts, the saved preset is
                // dropped in favour of getBestResolution.
                if (!videoCapabilities.getSupportedWidths().contains(videoShortSize)) {
                    ResolutionOption option = getBestResolution(orientation);

                    videoShortSize = option.height;
                    videoLongSize = option.width;

                    // The swap undoes the landscape ordering that addResolutionOption applies, so
                    // videoLongSize again holds the preset's y value and videoShortSize the scaled
                    // one, as in the branch above. This holds for options built by
                    // addResolutionOption and for the 720P fallback, which is ordered the same way.
                    if (!isPortrait) {
                        int temp = videoShortSize;
                        videoShortSize = videoLongSize;
                        videoLongSize = temp;
                    }
                }
            } else {
                // The preset's short side is larger than the screen's short side, so the best
                // supported size is used instead.
                ResolutionOption option = getBestResolution(orientation);

                videoShortSize = option.height;
                videoLongSize = option.width;

                if (!isPortrait) {
                    int temp = videoShortSize;
                    videoShortSize = videoLongSize;
                    videoLongSize = temp;
                }
            }
        } else {
            // No saved preference, so the best supported size is taken and reordered the same way
            // as in the branches above.
            ResolutionOption option = getBestResolution(orientation);

            videoShortSize = option.height;
            videoLongSize = option.width;

            if (!isPortrait) {
                int temp = videoShortSize;
                videoShortSize = videoLongSize;
                videoLongSize = temp;
            }
        }

        WindowManager wm2 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm2.getDefaultDisplay().getRotation();
        int orientation2 = context.getResources().getConfiguration().orientation;
        // Both branches use the same size mapping: the portrait frame that ServiceRecordScreen swaps in landscape
        // (videoShortSize holds the larger side, see above).
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && orientation2 == Configuration.ORIENTATION_PORTRAIT)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && orientation2 == Configuration.ORIENTATION_LANDSCAPE)) {
            config.videoHeight = videoShortSize;
            config.videoWidth = videoLongSize;
        } else {
            config.videoHeight = videoShortSize;
            config.videoWidth = videoLongSize;
        }

        // With no stored value this turns stop-on-screen-off off, unlike the constructor's default
        // of true.
        config.stopOnScreenOff = ScreenSettings.getRecordScreenSettings().settings.preferences.getBoolean("ScreenOffStop", false);

        int audioSource = ScreenSettings.getRecordScreenSettings().getAudioSource();
        // Only audio-source settings 1 and 3 record from the microphone. Every other value
        // disables audio and sets audioMode to -1, while the audioSource field keeps the
        // constructor's -1.
        if (audioSource == 1 || audioSource == 3) {
            config.audioMode = MediaRecorder.AudioSource.MIC;
            config.audioEnabled = true;
        } else {
            config.audioMode = -1;
            config.audioEnabled = false;
        }
        // The timestamp goes down to the second and uses the default locale. The same name is used
        // for the document-tree, MediaStore and plain-file targets.
        config.fileName = "ScreenRecord_" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date()) + ".mp4";

        // A custom folder is used only when FolderType equals TYPE_DIRECTORY_CUSTOM, ignoring
        // case, and CustomPath is non-empty.
        String folderType = ScreenSettings.getRecordScreenSettings().settings.preferences.getString("FolderType", "TYPE_DIRECTORY_DCIM");
        String customPath = ScreenSettings.getRecordScreenSettings().settings.preferences.getString("CustomPath", defaultFolder);
        boolean useCustom = "TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(folderType);

        if (useCustom && !TextUtils.isEmpty(customPath)) {
            try {
                // CustomPath is parsed as a document-tree URI. A non-writable tree, a null file or
                // any exception here leaves outputUri null, and for a custom folder no other
                // target is tried afterwards.
                DocumentFile dir = DocumentFile.fromTreeUri(context, Uri.parse(customPath));
                if (dir.canWrite()) {
                    DocumentFile file = dir.createFile("video/mp4", config.fileName);
                    if (file != null) {
                        config.outputUri = file.getUri();
                    }
                }
            } catch (Exception e) {
                unnamed.DialogFactory.logError(e, new StringBuilder("Failed to create SAF video target: "), "ScreenRecorderConfig");
            }
        }

        // On API 29 and up the default folder goes through MediaStore. IS_PENDING set to 1 keeps
        // the new entry hidden from other apps until it is cleared. A null result from insert
        // leads to the empty-path case below.
        if (!useCustom && config.outputUri == null && Build.VERSION.SDK_INT >= 29) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, config.fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeFolder);
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                config.outputUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                unnamed.DialogFactory.logError(e, new StringBuilder("Failed to create MediaStore video target: "), "ScreenRecorderConfig");
            }
        }

        // outputPath becomes the URI string when a document-tree or MediaStore target exists, and
        // a file path before API 29 for the default folder. It is left empty otherwise, for
        // example for an unwritable custom folder or a failed MediaStore insert.
        if (config.outputUri != null) {
            config.outputPath = config.outputUri.toString();
        } else if (!useCustom && Build.VERSION.SDK_INT < 29) {
            String outputPath;
            String state = Environment.getExternalStorageState();
            // Without mounted external storage the file goes to app-private storage. The result of
            // mkdirs is not checked.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File outputDir = new File(defaultFolder);
                if (!outputDir.exists()) {
                    // noinspection ResultOfMethodCallIgnored
                    outputDir.mkdirs();
                }
                outputPath = defaultFolder;
            } else {
                outputPath = context.getFilesDir().toString();
            }
            config.outputPath = outputPath + "/" + config.fileName;
        } else {
            unnamed.DialogFactory.logWarning("Unable to create recording output for configured folder: ", customPath, "ScreenRecorderConfig");
            config.outputPath = "";
        }
        config.notificationTitle = context.getString(StringResourceIds.lec_screen_record_in_progress);
        config.notificationText = context.getString(StringResourceIds.lec_click_to_stop_recording_screen);
        // The countdown from settings replaces the constructor's 3000 ms.
        config.countdownDelay = ScreenSettings.getRecordScreenSettings().getCountdownMillis();

        return config;
    }

    /**
     * Maps a resolution key to a preset size, with x the long side and y the short side; for
     * example, key 7 gives 1280 x 720. Any key outside 2..14 gives 0 x 0.
     */
    public static Point getResolutionSize(int key) {
        Point point = new Point();

        switch (key) {
            case 2:
                point.x = 176;
                point.y = 144;
                break;
            case 3:
                point.x = 352;
                point.y = 288;
                break;
            case 4:
                point.x = 320;
                point.y = 240;
                break;
            case 5:
                point.x = 640;
                point.y = 480;
                break;
            case 6:
                point.x = 720;
                point.y = 480;
                break;
            case 7:
                point.x = 1280;
                point.y = 720;
                break;
            case 8:
                point.x = 1920;
                point.y = 1080;
                break;
            case 9:
                point.x = 2048;
                point.y = 1080;
                break;
            case 10:
                point.x = 2560;
                point.y = 1440;
                break;
            case 11:
                point.x = 3840;
                point.y = 2160;
                break;
            case 12:
                point.x = 4096;
                point.y = 2160;
                break;
            case 13:
                point.x = 7680;
                point.y = 4320;
                break;
            case 14:
                point.x = 480;
                point.y = 360;
                break;
            default:
                point.x = 0;
                point.y = 0;
                break;
        }

        return point;
    }

    /**
     * Gives labels for the same keys as getResolutionSize; any other key returns "unknown".
     */
    public static String getResolutionName(int key) {
        switch (key) {
            case 2:
                return "QCIF";
            case 3:
                return "CIF";
            case 4:
                return "QVGA";
            case 5:
                return "VGA";
            case 6:
                return "480P";
            case 7:
                return "720P";
            case 8:
                return "1080P";
            case 9:
                return "2K";
            case 10:
                return "QHD";
            case 11:
                return "2160P";
            case 12:
                return "4K";
            case 13:
                return "8K";
            case 14:
                return "360P";
            default:
                return "unknown";
        }
    }

    /**
     * Returns an untyped list of ResolutionOption entries for keys 2 to 14 that both the encoder
     * and the screen allow, ordered by SortComparator(5). The list is empty when no AVC encoder or
     * capabilities are found. Keys are added in ascending order, so when two presets give the same
     * size, the lower key's label is kept.
     */
    public static ArrayList getSupportedResolutions(int orientation) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) unnamed.AppHelper.appContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);

        int width, height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = dm.heightPixels;
            height = dm.widthPixels;
        } else {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }

        ArrayList<ResolutionOption> list = new ArrayList<>();
        MediaCodecInfo.VideoCapabilities videoCapabilities;
        try {
            MediaCodecInfo mediaCodecInfo = findAvcEncoder();
            if (mediaCodecInfo == null) {
                videoCapabilities = null;
            } else {
                videoCapabilities = null;
                for (String type : mediaCodecInfo.getSupportedTypes()) {
                    if (type.contains("video")) {
                        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(type);
                        videoCapabilities = capabilities.getVideoCapabilities();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            unnamed.DialogFactory.logError(e, new StringBuilder("getSupportResolutionInfoList: "), "ScreenRecorderConfig");
            videoCapabilities = null;
        }

        if (videoCapabilities == null) {
            //NOP
        } else {
            for (int key = 2; key <= 14; ++key) {
                addResolutionOption(list, key, width, height, orientation, videoCapabilities);
            }

            Collections.sort(list, new unnamed.SortComparator(5));
        }

        return list;
    }

    /**
     * Adds one preset only if it fits. Its y value must be a supported encoder height no larger
     * than height (the screen's short side), and the scaled long side must be a supported width.
     * An option whose width and height match one already listed is skipped, so the first key added
     * wins. Keys 8 and 9 both give 1080, so the label kept is "1080P" or "2K" depending on loop
     * direction.
     */
    public static void addResolutionOption(ArrayList<ResolutionOption> list, int key, int width, int height, int orientation, MediaCodecInfo.VideoCapabilities videoCapabilities) {

        Point point = getResolutionSize(key);

        int videoLongSize = point.y;

        if (!videoCapabilities.getSupportedHeights().contains(videoLongSize) ||
                videoLongSize > height) {
            return;
        }

        int videoShortSize = (int) ((double) width / (double) height * videoLongSize);

        if (!videoCapabilities.getSupportedWidths().contains(videoShortSize)) {
            return;
        }

        final String name;
        final int w, h;

        // Portrait options store the short side as width and the long side as height; landscape
        // options store them the other way round.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            name = videoLongSize + " x " + videoShortSize + ")";
            w = videoLongSize;
            h = videoShortSize;
        } else {
            name = videoShortSize + " x " + videoLongSize + ")";
            w = videoShortSize;
            h = videoLongSize;
        }

        for (ResolutionOption option : list) {
            if (option.width == w && option.height == h) {
                return;
            }
        }

        // The label combines the preset name with the ordered sizes, for example "720P (720 x
        // 1440)" for key 7 on a 1080 x 2160 portrait screen.
        list.add(new ResolutionOption(key, getResolutionName(key) + " (" + name, w, h));
    }

    /**
     * Returns the last of the fitting presets after sorting them with SortComparator(4). When no
     * AVC encoder or capabilities are found, it returns an "Unknown" option with key 2 and a size
     * of 0 x 0.
     */
    public static ResolutionOption getBestResolution(int orientation) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) unnamed.AppHelper.appContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);

        int width, height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = dm.heightPixels;
            height = dm.widthPixels;
        } else {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }

        ResolutionOption bestSupportResolutionInfo = new ResolutionOption(
                2, "Unknown", 0, 0);

        MediaCodecInfo.VideoCapabilities videoCapabilities;

        try {
            MediaCodecInfo mediaCodecInfo = findAvcEncoder();
            if (mediaCodecInfo == null) {
                return bestSupportResolutionInfo;
            }
            videoCapabilities = null;
            for (String type : mediaCodecInfo.getSupportedTypes()) {
                if (type.contains("video")) {
                    MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(type);
                    videoCapabilities = capabilities.getVideoCapabilities();
                    break;
                }
            }
        } catch (Exception e) {
            unnamed.DialogFactory.logError(e, new StringBuilder("getBestSupportResolutionInfo: "), "ScreenRecorderConfig");
            videoCapabilities = null;
        }

        if (videoCapabilities == null) {
            return bestSupportResolutionInfo;
        }

        ArrayList<ResolutionOption> list = new ArrayList<>();
        // Keys run from 14 down to 2, so among presets with the same size the higher key's label
        // is kept, which is the reverse of getSupportedResolutions.
        for (int key = 14; key >= 2; --key) {
            addResolutionOption(list, key, width, height, orientation, videoCapabilities);
        }

        Collections.sort(list, new unnamed.SortComparator(4));

        // When no preset fits, a fixed 720P option, ordered like the others for the orientation,
        // is returned. Otherwise the last element after sorting is used.
        int count = list.size();
        if (count == 0) {
            bestSupportResolutionInfo = orientation == Configuration.ORIENTATION_PORTRAIT
                    ? new ResolutionOption(7, "720P", 720, 1280)
                    : new ResolutionOption(7, "720P", 1280, 720);
        } else if (count == 1) {
            bestSupportResolutionInfo = list.get(0);
        } else {
            bestSupportResolutionInfo = list.get(list.size() - 1);
        }

        return bestSupportResolutionInfo;
    }

    /**
     * Walks the codec list in order and returns the first encoder with a type containing
     * video/avc, or null if none has one.
     */
    public static MediaCodecInfo findAvcEncoder() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        for (MediaCodecInfo mediaCodecInfo : mediaCodecList.getCodecInfos()) {
            if (mediaCodecInfo.isEncoder()) {
                String[] types = mediaCodecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.contains(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                        return mediaCodecInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the stored custom path only when the custom folder type is selected and the path is
     * non-empty; otherwise it returns the DCIM default. It does not check whether the folder
     * exists or can be written.
     */
    public static String getOutputFolder() {
        if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(ScreenSettings.getRecordScreenSettings().settings.preferences.getString("FolderType", "TYPE_DIRECTORY_DCIM"))) {
            String customPath = ScreenSettings.getRecordScreenSettings().settings.preferences.getString("CustomPath", defaultFolder);
            if (!TextUtils.isEmpty(customPath)) {
                return customPath;
            }
        }
        return defaultFolder;
    }

    /**
     * Copies into a new default-constructed config instead of calling super.clone, so fields not
     * assigned here (videoSource, outputFormat, audioEncoder) keep their initial values. Both
     * intents are cloned, so changing the copy's extras leaves the original unchanged. outputUri
     * is shared; Uri objects are immutable.
     */
    @Override
    public final Object clone() {

        ScreenRecorderConfig config = new ScreenRecorderConfig();

        config.audioEnabled = this.audioEnabled;
        config.stopOnScreenOff = this.stopOnScreenOff;
        config.notificationTitle = this.notificationTitle;
        config.notificationText = this.notificationText;
        config.audioSource = this.audioSource;

        if (this.projectionIntent != null) {
            config.projectionIntent = (Intent) this.projectionIntent.clone();
        } else {
            config.projectionIntent = null;
        }

        config.videoBitRate = this.videoBitRate;
        config.videoHeight = this.videoHeight;
        config.videoWidth = this.videoWidth;
        config.audioBitRate = this.audioBitRate;
        config.startTime = this.startTime;
        config.countdownDelay = this.countdownDelay;

        config.encoderProfile = this.encoderProfile;
        config.audioMode = this.audioMode;

        config.audioSampleRate = this.audioSampleRate;
        config.audioChannels = this.audioChannels;

        config.videoProfile = this.videoProfile;
        config.frameRate = this.frameRate;
        config.displayRotation = this.displayRotation;

        config.audioEncoderProfile = this.audioEncoderProfile;

        config.outputUri = this.outputUri;
        config.fileName = this.fileName;
        config.outputPath = this.outputPath;

        config.maxFileSize = this.maxFileSize;
        config.notificationIconRes = this.notificationIconRes;
        config.stopIntent = this.stopIntent != null ? (Intent) this.stopIntent.clone() : null;

        return config;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{this.audioEnabled, this.stopOnScreenOff});
        dest.writeString(this.notificationTitle);
        dest.writeString(this.notificationText);
        dest.writeInt(this.audioSource);
        dest.writeParcelable(this.projectionIntent, flags);
        dest.writeLong(this.startTime);
        dest.writeInt(this.countdownDelay);
        dest.writeInt(this.encoderProfile);
        dest.writeInt(this.audioChannels);
        dest.writeInt(this.audioMode);
        dest.writeInt(this.frameRate);
        dest.writeInt(this.videoBitRate);
        dest.writeInt(this.audioBitRate);
        dest.writeInt(this.audioSampleRate);
        dest.writeInt(this.videoHeight);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoProfile);
        dest.writeInt(this.displayRotation);
        dest.writeInt(this.audioEncoderProfile);
        dest.writeParcelable(this.outputUri, flags);
        dest.writeString(this.outputPath);
        dest.writeString(this.fileName);
    }
}

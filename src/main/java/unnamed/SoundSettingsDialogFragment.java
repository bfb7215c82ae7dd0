/*
 * Lets the user pick the sound and volume played on lock or, when the settingsType argument is 1,
 * on unlock. onCreate loads the saved URI, volume, name and source flag from the lock-screen
 * preferences and builds the dialog. onActivityResult takes the choice from the system ringtone
 * picker (request 1000) or a picked file (request 2000), copying that file into app storage.
 * Updates are posted as messages to a handler on a private HandlerThread, and onDestroy writes the
 * settings back, releases the player and stops that thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;

import java.io.File;

/**
 * Dialog for choosing the lock or unlock sound effect and its volume.
 */
public class SoundSettingsDialogFragment extends AlertDialogBuilder {

    /**
     * settingsType value for lock sounds; 1 selects the unlock sound preferences and file names
     * instead.
     */
    public final static int SETTINGS_TYPE_LOCK = 0;

    public View dialogView;

    public Slider volumeSlider;

    public int settingsType = 0;

    public String soundUri;
    public String soundName;
    /**
     * -1 until loaded; it is also the fallback when no volume has been saved.
     */
    public int soundVolume = -1;
    /**
     * Saved with the sound; onCreate posts message 0 when true and 2 when false.
     */
    public boolean useDefaultSound = true;
    /**
     * Stored under the matching Duration key in onDestroy, starting at -1.
     */
    public int soundDuration = -1;

    public ButtonMenuManager ringtonePlayer;

    /**
     * Started in onCreate and quit in onDestroy after handler's pending messages are removed.
     */
    public HandlerThread handlerThread = null;
    public DispatchHandler handler = null;

    /**
     * Holds whether the selected sound effect was already enabled when the dialog opened; it
     * controls the buttons and whether onDestroy saves.
     */
    public boolean isUnlocked;

    public final SliderChangeListener sliderListener = new SliderChangeListener(this, 5);

    // @formatter:off
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // @formatter:on
        if (requestCode == 1000) {
            // Ringtone picker result: a null or empty picked URI leaves the settings unchanged;
            // otherwise the title comes from the Ringtone and message 1 is posted.
            if (data != null) {
                Uri uri = null;

                FragmentActivity activity = getActivity();
                if (activity != null) {
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

                    if (uri == null || TextUtils.isEmpty(uri.toString())) {
                        return;
                    }

                    soundUri = uri.toString();
                    if (TextUtils.isEmpty(soundUri)) {
                        soundUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
                    }

                    Ringtone ringTone = RingtoneManager.getRingtone(activity, Uri.parse(soundUri));
                    if (ringTone != null) {
                        soundName = ringTone.getTitle(activity);
                    }

                    useDefaultSound = true;
                    handler.sendEmptyMessage(1);
                }
            }
        } else if (requestCode == 2000/*REQUEST_PICK_VIBRATE_SOUND_FROM_FILE*/) {
            // File result: the picked audio is copied into files/custom_sounds, and the copy's
            // file URI is stored when that succeeds, else the picked URI itself.
            if (null == data) {
                return;
            }
            Uri selectedUri = data.getData();
            FragmentActivity activity = getActivity();
            if (null == activity) return;
            if (selectedUri != null) {
                try {
                    // Only the read and write grant bits from the result are passed on; a failure
                    // to persist them is logged and the copy is still tried.
                    int flags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getActivity().getContentResolver().takePersistableUriPermission(selectedUri, flags);
                } catch (Exception e) {
                    DialogFactory.logError(e, new StringBuilder("REQUEST_PICK_VIBRATE_SOUND_FROM_FILE fail to request permission "), "kk2");
                }
                Uri gridUri = null;
                try {
                    Context context = AppHelper.appContext;
                    String type = activity.getContentResolver().getType(selectedUri);
                    // The extension follows the MIME type, e.g. audio/ogg gives .ogg; a null or
                    // unrecognised type keeps .mp3.
                    String ext = ".mp3";
                    if (type != null) {
                        if (type.contains("wav")) {
                            ext = ".wav";
                        } else if (type.contains("ogg")) {
                            ext = ".ogg";
                        } else if (type.contains("aac")) {
                            ext = ".aac";
                        } else if (type.contains("m4a")) {
                            ext = ".m4a";
                        }
                    }
                    File dir = new File(activity.getFilesDir(), "custom_sounds");
                    if (!dir.exists()) dir.mkdirs();
                    // Separate names for lock and unlock keep the two copies from replacing each
                    // other.
                    String base = settingsType == 1 ? "custom_unlock_sound" : "custom_sound";
                    File tmpFile = new File(dir, base + "_temp" + ext);
                    File activeFile = new File(dir, base + "_active" + ext);

                    // Copies into a temp file first so a failed copy leaves the current active
                    // file untouched.
                    if (!AppHelper.copyUriToFile(activity, selectedUri, tmpFile)) {
                        tmpFile.delete();
                    }else {
                        // Finds the current active copy whatever its extension, e.g.
                        // custom_sound_active.mp3 while a .wav is being installed.
                        File old = null;
                        File filess[] = dir.listFiles();
                        if (filess != null) {
                            for (File f : filess) {
                                if (f.isFile() && f.getName().startsWith(base + "_active.")) {
                                    old = f;
                                    break;
                                }
                            }
                        }

                        File backupFile = new File(dir, base + "_backup");
                        backupFile.delete();

                        boolean swapped = false;
                        // The old copy is moved aside before the rename, so a new file with the
                        // same name and extension does not collide with it.
                        if (old == null || old.renameTo(backupFile)) {
                            if (tmpFile.renameTo(activeFile)) {
                                backupFile.delete();
                                swapped = true;

                                // After a successful swap, leftover active or temp files with
                                // other extensions are deleted, keeping one active copy per base
                                // name.
                                File[] filesx = dir.listFiles();
                                if (filesx != null) {
                                    for (File f : filesx) {
                                        if (f.isFile() && !f.equals(activeFile) &&
                                                (f.getName().startsWith(base + "_active.") || f.getName().startsWith(base + "_temp."))) {
                                            f.delete();
                                        }
                                    }
                                }
                            } else {
                                // If the temp file cannot become active, the backup is moved back
                                // to its old name so the previous sound survives.
                                if (old != null) backupFile.renameTo(old);
                                tmpFile.delete();
                            }
                        } else {
                            tmpFile.delete();
                        }

                        if (swapped) {
                            gridUri = Uri.fromFile(activeFile);
                        } else {
                            gridUri = null;
                        }
                    }
                } catch (Exception e) {
                    DialogFactory.logError(e, new StringBuilder("copyAudioUriToPrivateDir failed: "), "df9");
                }
                // Falls back to the picked URI when the copy or swap failed.
                if (gridUri != null) {
                    soundUri = gridUri.toString();
                } else {
                    soundUri = selectedUri.toString();
                }
                if (TextUtils.isEmpty(soundUri)) {
                    return;
                }
                // The display name is taken from the picked URI, not the private copy, so the user
                // sees the original file name.
                soundName = AppHelper.getDisplayNameFromUri(activity, selectedUri);
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handler 是从非UI线程里面创建
        handlerThread = new HandlerThread(getClass().getSimpleName() + "-NoneUIHandlerThread");
        // The thread is started before getLooper is called; getLooper waits until its looper is
        // ready.
        handlerThread.start();
        handler = new DispatchHandler(this, handlerThread.getLooper(), 5);

        dialogView = getActivity().getLayoutInflater().inflate(LayoutRes.dlg_main_sound_setting, null);

        // Defaults to lock settings when the argument is absent.
        settingsType = getArguments().getInt("settingsType", SETTINGS_TYPE_LOCK);
        if (settingsType == 1) {
            isUnlocked = ScreenSettings.getLockScreenSettings().isUnlockSoundEffectEnabled();
            setTitle(Strings.lec_unlock_sounds);
        } else {
            isUnlocked = ScreenSettings.getLockScreenSettings().isSoundEffectEnabled();
            setTitle(Strings.lec_lock_sounds);
        }
        customView = dialogView;

        // An already enabled effect gets only a close button; otherwise the dialog offers cancel
        // plus an enable button.
        if (isUnlocked) {
            setNegativeButton(Strings.lec_nv_button_close, new SoundSettingsCallback(this));
        } else {
            setNegativeButton(android.R.string.cancel, new SoundSettingsCallback(this));
        }
        if (!isUnlocked) {
            setPositiveButton(Strings.lec_nv_button_enable, new SoundSettingsCallback(this), true);
        }

        // sound name
        TextView textView = (TextView) dialogView.findViewById(Ids.sound_name_label);
        textView.setText(Strings.lec_sound_name_label);
        Button btn = (Button) dialogView.findViewById(Ids.sound_name_button);
        btn.setOnClickListener(new ClickListener(this, 27));

        // volume
        textView = (TextView) dialogView.findViewById(Ids.sound_volume_label);
        textView.setText(Strings.lec_sound_volume_label);
        volumeSlider = (Slider) dialogView.findViewById(Ids.seek_volume);
        volumeSlider.addOnChangeListener(sliderListener);
        volumeSlider.setLabelFormatter(new SoundSettingsCallback(this));

        // load the saved sound settings
        if (settingsType == 1) {
            // Preference keys depend on the type; defaults are the system default notification
            // URI, volume -1, default-sound true and an empty name.
            soundUri = ScreenSettings.getLockScreenSettings().settings.prefs.getString("UnLockSoundEffectUri", Settings.System.DEFAULT_NOTIFICATION_URI.toString());
            soundVolume = ScreenSettings.getLockScreenSettings().settings.prefs.getInt("UnLockSoundEffectVolume", -1);
            useDefaultSound = ScreenSettings.getLockScreenSettings().settings.prefs.getBoolean("UnLockSoundEffectFromDefault", true);
            soundName = ScreenSettings.getLockScreenSettings().settings.prefs.getString("UnLockSoundEffectName", "");
        } else {
            soundUri = ScreenSettings.getLockScreenSettings().settings.prefs.getString("SoundEffectUri", Settings.System.DEFAULT_NOTIFICATION_URI.toString());
            soundVolume = ScreenSettings.getLockScreenSettings().settings.prefs.getInt("SoundEffectVolume", -1);
            useDefaultSound = ScreenSettings.getLockScreenSettings().settings.prefs.getBoolean("SoundEffectFromDefault", true);
            soundName = ScreenSettings.getLockScreenSettings().settings.prefs.getString("SoundEffectName", "");
        }

        // An empty stored URI or the default notification URI (compared ignoring case) gets its
        // name refreshed from the current Ringtone title.
        if (TextUtils.isEmpty(soundUri)) {
            soundUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
            Ringtone ringTone = RingtoneManager.getRingtone(getActivity(), Uri.parse(soundUri));
            if (ringTone != null) {
                soundName = ringTone.getTitle(getActivity());
            }
        } else if (soundUri.equalsIgnoreCase(Settings.System.DEFAULT_NOTIFICATION_URI.toString())) {
            Ringtone ringTone = RingtoneManager.getRingtone(getActivity(), Uri.parse(soundUri));
            if (ringTone != null) {
                soundName = ringTone.getTitle(getActivity());
            }
        }

        // Message 0 for a default-source sound, 2 otherwise; the handler thread processes it.
        if (useDefaultSound) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(2);
        }
    }



    @Override public final void onDestroy() {

        super.onDestroy();

        // Saves only when the effect was enabled and a URI exists; the slider value is cut to an
        // int, e.g. 42.7 becomes 42.
        if (isUnlocked && !TextUtils.isEmpty(soundUri)) {
            // save settings data
            soundVolume = (int) volumeSlider.getValue();
            // Unlock settings are enabled through setUnlockSoundEffectEnabled and also turn on
            // ServiceBackground; lock settings write the SoundEffectEnabled flag directly.
            if (settingsType == 1) {
                ScreenSettings.getLockScreenSettings().settings.putString("UnLockSoundEffectUri", soundUri);
                ScreenSettings.getLockScreenSettings().settings.putInt(soundVolume, "UnLockSoundEffectVolume");
                ScreenSettings.getLockScreenSettings().settings.putInt(soundDuration, "UnLockSoundEffectDuration");
                ScreenSettings.getLockScreenSettings().settings.putBoolean("UnLockSoundEffectFromDefault", useDefaultSound);
                ScreenSettings.getLockScreenSettings().setUnlockSoundEffectEnabled(true);
                ScreenSettings.getLockScreenSettings().settings.putString("UnLockSoundEffectName", soundName);
                ServiceBackground.setServiceEnabled(getContext(), true);
            } else {
                ScreenSettings.getLockScreenSettings().settings.putString("SoundEffectUri", soundUri);
                ScreenSettings.getLockScreenSettings().settings.putInt(soundVolume, "SoundEffectVolume");
                ScreenSettings.getLockScreenSettings().settings.putInt(soundDuration, "SoundEffectDuration");
                ScreenSettings.getLockScreenSettings().settings.putBoolean("SoundEffectFromDefault", useDefaultSound);
                ScreenSettings.getLockScreenSettings().settings.putBoolean("SoundEffectEnabled", true);
                ScreenSettings.getLockScreenSettings().settings.putString("SoundEffectName", soundName);
            }

            // reload soundEffect list view
            FragmentActivity activity = getActivity();
            // Only ActivityLockScreenSettings is asked to refresh its sound list for this type.
            if (activity instanceof ActivityLockScreenSettings) {
                ((ActivityLockScreenSettings)activity).refreshSoundEffect(settingsType);
            }
        }

        // Releases the player's MediaPlayer and marks it unprepared before dropping the reference.
        if (ringtonePlayer != null) {
            ringtonePlayer.menuKey = null;
            MediaPlayer mediaPlayer = (MediaPlayer) ringtonePlayer.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                ringtonePlayer.prepared = false;
            }
            ringtonePlayer = null;
        }

        // Pending messages are removed before quitting the thread so none runs after the fragment
        // is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /**
     * Opens the system ringtone picker for notification sounds without default or silent entries;
     * the choice comes back to onActivityResult with request 1000.
     */
    public final void launchDefaultSoundEffectChooser() {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        Intent ringtoneIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

        // prefer the media provider's picker when it is available
        Intent intermediaryIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intermediaryIntent.setPackage("com.android.providers.media");
        // Targets the media provider's picker only if that package resolves the action; a
        // SecurityException while checking leaves the intent implicit.
        try {
            PackageManager pm = context.getPackageManager();
            ResolveInfo resolveInfo = pm.resolveActivity(intermediaryIntent, 0);
            if (resolveInfo != null) {
                ringtoneIntent.setPackage("com.android.providers.media");
            }
        } catch (SecurityException e) {
            // Catch potential security exception thrown while resolving activity.
        }

        ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(Strings.lec_select_lock_sound_effect));
        ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
        ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);

        // A SecurityException when launching is logged and no picker opens.
        try {
            startActivityForResult(ringtoneIntent, 1000);
        } catch (SecurityException e) {
            Logger3.log("kk2", "launchDefaultSoundEffectChooser no default ringtone picker " + e.getMessage());
        }
    }

    /**
     * Stores the requested type as the argument that onCreate reads; show does the same with the
     * lock type.
     */
    public final void showAsSettings(FragmentManager manager, int aSettingsType) {
        super.show(manager, "DialogFragmentSoundSettings");
        Bundle args = new Bundle();
        args.putInt("settingsType", aSettingsType);
        setArguments(args);
    }

    @Override
    public final void show(FragmentManager manager, String aTag) {
        super.show(manager, aTag);
        Bundle args = new Bundle();
        args.putInt("settingsType", SETTINGS_TYPE_LOCK);
        setArguments(args);
    }

}

/*
 * Stores a launcher shortcut's id, name, icon location and launch intent, all kept as strings so
 * Gson can write the record as JSON into the app's preference store. create hands out ids from a
 * counter in that store, saveIcon writes a bitmap to a PNG file and records its file Uri, and save
 * persists the record under its id. The getters turn the stored strings back into a Uri or an
 * Intent, returning null when a string is empty or cannot be parsed.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;

public class Shortcut {

    @SerializedName(
        alternate = {"a"},
        value = "id"
    )

    @Expose
    private int id;
    @SerializedName(
        alternate = {"b"},
        value = "iconUri"
    )

    @Expose
    private String iconUri;
    @SerializedName(
        alternate = {"c"},
        value = "launchIntent"
    )

    @Expose
    private String launchIntent;
    @SerializedName(
        alternate = {"d"},
        value = "name"
    )

    @Expose
    private String name;

    public Shortcut() {
    }

    /**
     * The counter defaults to 10000, so the first shortcut gets id 10001 and the next one 10002.
     * The new value is written back before returning.
     */
    public static Shortcut create() {
        Shortcut shortcut = new Shortcut(0);
        PrefsStore prefsStore = (PrefsStore) BrowserHolder.getInstance().store;
        String preferenceKey = "IncrementId";

        int id = prefsStore.preferences.getInt(preferenceKey, 10000);
        ++id;
        prefsStore.putInt(id, preferenceKey);
        shortcut.id = id;
        return shortcut;
    }

    /**
     * The launch intent is round-tripped through Intent parsing, so a stored string that fails to
     * parse becomes null in the copy. setLaunchIntent ignores null, which leaves that field null.
     */
    @Override
    public final Shortcut clone() {
        Shortcut shortcut = new Shortcut(0);
        shortcut.id = this.id;
        shortcut.name = this.name;

        Uri iconUri = this.getIconUri();
        if (iconUri == null) {
            shortcut.iconUri = null;
        } else {
            shortcut.iconUri = iconUri.toString();
        }

        shortcut.setLaunchIntent(this.getLaunchIntent());
        return shortcut;
    }

    public final Uri getIconUri() {
        return TextUtils.isEmpty(this.iconUri) ? null : Uri.parse(this.iconUri);
    }

    public final int getId() {
        return this.id;
    }

    public final Intent getLaunchIntent() {
        if (TextUtils.isEmpty(this.launchIntent)) {
            return null;
        } else {
            Intent intent;
            try {
                intent = Intent.parseUri(this.launchIntent, 0);
            } catch (URISyntaxException e) {
                intent = null;
            }

            return intent;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final void save() {
        BrowserHolder holder = BrowserHolder.getInstance();
        // The key is the id in decimal, so shortcut 10001 is stored under "10001", and saving
        // again overwrites it.
        String preferenceKey = String.valueOf(this.id);
        String jsonValue = ((Gson) GsonHolder.getInstance().gson).toJson(this);

        ((PrefsStore) holder.store).putString(preferenceKey, jsonValue);
    }

    public final void saveIcon(Bitmap icon) {
        if (icon != null && !icon.isRecycled()) {
            String directoryPath = AppHelper.appContext.getFilesDir() + "/buttonmaster/shortcuts/";
            File directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // The timestamp makes each file name distinct, for example
            // 10001_<millis>_shortcut_icon, so a new icon does not overwrite an older file.
            String imagePath = new StringBuilder(directoryPath)
                .append(this.id)
                .append("_")
                .append(System.currentTimeMillis())
                .append("_shortcut_icon")
                .toString();

            try {
                FileOutputStream fos;
                fos = new FileOutputStream(imagePath);

                try {
                    FileOutputStream stream;
                    stream = fos;
                    // Alpha is forced on so that the PNG keeps transparent pixels.
                    icon.setHasAlpha(true);

                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    int quality = 100;
                    icon.compress(format, quality, stream);
                    stream.flush();
                } finally {
                    fos.close();
                }
            } catch (IOException e) {
                // If the write fails, iconUri keeps its previous value; a null or recycled bitmap
                // likewise changes nothing.
                return;
            }

            Uri uri = Uri.fromFile(new File(imagePath));
            this.iconUri = uri.toString();
        }
    }

    public final void setLaunchIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Flag 0 gives the default intent: URI form, which getLaunchIntent parses back using the
        // same flag.
        this.launchIntent = intent.toUri(0);
    }

    public final void setName(String name) {
        this.name = name;
    }

    // The argument is ignored; behaves like the no-argument constructor.
    public Shortcut(int unused) {
    }
}

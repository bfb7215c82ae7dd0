package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.Gson;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceBackground;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ButtonMenuManager {
    // The fields serve two roles: the button menu (menu list, prefs store, key, cell and column counts)
    // and the sound player (context, media player, service, max volume, duration). A third role, the
    // paging update buffer (androidx.paging's page-event storage; paging is not served here and
    // nothing creates it), was cut.
    public Object mData;
    public Object mHelper;
    public boolean mIsPrepared;
    public int mCellCount;
    public int mColumnCount;
    public Object mExtra;
    // The sound player role (ServiceBackground's lock and unlock sounds): the service to call back
    // when playback ends or nothing plays, the MediaPlayer, whether it is prepared, the stream's
    // maximum volume and the sound's duration in milliseconds.
    public Object menuKey;
    public Object mediaPlayer;
    public boolean prepared;
    public int maxVolume;
    public int columns;
    // The menu role's page id (the key prefix of its stored list).
    public int menuId;

    /**
     * In the menu role, this loads the menu stored under a key built from menuId and "MenuSet",
     * then prepares slots up to the computed limit.
     */
    public ButtonMenuManager(PrefsStore prefsStore, int menuId, int cellCount, int columnCount) {
        this.mData = new ButtonMenuList();
        this.mIsPrepared = false;
        this.mHelper = prefsStore;
        this.mCellCount = cellCount;
        this.mColumnCount = columnCount;
        this.menuId = menuId;
        String key = CommonHelpers.concatInt(menuId, "MenuSet");
        this.mExtra = key;
        if (!TextUtils.isEmpty(key)) {
            String json = prefsStore.preferences.getString(key, "");
            try {
                ButtonMenuList menuList;
                if (TextUtils.isEmpty(json)) {
                    menuList = null;
                } else {
                    LruCache lruCache = ActionMenuRepository.cache;
                    // The cache is keyed by the raw JSON. A clone is handed out and a clone is
                    // stored, so mData is never the cached object itself.
                    ButtonMenuList cached = (ButtonMenuList) lruCache.get(json);
                    if (cached != null) {
                        menuList = cached.clone();
                    } else {
                        menuList = (ButtonMenuList) GsonHolder.getInstance().fromJson(ButtonMenuList.class, json);
                        if (menuList != null) {
                            lruCache.put(json, menuList.clone());
                        }
                    }
                }
                this.mData = menuList;
                try {
                    // Stored JSON starting with {"list" is written back in the form Gson now
                    // produces. A failure here is ignored and loading goes on.
                    if (json.startsWith("{\"list\"")) {
                        prefsStore.putString(key, ((Gson) GsonHolder.getInstance().gson).toJson((ButtonMenuList) this.mData));
                    }
                } catch (Exception ignored) {
                }
                if ((ButtonMenuList) this.mData == null) {
                    this.mData = new ButtonMenuList();
                }
                int cells = this.mCellCount;
                int columns = this.mColumnCount;
                // Prepare 50 slots, rounded up to whole rows when the menu has more cells
                int limit = 50;
                if (cells > 50) {
                    // With 4 columns, 50 / 4 * 4 = 48 leaves remainder 2, so one more row gives
                    // 52. With 5 columns it is exactly 50. Zero columns throws, and the catch
                    // below keeps the items as read.
                    limit = 50 / columns * columns + (50 % columns <= 0 ? 0 : columns);
                }
                ArrayList<ButtonItem> items = ((ButtonMenuList) this.mData).getItems();
                for (int index = 0; index < limit; index++) {
                    if (index < items.size()) {
                        ButtonItem buttonItem = items.get(index);
                        ButtonIcon icon = buttonItem.getOrCreateIcon(false);
                        // Icons with sourceType 1 get iconResId re-resolved through loadButtonIcon
                        // on every load.
                        if (icon != null && icon.sourceType == 1) {
                            ButtonIcon loadedIcon = AdSdkAdapter.getInstance().loadButtonIcon(icon.key, AppHelper.appContext);
                            buttonItem.getCustomIcon().iconResId = loadedIcon.iconResId;
                        }
                    } else {
                        items.add(ButtonItem.createBlankItem(16, index));
                    }
                }
            } catch (Exception ignored) {
                // A failure while loading (an icon lookup, say) keeps the items read so far, so the
                // menu is not emptied and a later save does not write an empty list over the
                // stored one. A list that could not be read at all stays the empty one set above.
            }
        }
    }

    /**
     * Loads the page's stored list again (after the editor or another screen changed it); with
     * fresh the cached parse of the stored JSON is dropped first, so the items are parsed anew.
     * fresh (BUTTON_ITEMS_CHANGED: the editor's own edit, such as a cut or a drag, which its pages
     * do not save as they go) stores the list first, so the edit is kept.
     */
    public void reload(boolean fresh) {
        PrefsStore prefsStore = (PrefsStore) this.mHelper;
        if (fresh) {
            save(false);
        }
        if (fresh && this.mExtra != null) {
            String json = prefsStore.preferences.getString((String) this.mExtra, "");
            if (!TextUtils.isEmpty(json)) {
                ActionMenuRepository.cache.remove(json);
            }
        }
        this.mData = new ButtonMenuManager(prefsStore, this.menuId, this.mCellCount, this.mColumnCount).mData;
    }

    /**
     * Sets each item's position to its index. Null entries are skipped but still take up an index.
     */
    public static void reindex(ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            ButtonItem buttonItem = (ButtonItem) list.get(i);
            if (buttonItem != null) {
                buttonItem.setPosition(i);
            }
        }
    }

    /**
     * Counts slots among the first mCellCount that lie past the list end, are null or are empty.
     * With mCellCount 6 and 4 items, one of them empty, the result is 3.
     */
    public int getHiddenResourceCount() {
        ArrayList<ButtonItem> items = ((ButtonMenuList) this.mData).getItems();
        int count = 0;
        for (int index = 0; index < this.mCellCount; index++) {
            ButtonItem buttonItem;
            if (index > items.size() - 1 || (buttonItem = items.get(index)) == null || buttonItem.isEmptyItem()) {
                count++;
            }
        }
        return count;
    }

    /**
     * An index past the end yields a new blank item that is not added to the list. A negative
     * index is reported and gives null.
     */
    public ButtonItem getItem(int index) {
        if (index >= 0) {
            ArrayList<ButtonItem> items = ((ButtonMenuList) this.mData).getItems();
            if (index >= items.size()) {
                return ButtonItem.createBlankItem(16, index);
            }
            return items.get(index);
        }
        ErrorReporter.report(CommonHelpers.concatInt(index, "index = "));
        return null;
    }

    public boolean isPlaying() {
        MediaPlayer mediaPlayer = (MediaPlayer) this.mediaPlayer;
        if (mediaPlayer != null) {
            try {
                // A player in an invalid state is released and counted as not playing.
                return mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                Logger3.error("ye3", e.getMessage());
                mediaPlayer.release();
                this.mediaPlayer = null;
                this.prepared = false;
                return false;
            }
        }
        return false;
    }

    public void playSound(Uri uri, int volumeLevel) {
        Context context = (Context) this.mData;
        if (context != null && uri != null) {
            MediaPlayer mediaPlayer = (MediaPlayer) this.mediaPlayer;
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                } else {
                    mediaPlayer.reset();
                    // Cleared so stopSound leaves the reset player alone until prepare succeeds
                    // again.
                    this.prepared = false;
                }
                // Level 0 plays nothing; the service is only asked to schedule the sound-effect
                // stop.
                if (volumeLevel == 0) {
                    this.mediaPlayer = mediaPlayer;
                    ServiceBackground service = (ServiceBackground) this.menuKey;
                    if (service != null) {
                        service.scheduleSoundEffectStop();
                        return;
                    }
                    return;
                }
                // maxVolume is the stream's maximum volume. With a maximum of 7, level 7
                // plays at 1.0 and level 3 at about 0.43.
                float volume = (float) volumeLevel / this.maxVolume;
                mediaPlayer.setVolume(volume, volume);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                mediaPlayer.setOnCompletionListener(new CompletionHandler(this, 0));
                mediaPlayer.setDataSource(context, uri);
                mediaPlayer.prepare();
                // Duration in milliseconds.
                this.columns = mediaPlayer.getDuration();
                Logger3.debug("ye3", "start mDuration:" + this.columns);
                this.prepared = true;
            } catch (SecurityException | NullPointerException | IOException | IllegalStateException e) {
                Logger3.error("ye3", e.getMessage());
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            this.mediaPlayer = mediaPlayer;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.start();
                } catch (IllegalStateException e) {
                    Logger3.error("ye3", e.getMessage());
                    mediaPlayer.release();
                    this.mediaPlayer = null;
                    this.prepared = false;
                    if ((ServiceBackground) this.menuKey != null) {
                        ((ServiceBackground) this.menuKey).scheduleSoundEffectStop();
                    }
                }
            } else {
                ServiceBackground service = (ServiceBackground) this.menuKey;
                if (service != null) {
                    service.scheduleSoundEffectStop();
                }
            }
        }
    }

    /**
     * An out-of-range index is ignored, yet positions are still renumbered. The list is saved only
     * when mIsPrepared is set.
     */
    public void setItem(int index, ButtonItem buttonItem) {
        ArrayList<ButtonItem> items = ((ButtonMenuList) this.mData).getItems();
        try {
            items.set(index, buttonItem);
        } catch (IndexOutOfBoundsException unused) {
        }
        reindex(items);
        if (this.mIsPrepared) {
            save(false);
        }
    }

    public void save(boolean trimToCellCount) {
        String key = (String) this.mExtra;
        // Without a key the menu is never persisted.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // With trimToCellCount set, items past mCellCount are dropped before writing: 60 items with mCellCount
        // 48 keep the first 48.
        if (trimToCellCount && ((ButtonMenuList) this.mData).getItems().size() > this.mCellCount) {
            ArrayList arrayList = new ArrayList<>(((ButtonMenuList) this.mData).getItems().subList(0, this.mCellCount));
            ((ButtonMenuList) this.mData).setItems(arrayList);
        }
        PrefsStore prefsStore = (PrefsStore) this.mHelper;
        prefsStore.putString(key, ((Gson) GsonHolder.getInstance().gson).toJson((ButtonMenuList) this.mData));
    }

    public void stopSound() {
        MediaPlayer mediaPlayer = (MediaPlayer) this.mediaPlayer;
        // stop is only called after a successful prepare, since MediaPlayer rejects stop in the
        // idle or initialized state.
        if (mediaPlayer != null && this.prepared) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Logger3.error("ye3", e.getMessage());
                mediaPlayer.release();
            }
        }
    }

    public ButtonMenuManager(ContextWrapper contextWrapper) {
        this.menuKey = null;
        this.prepared = false;
        this.maxVolume = 0;
        this.columns = -1;
        this.mData = contextWrapper;
        // maxVolume is the maximum volume of stream 5, the scale playSound divides by;
        // columns (the duration) stays -1 until one is known.
        this.maxVolume = ((AudioManager) contextWrapper.getApplicationContext().getSystemService("audio")).getStreamMaxVolume(5);
    }
}

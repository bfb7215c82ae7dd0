/*
 * Groups many unrelated single-method roles in one class. The int kind picks the behaviour of a
 * few switches: measurement flag lookups in get2, type checks in isEncodable and getType, and
 * fixed strings in toString. The floating-button accessors go through getSettingsFor and
 * getSettingsById, which cache one OverlaySettings per id in a shared concurrent map, and every
 * mask passed here resolves to id 1. removeAndRelink is a separate static helper that removes a
 * key from an immutable, doubly linked map held in a state flow, retrying by compare-and-set. Many
 * interface methods do nothing, return constants or throw.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.crypto.Mac;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONObject;

public final class AppSettingsHub implements StateHandler, ProviderFactory, MediaSource2, CacheCodec, Clearable, TimestampSource, ChunkIterator, ChunkSource, StateFlowMapper, ProfileWriter, TrackOutputProvider, EncoderFactory, ValueSupplier2 {
    /**
     * Shared instances that differ only in kind. In get2, GBRAID_PARAMS_KIND and UPLOAD_URL_KIND
     * pick their own flags, while MAX_BATCHES_KIND and SECONDARY_KIND both fall to the default
     * branch and read the max queued batches flag.
     */
    public static final AppSettingsHub MAX_BATCHES_KIND;
    public static final AppSettingsHub GBRAID_PARAMS_KIND;
    public static final AppSettingsHub UPLOAD_URL_KIND;
    public static final AppSettingsHub SECONDARY_KIND;

    public static AppSettingsHub sharedInstance;
    /**
     * Chooses the branch taken in isEncodable, getType, toString and get2, and any value not
     * matched there takes that switch's default.
     */
    public final int kind;

    static {
        MAX_BATCHES_KIND = new AppSettingsHub(25);
        GBRAID_PARAMS_KIND = new AppSettingsHub(27);
        UPLOAD_URL_KIND = new AppSettingsHub(28);
        SECONDARY_KIND = new AppSettingsHub(29);
    }

    public AppSettingsHub(int kind) {
        this.kind = kind;
    }

    /**
     * Removes key from the map in SlotCache.stateHolder and splices its neighbours together. Each
     * entry's first is the previous key and its second is the next key.
     */
    public static final void removeAndRelink(PlayerHelper key) {
        kotlinx.coroutines.flow.MutableStateFlow state;
        MapKeySet3 value;
        MapKeySet3 updated;
        // Lock-free retry loop: the new snapshot is built from the value read, then published only
        // if no other thread replaced it meanwhile.
        do {
            state = SlotCache.stateHolder;
            value = (MapKeySet3)state.getValue();
            LinkedKeyMap map = value.map;
            StoredEntry entry = (StoredEntry)map.get(key);
            if(entry == null) {
                // An absent key leaves updated identical to value, so the loop condition ends the
                // loop without writing.
                updated = value;
            } else {
                Object first = entry.first;
                Object second = entry.second;
                EmptyStateHolder root = map.root;
                // A null key is hashed as 0. A new map is built only when removeNode returns a
                // different root, and a null root means the last node went, so the shared EMPTY
                // map is used.
                EmptyStateHolder newRoot = root.removeNode(key == null ? 0 : key.hashCode(), 0, key);
                if(root != newRoot) {
                    if(newRoot == null) {
                        map = LinkedKeyMap.EMPTY;
                    }
                    else {
                        map = new LinkedKeyMap(newRoot, map.size - 1);
                    }
                }
                // MessageHandler.INSTANCE marks a missing neighbour, meaning the key was at the
                // head or the tail.
                MessageHandler emptyValue = MessageHandler.INSTANCE;
                if(first != emptyValue) {
                    Object existing = map.get(first);
                    // getClass serves as a null check, throwing NullPointerException if a linked
                    // neighbour is not in the map.
                    existing.getClass();
                    StoredEntry linked = (StoredEntry)existing;
                    map = map.put(first, new StoredEntry(linked.first, second));
                }
                if(second != emptyValue) {
                    Object existing = map.get(second);
                    existing.getClass();
                    StoredEntry linked = (StoredEntry)existing;
                    map = map.put(second, new StoredEntry(first, linked.second));
                }
                // Example: for A, B, C, removing B relinks A to C and keeps start and end.
                // Removing A (no previous) makes B the start, and removing C (no next) makes B the
                // end.
                Object start = first != emptyValue ? value.start : second;
                if(second != emptyValue) {
                    first = value.end;
                }
                updated = new MapKeySet3(start, first, map);
            }
        }
        while(value != updated && !state.compareAndSet(value, updated));
    }

    public static Settings2 createRetryPolicy(DialogUtil dialogUtil) {
        // The expiry is one hour ahead: 3,600,000 ms added to the current time.
        return new Settings2(System.currentTimeMillis() + 3600000L, new EventLimits(8, false), new FeatureFlags(true, false, false), 10.0, 1.2, 60);
    }

    public static int getSwipeSensitivity(Context context) {
        context.getClass();
        // Reads the settings for id 1 and returns 95 when the key was never stored.
        return AppSettingsHub.getSettingsById(1, context).prefs.preferences.getInt("SwipeSensitivity", 95);
    }

    public static OverlaySettings getSettingsById(int id, Context context) {
        // Id 0 is rejected: it logs an error and returns null.
        if(id != 0) {
            ConcurrentHashMap map = OverlaySettings.itemCache;
            OverlaySettings settings = (OverlaySettings)map.get(id);
            if(settings == null) {
                Context applicationContext;
                // When no usable context is given (getSettingsFor always passes null), the
                // process-wide AppHelper.appContext is used, and it must already be set.
                if(context == null || (applicationContext = context.getApplicationContext()) == null) {
                    applicationContext = AppHelper.appContext;
                    applicationContext.getClass();
                }
                // Id 1 keeps the bare preference name, and any other id gets a name built from the
                // prefix and the id, so each id has its own preferences file.
                String prefsName = id == 1 ? "FloatingBtnSettings" : CommonHelpers.concatInt(id, "FloatingBtnSettings_");
                settings = new OverlaySettings(applicationContext, prefsName);
                map.put(id, settings);
                return settings;
            }
            return settings;
        }
        ErrorLogger.logError("unknown id");
        return null;
    }

    public static OverlaySettings getSettingsFor(AppSettingsHub hub, int defaultId, int mask) {
        // When bit 0 of mask is set, the id is forced to 1. Example: (0, 3) gives 3 & 1 = 1, so id
        // 1. For (1, 2), 2 & 1 = 0 and defaultId 1 stays, so every caller here reads id 1.
        if((mask & 1) != 0) {
            defaultId = 1;
        }
        hub.getClass();
        return AppSettingsHub.getSettingsById(defaultId, null);
    }

    public final void setOverlappingSystemUi(boolean value) {
        // Writes the same key that isOverlappingSystemUi reads.
        AppSettingsHub.getSettingsFor(this, 0, 3).prefs.putBoolean("OverlappingSystemUI", value);
    }

    @Override
    public final void updateKey(byte[] bytes, Object value, MessageDigest digest) {
    }

    @Override
    public final File getFile(Charsets key) {
        return null;
    }

    @Override
    public final void logResult(int resultCode, Object data) {
        String resultName;
        switch(resultCode) {
            case 1: {
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2: {
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                resultName = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                resultName = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            default: {
                resultName = "";
            }
        }
        // Codes 6, 7 and 8 are failures, logged as errors with data cast to the Throwable. Any
        // other code, including unknown ones with an empty name, goes to the debug log.
        if(resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultName);
            return;
        }
        Log.e("ProfileInstaller", resultName, ((Throwable)data));
    }

    @Override
    public final void clear() {
    }

    @Override
    public final int getPriority(com.bumptech.glide.load.Options options) {
        return 1;
    }

    @Override
    public final boolean encode(Object resource, File file, com.bumptech.glide.load.Options options) {
        // resource must be a Glide Resource wrapping a GifDrawable, otherwise the cast throws.
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable)((com.bumptech.glide.load.engine.Resource)resource).get();
        try {
            // A read-only view has its own position, so copying the bytes leaves the drawable's
            // buffer untouched.
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
            return true;
        }
        catch(IOException exception) {
            // Level 5 is Log.WARN. Failure is reported through the false return either way.
            if(Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", exception);
            }
            return false;
        }
    }

    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isEncodable(Object value) {
        // The cast only checks the argument's type, throwing ClassCastException on a mismatch, and
        // the result is true for both kinds.
        switch(this.kind) {
            case 11: {
                ((ScoredItem)value).getClass();
                return true;
            }
            default: {
                ((ScoredResult)value).getClass();
                return true;
            }
        }
    }

    @Override
    public final long getChunkEndTimeUs() {
        // There is never a current chunk, since next always reports false.
        throw new NoSuchElementException();
    }

    @Override
    public final long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public final long getTime() {
        return System.currentTimeMillis();
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final int getType(Object value) {
        switch(this.kind) {
            case 11: {
                ((ScoredItem)value).getClass();
                break;
            }
            default: {
                ((ScoredResult)value).getClass();
            }
        }
        // Only the type cast depends on kind, and the returned type is 5 in every case.
        return 5;
    }

    // Cut: the open-helper factory role (createOpenHelper(DatabaseConfig): a copy of androidx.sqlite's
    // FrameworkSQLiteOpenHelperFactory building LazyDatabaseOpenHelper); nothing hands an AppSettingsHub to
    // an open-helper caller, and the served sqlite-framework does this work for Room.

    @Override
    public final void prepare(Charsets key, BackupListener writer) {
    }

    @Override
    public final Settings2 parseSettings(DialogUtil dialogUtil, JSONObject json) {
        return AppSettingsHub.createRetryPolicy(dialogUtil);
    }

    @Override
    public final Flow mapState(StateFlow flow) {
        return kotlinx.coroutines.flow.FlowKt.emptyFlow();
    }

    @Override
    public final Object createInstance(String algorithm, Provider provider) {
        try {
            // A null provider lets Mac search the installed providers, and otherwise only the
            // given one is used.
            if(provider == null) {
                return Mac.getInstance(algorithm);
            }
            return Mac.getInstance(algorithm, provider);
        }
        catch(Throwable thrown) {
            // Checked exceptions such as NoSuchAlgorithmException propagate unwrapped.
            throw AppSettingsHub.sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean next() {
        return false;
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            case 18: {
                return "channelMask=4\n   encoding=2\n sampleRate=44100\n bufferSize=131072\n privileged=true\n legacy app looback=false";
            }
            case 19: {
                return "SharingStarted.Eagerly";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final TrackOutput2 track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    public boolean isHideToNotification() {
        return AppSettingsHub.getSettingsFor(this, 1, 2).prefs.preferences.getBoolean("HideToNotification", false);
    }

    public boolean isOverlappingSystemUi() {
        return AppSettingsHub.getSettingsFor(this, 0, 3).prefs.preferences.getBoolean("OverlappingSystemUI", false);
    }

    /**
     * The buttons are hosted by the accessibility service when they overlap the system UI, so
     * both of these read the same flag.
     */
    public boolean requiresAccessibility() {
        return isOverlappingSystemUi();
    }

    public boolean useAccessibilityOverlay() {
        return isOverlappingSystemUi();
    }

    public boolean isForegroundDisabled() {
        return AppSettingsHub.getSettingsFor(this, 0, 3).prefs.preferences.getBoolean("ForegroundServiceDisabled", false);
    }

    public boolean isSnapToEdgeEnabled() {
        return AppSettingsHub.getSettingsFor(this, 0, 3).prefs.preferences.getBoolean("SnapToEdge", false);
    }

    /** The floating buttons are shown while they are enabled and not force-hidden. */
    public boolean isShown() {
        return AppPreferences2.isFloatingBallEnabled() && !isFloatingButtonHidden();
    }

    public boolean isFloatingButtonHidden() {
        return FloatingButtonState.INSTANCE.isForceHidden();
    }

    public boolean isUpdatePositionConfirmDialog() {
        return AppSettingsHub.getSettingsFor(this, 0, 3).prefs.preferences.getBoolean("UpdatePositionConfirmDlg", true);
    }

    public boolean isSeparatePosOnRotation() {
        return AppSettingsHub.getSettingsFor(this, 0, 3).prefs.preferences.getBoolean("SeparatePosOnRotation", false);
    }

    @Override
    public final Object get2() {
        switch(this.kind) {
            case 27: {
                List flags = FlagIndex.flags;
                ProviderHolder.INSTANCE.get();
                // Reads the string flag through the registry, falling back to the listed parameter
                // names when it is unset.
                return (String)FlagRegistry.registry.stringFlag(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get();
            }
            case 28: {
                List flags = FlagIndex.flags;
                ProviderHolder.INSTANCE.get();
                return (String)FlagRegistry.registry.stringFlag(78, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            default: {
                List flags = FlagIndex.flags;
                ProviderHolder.INSTANCE.get();
                // The long flag, 5000 by default, is narrowed to int and returned boxed.
                return (int)((Long)FlagRegistry.registry.longFlag(47, 5000L, "measurement.sgtm.upload.max_queued_batches").get()).longValue();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The return type only
        // lets callers write throw.
        throw (T)thrown;
    }
}

/*
 * Holds two untyped slots, primary and secondary, that each constructor or factory fills for one
 * role; each method then casts the slots to the types its own role expects, so calling a method on
 * an instance built for another role throws ClassCastException. The roles shown here are a
 * cross-process file lock, a reader of a string table and a qualified-name table, banner-ad
 * callbacks on a BaseActivity, a stream opener that applies transforms, a Glide bitmap encoder, a
 * disk-cache key digester with an LRU cache, a stack-trace trimmer, and a Crashlytics
 * development-platform probe. Instances never share state through the slots; each role's methods
 * only read the slots its constructor set.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.compose.ui.node.LayoutNode;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.BaseActivity;
import com.obvania.buttonmaster.ui.MainApplication;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

/**
 * Implements several unrelated callback interfaces at once; only the methods that match the
 * constructor used for an instance can run without a cast failure.
 */
public class DeviceHelper implements ShakeCallback, AdEventListener, ResultListener, retrofit2.Callback, UriOpener, com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy, TypeReference, NameTableResolver, com.bumptech.glide.load.data.DataFetcher.DataCallback {
    public static final Object lock = new Object();
    public static Object sender;
    /**
     * Holds the first value of the active role, such as the FileChannel, the StringTable, the
     * BaseActivity, the Context or the LruCache, depending on the constructor used.
     */
    public Object primary;
    public Object secondary;

    // The int selects which role this instance plays.
    public DeviceHelper(int i) {
        // Role 17 keeps two SparseIntArrays, and clearCache empties only primary; role 23 keeps an
        // empty MutableVector of LayoutNode with room for 16; role 27 pairs a 1000-entry LruCache
        // with the pool that computeDigest casts to ObjectPool. Every other value builds a
        // 512-byte growable buffer in primary, wrapped by a DataOutputStream in secondary, so
        // bytes written through secondary collect in primary.
        switch (i) {
            case 17:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 23:
                this.primary = new androidx.compose.runtime.collection.MutableVector(new LayoutNode[16], 0);
                return;
            case 27:
                this.primary = new com.bumptech.glide.util.LruCache(1000L);
                this.secondary = ExifInterfaceUtils.createQueue(10, new MultiRoleFactory(17));
                return;
            default:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.primary = byteArrayOutputStream;
                this.secondary = new DataOutputStream(byteArrayOutputStream);
        }
    }

    /**
     * Counts how many full groups of maxSize fit into size items. The counter restarts at 0 each
     * time it reaches maxSize, so for a positive maxSize it never exceeds it, and the else-if
     * branch runs only when maxSize is below 1.
     */
    public static int countGroups(int size, int maxSize) {
        int currentGroupSize = 0;
        int totalGroups = 0;
        for (int j = 0; j < size; j++) {
            currentGroupSize++;
            if (currentGroupSize == maxSize) {
                totalGroups++;
                currentGroupSize = 0;
            } else if (currentGroupSize > maxSize) {
                totalGroups++;
                currentGroupSize = 1;
            }
        }
        // For a positive maxSize the counter left after the loop is always below maxSize, so this
        // test fails. Example: size 7 and maxSize 3 close groups after items 3 and 6, leaving 1,
        // and 1 + 1 > 3 is false, so the result is 2. With maxSize 0, each item adds a group and
        // this step adds one more.
        if (currentGroupSize + 1 > maxSize) {
            return totalGroups + 1;
        }
        return totalGroups;
    }

    /**
     * Takes an exclusive lock on a file in the app's files directory so that only one process at a
     * time proceeds. It returns an instance holding the channel in primary and the lock in
     * secondary, which releaseLock later frees. It returns null when locking fails, so callers
     * must check for null before they release.
     */
    public static DeviceHelper acquireLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds a lock on the file. It throws
            // OverlappingFileLockException if this JVM already holds an overlapping lock on the
            // file.
            fileLock = fileChannel.lock();
            return new DeviceHelper(fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException th) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th);
            // Undoes whatever was already obtained, lock first, then channel, and ignores any
            // close failure because null is returned either way.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                }
            }
            return null;
        }
    }

    public static Task startService(Context context, Intent intent, boolean z) {
        // Cut (rule 407): firebase-messaging's service starter (its WithinAppServiceConnection and wake-lock
        // starter are package-private); nothing creates or calls this role.
        return null;
    }

    // Notifies the position-aware modifier nodes of an idle, placed node, then walks its children.
    public static void updateLayoutTree(LayoutNode layoutNode) {
        // Cut (rule 407): Compose ui's internal LayoutNode state (placement, modifier nodes); nothing calls it.
    }

    /**
     * Strips the PEM header and footer lines of a public key or certificate, then decodes the
     * Base64 body with flag 2 (NO_WRAP). String.replace matches its first argument literally, so
     * the first call removes only that exact text, and line feeds go through the second call.
     * Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static ByteArrayInputStream decodePem(String str) {
        return new ByteArrayInputStream(Base64.decode(str.replace("\\s+", "").replace("\n", "").replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replace("-----BEGIN CERTIFICATE-----", "").replace("-----END CERTIFICATE-----", ""), 2));
    }

    public void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }

    public void openCamera2(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        // Cut (rule 407): CameraX's package-private camera-manager compat state (CameraManagerCompatBaseImpl's
        // params, CameraDeviceCompat's callback wrapper); nothing creates this role.
    }

    public Task processIntent(Intent intent) {
        // Cut (rule 407): firebase-messaging's FcmBroadcastProcessor internals (IntentCallable,
        // ServiceStartContinuation are its private lambdas); nothing creates this role.
        return null;
    }

    // Cut (rule 407): registerAvailability(executor, callback), CameraX's package-private camera-manager compat
    // (availability-callback wrappers); nothing creates this role.

    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Rebuilds a qualified name by following parent links from index i until -1, looking up each
     * short name in the StringTable in primary. Kind ordinals 0, 1 and 2 are CLASS, PACKAGE and
     * LOCAL in the metadata enum. The walk goes from the innermost entry outward, so addFirst
     * leaves each list outermost-first. The Boolean in the result is true if any entry in the
     * chain is LOCAL. The chain must end at -1, or the loop never stops.
     */
    public Triple splitNames(int i) {
        LinkedList linkedList = new LinkedList();
        LinkedList linkedList2 = new LinkedList();
        boolean z = false;
        int i2 = i;
        // Example: Inner, whose parent is Outer, then package b, then package a, yields packages
        // [a, b], classes [Outer, Inner] and false.
        while (i2 != -1) {
            ProtoBuf.QualifiedNameTable.QualifiedName entry = ((ProtoBuf.QualifiedNameTable) this.secondary).getQualifiedName(i2);
            String str = ((ProtoBuf.StringTable) this.primary).getString(entry.getShortName());
            ProtoBuf.QualifiedNameTable.QualifiedName.Kind kind = entry.getKind();
            Objects.requireNonNull(kind);
            switch (kind.ordinal()) {
                case 0:
                    linkedList2.addFirst(str);
                    break;
                case 1:
                    linkedList.addFirst(str);
                    break;
                case 2:
                    linkedList2.addFirst(str);
                    z = true;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            i2 = entry.getParentQualifiedName();
        }
        return new Triple(linkedList, linkedList2, Boolean.valueOf(z));
    }

    public void unregisterAvailability(CameraManager.AvailabilityCallback availabilityCallback) {
        // Cut (rule 407): CameraX's package-private availability-callback wrappers; nothing creates this role.
    }

    // Cut (rule 407): onFailure/onResponse of retrofit's executor callback (a copy of the package-private
    // DefaultCallAdapterFactory.ExecutorCallbackCall's callback, served inside retrofit); only the copy
    // unnamed/ExecutorCall, which nothing constructs, creates this role.
    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
    }

    @Override
    public void logScreenView() {
        // Logs an ad click for the activity held in primary. The main page always logs b_Main. A
        // blank screen name, ActionHelper or ExitApp logs nothing, in any letter case. Any other
        // name logs b_ followed by the name. A null name passes these checks and logs b_null.
        BaseActivity baseActivity = (BaseActivity) this.primary;
        if (baseActivity instanceof ActivityMainPage) {
            AnalyticsUtil.logAdClick("b_Main");
            return;
        }
        String screenName = baseActivity.getScreenName();
        if ("".equalsIgnoreCase(screenName)) {
            return;
        }
        if (!"ActionHelper".equalsIgnoreCase(screenName) && !"ExitApp".equalsIgnoreCase(screenName)) {
            AnalyticsUtil.logAdClick("b_" + ((BaseActivity) this.primary).getScreenName());
        }
    }

    @Override
    public OpenedResource openStream(Uri uri, OpenOptions options) throws IOException {
        // Delegates the open to the opener in primary, then applies the transform list from
        // secondary only when it is non-null and non-empty; otherwise the resource comes back
        // unchanged.
        OpenedResource resource = ((UriOpener) this.primary).openStream(uri, options);
        List list = (List) this.secondary;
        if (list != null && !list.isEmpty()) {
            return (OpenedResource) resource.withTransforms(list);
        }
        return resource;
    }

    @Override
    public void hideBanner() {
        ViewGroup viewGroup = (ViewGroup) this.secondary;
        BaseActivity baseActivity = (BaseActivity) this.primary;
        // The bannerShown flag makes repeat calls do nothing. Visibility 8 is View.GONE, and the
        // minimum height is reset so the empty container takes no space.
        if (baseActivity.bannerShown) {
            viewGroup.setMinimumHeight(0);
            viewGroup.setVisibility(8);
            baseActivity.bannerShown = false;
            baseActivity.cancelBannerJob();
        }
    }

    @Override
    public int getEncodeStrategy(com.bumptech.glide.load.Options options) {
        return 2;
    }

    @Override
    public boolean encode(Object obj, File file, com.bumptech.glide.load.Options options) {
        // Expects obj to be a Glide Resource wrapping a BitmapDrawable. Its bitmap is rewrapped as
        // a BitmapResource backed by the pool in primary, then written to file by the
        // BitmapEncoder in secondary.
        return ((com.bumptech.glide.load.resource.bitmap.BitmapEncoder) this.secondary).encode(new com.bumptech.glide.load.resource.bitmap.BitmapResource(((BitmapDrawable) ((com.bumptech.glide.load.engine.Resource) obj).get()).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) this.primary), file, options);
    }

    @Override
    public String getNameForId(int i) {
        // Joins package segments with / and class segments with . and places a / between the two
        // parts. From the splitNames example this gives a/b/Outer.Inner, or just Outer.Inner when
        // there is no package. A limit of -1 means no truncation.
        Triple splitNames = splitNames(i);
        List list = (List) splitNames.getFirst();
        String className = kotlin.collections.CollectionsKt.joinToString((Iterable) (List) splitNames.getSecond(), ".", "", "", -1, "...", null);
        if (list.isEmpty()) {
            return className;
        }
        return kotlin.collections.CollectionsKt.joinToString((Iterable) list, "/", "", "", -1, "...", null) + '/' + className;
    }

    @Override
    public void onDataReady(Object obj) {
        // Cut (rule 407): Glide's package-private SourceGenerator state (SourceLoader, LoadEntry, DecodeTask);
        // nothing creates this role.
    }

    @Override
    public String getString(int i) {
        String str = ((ProtoBuf.StringTable) this.primary).getString(i);
        // Turns a missing string in the table into a NullPointerException right here, so callers
        // never get null back.
        Objects.requireNonNull(str);
        return str;
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onLoadFailed(Exception exc) {
        // Cut (rule 407): Glide's package-private SourceGenerator state; nothing creates this role.
    }

    @Override
    public boolean isMatch(int i) {
        // Returns true when any link in the name's parent chain has kind LOCAL.
        return ((Boolean) splitNames(i).getThird()).booleanValue();
    }

    // Cut (rule 407): writeToParcel(ByteSource, int), reading into a byte[]/int[] cursor pair: nothing creates
    // that role or calls it, and ByteSource exists in no file and no served API.

    /** The shake detector (DelayedTask2) calls this when the test shake is felt. */
    @Override
    public void onShake() {
        showAdPromo();
    }

    public void showAdPromo() {
        // Runs with a Context in primary and the LinearLayout to shake in secondary. Any exception
        // is swallowed, so a failure here leaves the view unanimated but does not crash.
        LinearLayout linearLayout = (LinearLayout) this.secondary;
        try {
            Context context = (Context) this.primary;
            Context context2 = AppHelper.appContext;
            Context applicationContext = context.getApplicationContext();
            // Inside MainApplication the feedback task goes to the app's executor; otherwise the
            // device vibrates briefly on the calling thread.
            if (applicationContext instanceof MainApplication) {
                MainApplication mainApplication = (MainApplication) applicationContext;
                mainApplication.getExecutorService().submit(new RunnableAction(mainApplication, 24));
            } else {
                AppHelper.vibrateShort(context);
            }
            // Cancelling and zeroing the translation first makes a new shake restart from rest
            // instead of from mid-swing. CycleInterpolator(7) gives seven sine swings of 16 dp
            // over 500 ms and ends back at 0. At density 2.0 the swing reaches 32 px either way.
            linearLayout.animate().cancel();
            linearLayout.setTranslationX(0.0f);
            linearLayout.animate().translationX(AppHelper.getDensity() * 16.0f).setDuration(500L).setInterpolator(new CycleInterpolator(7.0f)).start();
        } catch (Exception e) {
        }
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Traces of 1024 frames or fewer come back unchanged.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy[] strategies = (com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy[]) this.primary;
        StackTraceElement[] trimmed = stackTraceElementArr;
        // The bound of 1 means only strategies[0] from primary is tried, and it is given the
        // original array. If its result still has more than 1024 frames, the MixedHelper in
        // secondary trims further. primary must hold at least one strategy whenever a longer trace
        // arrives.
        for (int i = 0; i < 1; i++) {
            com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy strategy = strategies[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.getTrimmedStackTrace(stackTraceElementArr);
        }
        return trimmed.length > 1024 ? ((MixedHelper) this.secondary).trimStackTrace(trimmed) : trimmed;
    }

    @Override
    public void onResume() {
        // Clears the shown flag and cancels the pending banner job, notifies the activity, and
        // records the current time under SelfPromoAdLastShowTime when the current ad has type 100.
        // After that, impressions follow the same screen-name rules as logScreenView, except that
        // the name is read only once.
        BaseActivity baseActivity = (BaseActivity) this.primary;
        if (baseActivity.bannerShown) {
            baseActivity.bannerShown = false;
            baseActivity.cancelBannerJob();
        }
        baseActivity.onLeaveAppReady();
        AdPresenter presenter = baseActivity.bannerAdPresenter;
        if (presenter != null) {
            AdItem currentAd = presenter.currentAd;
            if (currentAd != null) {
                int i = currentAd.adType;
                if (i == 100) {
                    SettingsProvider f = SettingsProvider.getInstance();
                    long currentTimeMillis = System.currentTimeMillis();
                    f.store.putLong(currentTimeMillis, "SelfPromoAdLastShowTime");
                }
            }
        }
        if (baseActivity instanceof ActivityMainPage) {
            AnalyticsUtil.logAdImpression("b_Main");
            return;
        }
        String screenName = baseActivity.getScreenName();
        if ("".equalsIgnoreCase(screenName)) {
            return;
        }
        if ("ActionHelper".equalsIgnoreCase(screenName) || "ExitApp".equalsIgnoreCase(screenName)) {

            return;
        }
        AnalyticsUtil.logAdImpression("b_" + screenName);
    }

    @Override
    public void onClosed() {
        // For premium users, closing an ad of type 100 persists SelfPromoAdHidden. The promo
        // container is then emptied and set to GONE, if the activity has one. Non-premium users
        // get the upgrade dialog instead.
        boolean isPremiumEnabled;
        BaseActivity baseActivity = (BaseActivity) this.primary;
        AdPresenter presenter = baseActivity.bannerAdPresenter;
        AdItem currentAd = presenter != null ? presenter.currentAd : null;

        if (baseActivity.isPremium()) {
            // i is just isPremiumEnabled as 0 or 1; the store is written only when the current ad
            // exists and has type 100.
            int i = 0;
            if (currentAd != null && currentAd.adType == 100) {
                isPremiumEnabled = true;
            } else {
                isPremiumEnabled = false;
            }

            if (isPremiumEnabled) {
                i = 1;
            }

            if (i != 0) {
                SettingsProvider f = SettingsProvider.getInstance();
                f.store.putBoolean("SelfPromoAdHidden", true);
            }

            ViewGroup promoContainer = baseActivity.getPromoContainer();

            if (promoContainer != null) {
                promoContainer.removeAllViews();
                promoContainer.setVisibility(8);
                return;
            }

            return;
        }

        // Tells the OK handler whether the dialog was opened from an ad of type 100.
        boolean z = currentAd != null && currentAd.adType == 100;

        AlertDialogBuilder dialog = DialogFactory.create(false);
        dialog.setPositiveButton(android.R.string.ok, new UpgradeClickHandler(z, baseActivity), true);

        dialog.setNegativeButton(android.R.string.cancel, new InsetsListener(3));

        dialog.setTitleRes(StringResourceIds.lec_title_premium_upgrade);
        dialog.setMessage(baseActivity.getString(StringResourceIds.lec_premium_not_support, baseActivity.getString(StringResourceIds.lec_premium_feature_ad_free)));
        dialog.show(baseActivity.getSupportFragmentManager(), "remove ad dialog");
    }

    @Override
    public void onSuccess(Object o) {
        // Cut (rule 407): CameraX's private camera state (releasing sessions, camera device); nothing
        // creates this role.
    }

    public synchronized void flush() {
        // Cut (rule 407): the pending set's scheduler (ConfigHolder2) exists in no file; nothing calls this.
    }

    public String computeDigest(com.bumptech.glide.load.Key key) {
        // Borrows a DigestHolder from the pool in secondary and always returns it in the finally
        // block, even when the key throws. MessageDigest.digest resets the digest, so a returned
        // holder starts clean for its next use.
        ObjectPool backupListener = (ObjectPool) this.secondary;
        DigestHolder digestHolder = (DigestHolder) backupListener.acquire();
        String str;
        try {
            key.updateDiskCacheKey(digestHolder.digest);
            byte[] digestBytes = digestHolder.digest.digest();
            char[] buffer = HexChars.buffer;
            // HexChars.buffer is one static array shared by every caller, so it is filled and
            // copied under its own monitor. new String copies the whole buffer, so its length must
            // be exactly twice the digest length.
            synchronized (buffer) {
                for (int i = 0; i < digestBytes.length; i++) {
                    byte b = digestBytes[i];
                    int i2 = i * 2;
                    char[] digits = HexChars.digits;
                    // The mask stops sign extension: byte 0xAF is -81, and -81 & 255 is 175. 175
                    // >>> 4 gives 10 and 175 & 15 gives 15, so the pair is digits[10] followed by
                    // digits[15].
                    buffer[i2] = digits[(b & 255) >>> 4];
                    buffer[i2 + 1] = digits[b & 15];
                }
                str = new String(buffer);
            }
        } finally {
            backupListener.release(digestHolder);
        }
        return str;
    }

    public CameraCharacteristics getCharacteristics(String str) throws CameraAccessExceptionCompat {
        try {
            // Converts the platform CameraAccessException into CameraX's compat exception, so
            // callers handle a single checked type.
            return ((CameraManager) this.primary).getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    public Set<String> listCameraIds() throws CameraAccessExceptionCompat {
        return Collections.emptySet();
    }

    public InputMethodManager getInputMethodManager() {
        // The first call resolves the service through the View's context; later calls reuse it.
        // The lazy uses mode NONE, which has no synchronization, so calls belong on one thread.
        return (InputMethodManager) ((Lazy) this.secondary).getValue();
    }

    public Object getSettings() {
        return ((androidx.compose.runtime.State) this.secondary).getValue();
    }

    public String readCertificate(int i) {
        InputStream openRawResource;
        try {
            // A missing resource is logged and gives null, while a read error partway through is
            // logged and gives the text read so far. The try-with-resources block closes the
            // reader and the raw stream in both cases.
            openRawResource = ((Context) this.primary).getResources().openRawResource(i);
        } catch (Resources.NotFoundException e) {
            Log.e("CertLoader", "resource not found, certResId=" + i, e);
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try (Reader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, StandardCharsets.UTF_8))) {
            while (true) {
                // Reads one character at a time as UTF-8 and appends it until end of stream.
                int read = bufferedReader.read();
                if (read == -1) {
                    break;
                }
                sb.append((char) read);
            }
        } catch (IOException e3) {
            Log.e("CertLoader", "", e3);
        }
        return sb.toString();
    }

    /**
     * Looks up the key's digest in the LruCache in primary, computing it on a miss. The cache lock
     * is held only for get and put, not during hashing, so two threads may compute the same
     * digest; both store the same string. The put also runs on a hit and stores the value it just
     * read.
     */
    public String getOrComputeDigest(com.bumptech.glide.load.Key key) {
        String str;
        synchronized ((com.bumptech.glide.util.LruCache) this.primary) {
            str = (String) ((com.bumptech.glide.util.LruCache) this.primary).get(key);
        }
        if (str == null) {
            str = computeDigest(key);
        }
        synchronized ((com.bumptech.glide.util.LruCache) this.primary) {
            ((com.bumptech.glide.util.LruCache) this.primary).put(key, str);
        }
        return str;
    }

    /**
     * The flag is never read. The arguments are stored in the opposite slots from the two-argument
     * constructor.
     */
    public DeviceHelper(boolean z, Object first, Object second) {
        this.secondary = first;
        this.primary = second;
    }

    /**
     * acquireLock uses this form with the channel as first and the lock as second, matching what
     * releaseLock casts.
     */
    public DeviceHelper(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    // Cut (rule 407): the constructor(Context, CameraCompatState) of that camera-manager role (package-private
    // CameraX state); nothing constructs it.

    public DeviceHelper(Context context) {
        // Only primary is set; secondary stays null.
        this.primary = context;
        // This executor runs the callable step in processIntent.
        // Cut (rule 407): firebase-messaging's serial task executor for processIntent (package-private).
    }

    public DeviceHelper(View view) {
        this.primary = view;
        // Defers the InputMethodManager lookup until getInputMethodManager first asks for it.
        this.secondary = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
                () -> (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    // Detects the development platform: Unity by its version resource, Flutter by its asset file.
    public DeviceHelper(AppContextHolder holder) {
        Context context = (Context) holder.context;
        // A resource id of 0 means the Unity version string is absent, so the Flutter asset is
        // probed instead.
        int i = com.google.firebase.crashlytics.internal.common.CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.unity_version", "string");
        if (i == 0) {
            if (context.getAssets() != null) {
                try {
                    // Opening the asset only proves that it exists; the stream is closed at once.
                    // IOException means the asset is absent, and both slots are left null.
                    InputStream stream = context.getAssets().open("flutter_assets/NOTICES.Z");
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    this.primary = null;
                    this.secondary = null;
                    return;
                }
                this.primary = "Flutter";
                this.secondary = null;
                // Log priority 2 is Log.VERBOSE, so the platform is logged only when verbose
                // logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                }
                return;
            }
            this.primary = null;
            this.secondary = null;
            return;
        }
        // For Unity, primary names the platform and secondary holds the editor version read from
        // the string resource.
        this.primary = "Unity";
        String string = context.getResources().getString(i);
        this.secondary = string;
        String message = "Unity Editor version is: " + string;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public DeviceHelper(Animation animation) {
        // An Animation goes in primary and an Animator in secondary, so the slot that is non-null
        // tells which kind the instance carries.
        this.primary = animation;
        this.secondary = null;
    }

    public DeviceHelper(Animator animator) {
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Leaves both slots null; any method that casts a slot and then uses it fails until the slots
     * are filled.
     */
    public DeviceHelper() {
    }
}

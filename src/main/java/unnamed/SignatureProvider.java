/*
 * Groups several unrelated adaptor roles on one class whose int code, fixed at construction, picks
 * a branch only in the DataStore serializer methods, where code 8 converts Preferences to and from
 * a protobuf PreferenceMap. Static helpers keep an expiry-ordered list of TimeoutNode entries
 * hanging off TimeoutNode.head: scheduleTimeout fills it and awaitTimeout takes expired entries
 * off its front. Other members build a tagged icon list, read calendar item insets, and draw a
 * Compose text field in which drawButton uses drawThumb as its default container. The rest adapt
 * single calls: buffering an HTTP body, writing a ByteBuffer to a file, reading package signatures
 * and outlining a shape.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;
import com.obvania.base.icon.ButtonIcon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * getDefaultValue, readFrom and writeTo branch on code. Code 8 selects the preferences proto
 * format, and any other code the SessionConfig JSON format (cut: SessionConfig exists nowhere).
 * Each static instance fixes one code, and createItemStyle creates one with code 25.
 */
public class SignatureProvider implements Encoder, ReleaseHandler, ResponseConverter, Serializer, RewardedVideoCallbacks, TimestampConverter {
    public static SignatureProvider lastInstance;
    /**
     * Read by getDefaultValue, readFrom and writeToStream, which only test it against 8; it never
     * changes after the constructor, so one instance always takes the same branch.
     */
    public final int code;
    /**
     * The shared instances differ only in code, so among them typeEight alone parses and writes
     * preferences; the others fall through to the default branches.
     */
    public static final SignatureProvider typeOne = new SignatureProvider(1);
    public static final SignatureProvider typeTwo = new SignatureProvider(2);
    public static final SignatureProvider typeFour = new SignatureProvider(4);
    public static final SignatureProvider typeFive = new SignatureProvider(5);
    public static final SignatureProvider typeSeven = new SignatureProvider(7);
    public static final SignatureProvider typeEight = new SignatureProvider(8);
    public static final SignatureProvider typeNine = new SignatureProvider(9);
    /**
     * getDefaultValue returns this shared default for every code other than 8, and all callers
     * receive the same instance.
     */
    // Cut (rule 407): firebase-sessions' empty SessionConfig (exists nowhere; nothing creates the JSON role).
    public static final Object defaultConfig = null;
    public static final SignatureProvider typeTen = new SignatureProvider(10);
    public static final SignatureProvider typeEleven = new SignatureProvider(11);
    public static final SignatureProvider typeTwelve = new SignatureProvider(12);
    public static final SignatureProvider typeThirteen = new SignatureProvider(13);
    public static final SignatureProvider typeFourteen = new SignatureProvider(14);
    public static final SignatureProvider typeFifteen = new SignatureProvider(15);
    public static final SignatureProvider typeSixteen = new SignatureProvider(16);
    public static final SignatureProvider typeSeventeen = new SignatureProvider(17);
    public static final SignatureProvider typeEighteen = new SignatureProvider(18);

    /**
     * Accepts any int without checks; an unknown code such as 99 simply takes every default
     * branch.
     */
    public SignatureProvider(int i) {
        this.code = i;
    }

    /**
     * Queues timeoutNode by absolute expiry time, creating the sentinel head and a daemon watchdog
     * thread on the first call. j is a relative timeout in nanoseconds and z says whether the node
     * also has a deadline; with both, the earlier one wins. Example: now 1000, j 500 and a
     * deadline at 1300 give min(500, 300) + 1000 = 1300. The method takes no lock itself, so
     * concurrent callers must serialise their access to the shared list and to
     * TimeoutNode.condition around it.
     */
    public static final void scheduleTimeout(TimeoutNode timeoutNode, long j, boolean z) {
        ReentrantLock lock = TimeoutNode.lock;
        // A null head means no list exists yet; the sentinel and the thread are created together,
        // so one watchdog is started for as long as head stays non-null.
        if (TimeoutNode.head == null) {
            TimeoutNode.head = new TimeoutNode();
            Thread thread = new WatchdogThread("Okio Watchdog");
            // A daemon thread does not keep the JVM alive, so an idle watchdog never blocks
            // process exit.
            thread.setDaemon(true);
            thread.start();
        }
        // One clock reading is used both to compute timeoutAt and to rank the node, so both agree
        // on what "now" is.
        long nanoTime = System.nanoTime();
        // Three cases follow: a timeout and a deadline, a timeout only, or a deadline only.
        if (j != 0 && z) {
            timeoutNode.timeoutAt = Math.min(j, timeoutNode.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (j != 0) {
            // Timeout only: expiry is j nanoseconds from now, e.g. 1000 + 500 = 1500.
            timeoutNode.timeoutAt = j + nanoTime;
        } else {
            // With neither a timeout nor a deadline, nothing is queued and an AssertionError is
            // thrown.
            if (!z) {
                throw new AssertionError();
            }
            // Deadline only: the node expires at its absolute deadline, however far that is from
            // now.
            timeoutNode.timeoutAt = timeoutNode.deadlineNanoTime();
        }
        // Ranking uses time remaining relative to the same nanoTime reading rather than raw
        // timeoutAt values, so comparisons stay correct even if System.nanoTime wraps around its
        // long range.
        long j2 = timeoutNode.timeoutAt - nanoTime;
        TimeoutNode timeoutNode2 = TimeoutNode.head;
        while (true) {
            TimeoutNode timeoutNode3 = timeoutNode2.next;
            // Walks past every node expiring no later than this one, so equal expiries keep
            // insertion order: a new node with 300 ns left goes behind an existing node with 300
            // ns left.
            if (timeoutNode3 != null && j2 >= timeoutNode3.timeoutAt - nanoTime) {
                timeoutNode2 = timeoutNode3;
            } else {
                // Splices the node between timeoutNode2 and its old successor. Scheduling a node
                // that is already in the list overwrites its next link and can cut off the nodes
                // that followed it.
                timeoutNode.next = timeoutNode3;
                timeoutNode2.next = timeoutNode;
                // Only a new first node needs to wake the waiter, because its current wait was
                // computed from the old first node; a node inserted further back expires after
                // that one anyway.
                if (timeoutNode2 == TimeoutNode.head) {
                    TimeoutNode.condition.signal();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Waits for the earliest node to expire and unlinks it. The caller must hold the lock that
     * TimeoutNode.condition belongs to, as Condition.await requires. It returns null after any
     * wait so the caller re-checks the list, returns the head sentinel itself after a full idle
     * period with nothing queued, and otherwise returns the expired node.
     */
    public static TimeoutNode awaitTimeout() throws InterruptedException {
        TimeoutNode timeoutNode = TimeoutNode.head;
        TimeoutNode timeoutNode2 = timeoutNode.next;
        // An empty list waits up to IDLE_TIMEOUT_MILLIS; a signal from scheduleTimeout ends the
        // wait early.
        if (timeoutNode2 == null) {
            long nanoTime = System.nanoTime();
            // await releases the lock while waiting and reacquires it before returning, so
            // scheduleTimeout can link new nodes in the meantime.
            TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            TimeoutNode timeoutNode3 = TimeoutNode.head;
            // Returns null if a node arrived during the wait or if less than IDLE_TIMEOUT_NANOS
            // passed, as after a signal or a spurious wakeup; only a full idle period with the
            // list still empty yields head.
            if (timeoutNode3.next != null || System.nanoTime() - nanoTime < TimeoutNode.IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return TimeoutNode.head;
        }
        // Remaining time of the first node, which is the earliest because scheduleTimeout keeps
        // the list sorted.
        long nanoTime2 = timeoutNode2.timeoutAt - System.nanoTime();
        // Not due yet: sleeps at most the remaining time and returns null so the caller re-reads
        // the list, which may have gained an earlier node meanwhile.
        if (nanoTime2 > 0) {
            // The wait can end early on a signal or spuriously; the null return covers both cases
            // the same way.
            TimeoutNode.condition.await(nanoTime2, TimeUnit.NANOSECONDS);
            return null;
        }
        TimeoutNode timeoutNode4 = TimeoutNode.head;
        // Unlinks the expired node from the front and clears its next, so it holds no reference
        // into the rest of the list, then records state 2 on it before returning it.
        timeoutNode4.next = timeoutNode2.next;
        timeoutNode2.next = null;
        timeoutNode2.state = 2;
        return timeoutNode2;
    }

    /**
     * Builds text field colours (material3's TextFieldDefaults.colors). The three container
     * arguments can override the theme's containers (ColorPalette.UNSPECIFIED, 16, keeps the
     * theme's), and every other slot follows the theme. material3 builds the default colours once
     * per colour scheme, stores them on it, and reuses them on later calls.
     */
    public static TextFieldColors resolveColors(long focusedContainer, long unfocusedContainer, long disabledContainer, Composer composer) {
        // The inlined copy read material3's internal colour tokens and cache; the public function does the same.
        return TextFieldColorDefaults.colors(focusedContainer, unfocusedContainer, disabledContainer, composer, 0);
    }

    /**
     * Reads the four inset attributes of a calendar item style resource, checks them, and returns
     * a new instance with code 25.
     */
    public static SignatureProvider createItemStyle(int i, Context context) {
        // A zero style resource id is rejected with IllegalArgumentException carrying the given
        // message, before any attribute is read.
        androidx.core.util.Preconditions.checkArgument(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        // Resolves the MaterialCalendarItem attributes from style resource i; the TypedArray must
        // be recycled once reading is done.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, com.google.android.material.R.styleable.MaterialCalendarItem);
        // Each inset falls back to 0 px when the style omits it; dimension values come back as
        // whole pixel offsets.
        int insetLeft = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        // The Rect fields left, top, right and bottom hold the four insets, not corner
        // coordinates, so right and bottom can be smaller than left and top.
        Rect rect = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        com.google.android.material.resources.MaterialResources.getColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemFillColor);
        com.google.android.material.resources.MaterialResources.getColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemTextColor);
        com.google.android.material.resources.MaterialResources.getColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeColor);
        obtainStyledAttributes.getDimensionPixelSize(com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        com.google.android.material.shape.ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Recycling hands the array back to the framework for reuse, so no attribute may be read
        // from it after this line; the insets were copied into rect first.
        obtainStyledAttributes.recycle();
        SignatureProvider signatureProvider = new SignatureProvider(25);
        // Each inset must be zero or positive: a style with an insetLeft of -4 px makes this throw
        // IllegalArgumentException, and the instance created above is then discarded.
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.left);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.top);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.right);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.bottom);
        return signatureProvider;
    }

    /**
     * Gathers ButtonIcon entries into an ArrayMap2 through PlayerHelper and returns its values as
     * a sorted list; i selects the mode. Mode 3 yields only keys -13 and -14. Every other mode
     * puts -2 first, then the user's saved icons, then a fixed catalogue; mode 1 adds extra
     * negative keys and keeps every custom id. Each put passes a key, a comma-separated tag
     * string, a position and a flag value.
     */
    public static ArrayList buildIconList(int i, Context context) {
        ArrayMap2 arrayMap2 = new ArrayMap2();
        // Mode 3 returns before the user icons are read, so WindowUtils.getUserIconSet is never
        // called for it.
        if (i == 3) {
            PlayerHelper.putIconWithFlags(context, arrayMap2, -13, "tag_empty", 0, 224);
            PlayerHelper.putIconWithFlags(context, arrayMap2, -14, "tag_empty", 1, 224);
            // Copies the map's values into a new list the caller owns.
            ArrayList arrayList = new ArrayList(arrayMap2.values());
            // Sorting is skipped for a list of zero or one item, whose order cannot change.
            if (arrayList.size() > 1) {
                CollectionsKt.sortWith(arrayList, new VolumeComparator(24));
            }
            return arrayList;
        }
        // customEnd starts at 1, so with no user icons the -1 entry takes position 1, right after
        // -2 at position 0.
        int customEnd = 1;
        PlayerHelper.putIconWithFlags(context, arrayMap2, -2, null, 0, 224);
        ArrayList<Integer> userIconSet = WindowUtils.getUserIconSet(context);
        // A null set behaves like an empty one: no custom icons are added and customEnd stays 1.
        if (userIconSet != null) {
            int position = 1;
            for (Integer next : userIconSet) {
                // Null entries are always skipped; outside mode 1, ids of -20000 or lower are
                // skipped too, so -20001 is dropped in mode 2 but kept in mode 1.
                if (next != null && (i == 1 || next.intValue() > -20000)) {
                    // Every custom entry carries the single tag "tag_custom", and a skipped entry
                    // takes no position, so accepted icons are numbered 1, 2, 3 without gaps.
                    PlayerHelper.putIconWithFlags(context, arrayMap2, next, TextUtils.join(",", new String[]{"tag_custom"}), position, 224);
                    position++;
                }
            }
            // customEnd becomes one past the last custom position; with two accepted icons it is
            // 3.
            customEnd = position;
        }
        // slot tracks the next free position after the -1 entry; the mode 1 branches below move it
        // forward.
        int slot = customEnd + 1;
        PlayerHelper.putIconWithFlags(context, arrayMap2, -1, "tag_empty", customEnd, 224);
        // Mode 1 with two custom icons: -1 sits at 3, -5 at 4 and -4 at 5, and slot becomes 6.
        if (i == 1) {
            PlayerHelper.putIconWithFlags(context, arrayMap2, -5, "tag_empty", slot, 224);
            slot = customEnd + 3;
            PlayerHelper.putIconWithFlags(context, arrayMap2, -4, "tag_empty", customEnd + 2, 224);
        }
        // In mode 1 the keys -12, -11, -8, -10 and -6 fill slot to slot + 4, the empty-tag helper
        // takes slot + 5, -13 takes slot + 6, and slot advances by 7; continuing the example, 6
        // becomes 13.
        if (i == 1) {
            PlayerHelper.putIconWithFlags(context, arrayMap2, -12, "tag_empty", slot, 224);
            PlayerHelper.putIconWithFlags(context, arrayMap2, -11, "tag_empty", slot + 1, 224);
            PlayerHelper.putIconWithFlags(context, arrayMap2, -8, "tag_empty", slot + 2, 224);
            PlayerHelper.putIconWithFlags(context, arrayMap2, -10, "tag_empty", slot + 3, 224);
            PlayerHelper.putIconWithFlags(context, arrayMap2, -6, "tag_empty", slot + 4, 224);
            PlayerHelper.putEmptyTagIcon(context, arrayMap2, slot + 5);
            PlayerHelper.putIcon(context, arrayMap2, -13, "tag_empty", slot + 6, true, false, false);
            slot += 7;
        }
        // base is the position after key 1, and mode 1 inserts -7 there and moves base on by one.
        // Outside mode 1 with no custom icons: key 1 at 2, base 3, key 48 at 3. In the mode 1
        // example: key 1 at 13, -7 at 14, key 48 at 15.
        int base = slot + 1;
        // TextUtils.join with a single element returns that element unchanged, so this tag string
        // is just "tag_circle", the same as passing the literal.
        PlayerHelper.putIconWithFlags(context, arrayMap2, 1, TextUtils.join(",", new String[]{"tag_circle"}), slot, 224);
        if (i == 1) {
            PlayerHelper.putIconWithFlags(context, arrayMap2, -7, "tag_empty", base, 224);
            base = slot + 2;
        }
        // From here every catalogue entry sits at a fixed offset from base, 0 through 188 in
        // order; inserting an entry means renumbering all later offsets, or two entries share a
        // position.
        PlayerHelper.putIconWithFlags(context, arrayMap2, 48, TextUtils.join(",", new String[]{"tag_circle", "tag_animal"}), base, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, -9, "tag_empty", base + 1, 224);
        // Keys 189 to 184 pass flag values 96 or 64 instead of 224; the values go to PlayerHelper
        // unchanged.
        PlayerHelper.putIconWithFlags(context, arrayMap2, 189, TextUtils.join(",", new String[]{"tag_chinese", "tag_animal"}), base + 2, 96);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 188, TextUtils.join(",", new String[]{"tag_chinese"}), base + 3, 64);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 187, TextUtils.join(",", new String[]{"tag_chinese", "tag_animal"}), base + 4, 96);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 186, TextUtils.join(",", new String[]{"tag_chinese", "tag_animal"}), base + 5, 64);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 185, TextUtils.join(",", new String[]{"tag_chinese", "tag_animal"}), base + 6, 64);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 184, "tag_food", base + 7, 96);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 40, TextUtils.join(",", new String[]{"tag_menu"}), base + 8, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 110, TextUtils.join(",", new String[]{"tag_menu", "tag_circle"}), base + 9, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 90, TextUtils.join(",", new String[]{"tag_menu"}), base + 10, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 91, TextUtils.join(",", new String[]{"tag_menu"}), base + 11, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 63, TextUtils.join(",", new String[]{"tag_menu"}), base + 12, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 64, TextUtils.join(",", new String[]{"tag_menu"}), base + 13, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 65, TextUtils.join(",", new String[]{"tag_plant"}), base + 14, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 66, TextUtils.join(",", new String[]{"tag_plant"}), base + 15, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 69, TextUtils.join(",", new String[]{"tag_circle", "tag_lock", "tag_lock_touch_screen"}), base + 16, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 67, TextUtils.join(",", new String[]{"tag_circle", "tag_lock", "tag_lock_touch_screen"}), base + 17, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 68, TextUtils.join(",", new String[]{"tag_flashlight"}), base + 18, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 106, TextUtils.join(",", new String[]{"tag_qr_scanner"}), base + 19, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 107, TextUtils.join(",", new String[]{"tag_screen_capture"}), base + 20, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 108, TextUtils.join(",", new String[]{"tag_screen_record"}), base + 21, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 58, TextUtils.join(",", new String[]{"tag_android"}), base + 22, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 59, TextUtils.join(",", new String[]{"tag_android"}), base + 23, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 60, TextUtils.join(",", new String[]{"tag_android"}), base + 24, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 61, TextUtils.join(",", new String[]{"tag_animal"}), base + 25, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 62, TextUtils.join(",", new String[]{"tag_animal"}), base + 26, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 49, TextUtils.join(",", new String[]{"tag_animal"}), base + 27, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 50, TextUtils.join(",", new String[]{"tag_animal"}), base + 28, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 56, TextUtils.join(",", new String[]{"tag_animal"}), base + 29, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 44, TextUtils.join(",", new String[]{"tag_animal"}), base + 30, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 70, TextUtils.join(",", new String[]{"tag_animal"}), base + 31, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 71, TextUtils.join(",", new String[]{"tag_animal"}), base + 32, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 109, TextUtils.join(",", new String[]{"tag_animal"}), base + 33, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 111, TextUtils.join(",", new String[]{"tag_animal"}), base + 34, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 112, TextUtils.join(",", new String[]{"tag_animal"}), base + 35, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 115, TextUtils.join(",", new String[]{"tag_animal"}), base + 36, 224);
        // Plain literals such as "tag_animal" give the same tag string as a one-element join.
        PlayerHelper.putIconWithFlags(context, arrayMap2, 123, "tag_animal", base + 37, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 124, "tag_animal", base + 38, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 125, "tag_animal", base + 39, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 126, "tag_animal", base + 40, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 181, TextUtils.join(",", new String[]{"tag_animal"}), base + 41, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 113, TextUtils.join(",", new String[]{"tag_emoji", "tag_circle"}), base + 42, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 120, "tag_food", base + 43, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 121, "tag_food", base + 44, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 122, "tag_food", base + 45, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 131, "tag_chinese", base + 46, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 132, "tag_chinese", base + 47, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 133, "tag_chinese", base + 48, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 51, TextUtils.join(",", new String[]{"tag_japan", "tag_plant"}), base + 49, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 52, TextUtils.join(",", new String[]{"tag_japan"}), base + 50, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 105, TextUtils.join(",", new String[]{"tag_japan", "tag_plant"}), base + 51, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 128, "tag_japan", base + 52, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 129, "tag_japan", base + 53, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 130, "tag_japan", base + 54, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 53, TextUtils.join(",", new String[]{"tag_lock", "tag_lock_touch_screen"}), base + 55, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 54, TextUtils.join(",", new String[]{"tag_circle", "tag_lock", "tag_lock_touch_screen"}), base + 56, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 55, TextUtils.join(",", new String[]{"tag_halloween"}), base + 57, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 92, TextUtils.join(",", new String[]{"tag_halloween"}), base + 58, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 93, TextUtils.join(",", new String[]{"tag_halloween"}), base + 59, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 94, TextUtils.join(",", new String[]{"tag_halloween"}), base + 60, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 114, TextUtils.join(",", new String[]{"tag_halloween", "tag_christmas"}), base + 61, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 116, TextUtils.join(",", new String[]{"tag_halloween", "tag_christmas"}), base + 62, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 117, TextUtils.join(",", new String[]{"tag_halloween", "tag_christmas"}), base + 63, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 118, TextUtils.join(",", new String[]{"tag_halloween", "tag_christmas"}), base + 64, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 119, TextUtils.join(",", new String[]{"tag_halloween", "tag_christmas"}), base + 65, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 95, TextUtils.join(",", new String[]{"tag_christmas"}), base + 66, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 96, TextUtils.join(",", new String[]{"tag_christmas"}), base + 67, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 97, TextUtils.join(",", new String[]{"tag_christmas"}), base + 68, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 98, TextUtils.join(",", new String[]{"tag_christmas"}), base + 69, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 99, TextUtils.join(",", new String[]{"tag_christmas"}), base + 70, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 100, TextUtils.join(",", new String[]{"tag_christmas"}), base + 71, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 57, TextUtils.join(",", new String[]{"tag_circle", "tag_lock", "tag_lock_touch_screen"}), base + 72, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 41, TextUtils.join(",", new String[]{"tag_circle", "tag_lock", "tag_lock_touch_screen"}), base + 73, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 103, TextUtils.join(",", new String[]{"tag_lock", "tag_lock_touch_screen", "tag_power_menu"}), base + 74, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 102, TextUtils.join(",", new String[]{"tag_lock", "tag_lock_touch_screen", "tag_power_menu"}), base + 75, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 42, TextUtils.join(",", new String[]{"tag_circle", "tag_power_menu"}), base + 76, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 43, TextUtils.join(",", new String[]{"tag_circle", "tag_power_menu"}), base + 77, 224);
        // Key 183 goes through putIcon with three booleans rather than a flag value, as key -13
        // does in mode 1.
        PlayerHelper.putIcon(context, arrayMap2, 183, TextUtils.join(",", new String[]{"tag_circle", "tag_power_menu"}), base + 78, true, false, false);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 182, TextUtils.join(",", new String[]{"tag_circle", "tag_power_menu"}), base + 79, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 101, TextUtils.join(",", new String[]{"tag_circle", "tag_lock", "tag_lock_touch_screen", "tag_power_menu"}), base + 80, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 104, TextUtils.join(",", new String[]{"tag_empty"}), base + 81, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 45, "tag_empty", base + 82, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 46, TextUtils.join(",", new String[]{"tag_circle"}), base + 83, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 47, TextUtils.join(",", new String[]{"tag_circle"}), base + 84, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 2, TextUtils.join(",", new String[]{"tag_circle", "tag_emoji"}), base + 85, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 3, TextUtils.join(",", new String[]{"tag_circle", "tag_emoji"}), base + 86, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 4, TextUtils.join(",", new String[]{"tag_circle", "tag_emoji"}), base + 87, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 5, TextUtils.join(",", new String[]{"tag_circle", "tag_emoji"}), base + 88, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 6, TextUtils.join(",", new String[]{"tag_circle", "tag_emoji"}), base + 89, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 7, TextUtils.join(",", new String[]{"tag_circle", "tag_emoji"}), base + 90, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 8, TextUtils.join(",", new String[]{"tag_circle", "tag_emoji"}), base + 91, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 9, TextUtils.join(",", new String[]{"tag_circle", "tag_emoji"}), base + 92, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 10, TextUtils.join(",", new String[]{"tag_circle", "tag_emoji"}), base + 93, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 127, "tag_tattoo", base + 94, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 72, TextUtils.join(",", new String[]{"tag_screenshot_list"}), base + 95, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 73, TextUtils.join(",", new String[]{"tag_home"}), base + 96, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 74, TextUtils.join(",", new String[]{"tag_flashlight"}), base + 97, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 75, TextUtils.join(",", new String[]{"tag_bluetooth"}), base + 98, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 76, TextUtils.join(",", new String[]{"tag_airplane_mode"}), base + 99, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 77, TextUtils.join(",", new String[]{"tag_camera", "tag_screen_capture"}), base + 100, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 78, TextUtils.join(",", new String[]{"tag_lock", "tag_lock_touch_screen"}), base + 101, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 79, TextUtils.join(",", new String[]{"tag_menu"}), base + 102, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 80, TextUtils.join(",", new String[]{"tag_folder"}), base + 103, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 81, TextUtils.join(",", new String[]{"tag_volume", "tag_media_volume_up"}), base + 104, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 82, TextUtils.join(",", new String[]{"tag_recorded_video_list"}), base + 105, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 83, TextUtils.join(",", new String[]{"tag_auto_rotate"}), base + 106, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 84, TextUtils.join(",", new String[]{"tag_screen_capture"}), base + 107, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 85, TextUtils.join(",", new String[]{"tag_gps"}), base + 108, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 86, TextUtils.join(",", new String[]{"tag_wifi"}), base + 109, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 87, TextUtils.join(",", new String[]{"tag_power_menu"}), base + 110, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 88, TextUtils.join(",", new String[]{"tag_flashlight", "tag_screen_brightness"}), base + 111, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 89, TextUtils.join(",", new String[]{"tag_phone"}), base + 112, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 178, TextUtils.join(",", new String[]{"tag_back", "tag_media_play_pause"}), base + 113, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 179, TextUtils.join(",", new String[]{"tag_home"}), base + 114, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 180, TextUtils.join(",", new String[]{"tag_recent_apps"}), base + 115, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 174, TextUtils.join(",", new String[]{"tag_swipe_up"}), base + 116, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 175, TextUtils.join(",", new String[]{"tag_swipe_down"}), base + 117, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 176, TextUtils.join(",", new String[]{"tag_swipe_left"}), base + 118, 224);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 177, TextUtils.join(",", new String[]{"tag_swipe_right"}), base + 119, 224);
        // From key 11 onward the flag value passed is 160 instead of 224, through to the last
        // entry at base + 188.
        PlayerHelper.putIconWithFlags(context, arrayMap2, 11, TextUtils.join(",", new String[]{"tag_screenshot_list", "tag_recorded_video_list"}), base + 120, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 12, TextUtils.join(",", new String[]{"tag_screenshot_list", "tag_recorded_video_list"}), base + 121, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 13, TextUtils.join(",", new String[]{"tag_phone"}), base + 122, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 14, TextUtils.join(",", new String[]{"tag_lock", "tag_lock_touch_screen"}), base + 123, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 15, TextUtils.join(",", new String[]{"tag_camera", "tag_screen_capture"}), base + 124, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 16, TextUtils.join(",", new String[]{"tag_home"}), base + 125, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 17, TextUtils.join(",", new String[]{"tag_volume_mute", "tag_media_volume_mute", "tag_volume"}), base + 126, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 18, TextUtils.join(",", new String[]{"tag_recent_apps", "tag_menu"}), base + 127, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 19, TextUtils.join(",", new String[]{"tag_power_menu", "tag_lock"}), base + 128, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 20, TextUtils.join(",", new String[]{"tag_back"}), base + 129, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 21, TextUtils.join(",", new String[]{"tag_notification"}), base + 130, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 22, TextUtils.join(",", new String[]{"tag_menu", "tag_recent_apps"}), base + 131, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 23, TextUtils.join(",", new String[]{"tag_screen_capture", "tag_screen_record"}), base + 132, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 24, TextUtils.join(",", new String[]{"tag_lock_touch_screen", "tag_do_not_disturb", "tag_do_not_disturb_vibrate"}), base + 133, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 25, TextUtils.join(",", new String[]{"tag_media_volume_down", "tag_system_volume_down"}), base + 134, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 26, TextUtils.join(",", new String[]{"tag_media_volume_up", "tag_system_volume_up"}), base + 135, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 27, TextUtils.join(",", new String[]{"tag_volume"}), base + 136, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 28, TextUtils.join(",", new String[]{"tag_volume_mute"}), base + 137, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 29, TextUtils.join(",", new String[]{"tag_auto_rotate"}), base + 138, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 30, TextUtils.join(",", new String[]{"tag_gps"}), base + 139, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 31, TextUtils.join(",", new String[]{"tag_airplane_mode"}), base + 140, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 32, TextUtils.join(",", new String[]{"tag_wifi"}), base + 141, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 33, TextUtils.join(",", new String[]{"tag_screen_brightness"}), base + 142, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 34, TextUtils.join(",", new String[]{"tag_screen_timeout"}), base + 143, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 35, TextUtils.join(",", new String[]{"tag_media_play_pause"}), base + 144, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 36, TextUtils.join(",", new String[]{"tag_lock", "tag_lock_touch_screen"}), base + 145, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 37, TextUtils.join(",", new String[]{"tag_lock", "tag_screen_record"}), base + 146, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 38, TextUtils.join(",", new String[]{"tag_keep_screen_on", "tag_screen_brightness"}), base + 147, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 39, TextUtils.join(",", new String[]{"tag_flashlight"}), base + 148, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 134, "tag_back", base + 149, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 135, "tag_home", base + 150, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 136, "tag_recent_apps", base + 151, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 147, TextUtils.join(",", new String[]{"tag_menu", "tag_recent_apps"}), base + 152, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 148, TextUtils.join(",", new String[]{"tag_open_website"}), base + 153, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 149, TextUtils.join(",", new String[]{"tag_cleaner"}), base + 154, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 150, TextUtils.join(",", new String[]{"tag_screen_record", "tag_camera"}), base + 155, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 151, TextUtils.join(",", new String[]{"tag_folder"}), base + 156, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 152, TextUtils.join(",", new String[]{"tag_calendar"}), base + 157, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 153, TextUtils.join(",", new String[]{"tag_settings"}), base + 158, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 154, TextUtils.join(",", new String[]{"tag_email"}), base + 159, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 155, TextUtils.join(",", new String[]{"tag_screenshot_list", "tag_recorded_video_list"}), base + 160, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 156, TextUtils.join(",", new String[]{"tag_circle", "tag_lock", "tag_lock_touch_screen"}), base + 161, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 157, TextUtils.join(",", new String[]{"tag_keep_screen_on", "tag_screen_brightness"}), base + 162, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 158, TextUtils.join(",", new String[]{"tag_home"}), base + 163, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 159, TextUtils.join(",", new String[]{"tag_wifi"}), base + 164, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 160, TextUtils.join(",", new String[]{"tag_airplane_mode"}), base + 165, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 161, TextUtils.join(",", new String[]{"tag_lock", "tag_lock_touch_screen", "tag_power_menu"}), base + 166, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 162, TextUtils.join(",", new String[]{"tag_phone"}), base + 167, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 163, TextUtils.join(",", new String[]{"tag_screen_capture", "tag_screen_record"}), base + 168, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 164, TextUtils.join(",", new String[]{"tag_camera"}), base + 169, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 165, TextUtils.join(",", new String[]{"tag_media_play_pause"}), base + 170, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 166, TextUtils.join(",", new String[]{"tag_media_previous_track", "tag_media_rewind"}), base + 171, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 167, TextUtils.join(",", new String[]{"tag_media_next_track", "tag_media_fast_forward"}), base + 172, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 168, TextUtils.join(",", new String[]{"tag_media_volume_down", "tag_system_volume_down"}), base + 173, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 169, TextUtils.join(",", new String[]{"tag_volume", "tag_media_volume_up", "tag_system_volume_up"}), base + 174, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 170, TextUtils.join(",", new String[]{"tag_volume_mute", "tag_media_volume_mute"}), base + 175, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 171, TextUtils.join(",", new String[]{"tag_flashlight"}), base + 176, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 172, TextUtils.join(",", new String[]{"tag_cleaner"}), base + 177, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 173, TextUtils.join(",", new String[]{"tag_qr_scanner"}), base + 178, 160);
        // These ten entries each carry a tag of their own, from "tag_app_fb" to "tag_app_x".
        PlayerHelper.putIconWithFlags(context, arrayMap2, 137, "tag_app_fb", base + 179, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 138, "tag_app_line", base + 180, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 139, "tag_app_tik_tok", base + 181, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 140, "tag_app_telegram", base + 182, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 141, "tag_app_messenger", base + 183, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 142, "tag_app_netflix", base + 184, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 143, "tag_app_whatsapp", base + 185, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 144, "tag_app_youtube", base + 186, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 145, "tag_app_ig", base + 187, 160);
        PlayerHelper.putIconWithFlags(context, arrayMap2, 146, "tag_app_x", base + 188, 160);
        // Copies the map's values into a new list so that sorting leaves the map untouched.
        ArrayList arrayList2 = new ArrayList(arrayMap2.values());
        if (arrayList2.size() > 1) {
            // Mode 3 sorts with VolumeComparator(24) and all other modes with
            // VolumeComparator(25).
            CollectionsKt.sortWith(arrayList2, new VolumeComparator(25));
        }
        // Mode 4 overwrites vip on every icon, and only keys 48, 181, 61 and 62 come out false.
        // Other modes keep whatever vip the helpers set. Mode 3 never reaches this point.
        if (i == 4) {
            // The element cast assumes every value is a ButtonIcon; any other element type raises
            // ClassCastException here.
            for (ButtonIcon buttonIcon : (ArrayList<ButtonIcon>) arrayList2) {
                int key = buttonIcon.key;
                if (key == 48 || key == 181 || key == 61 || key == 62) {
                    buttonIcon.vip = false;
                } else {
                    buttonIcon.vip = true;
                }
            }
        }
        // Returns the same sorted list built above, with vip already rewritten in place when the
        // mode is 4.
        return arrayList2;
    }

    // Cut (rule 407): createViewModel(ComponentLookup), a component factory (InstanceFactory) building
    // ViewModelImpl from Primary/Secondary/TertiaryComponent: those types exist nowhere and nothing
    // creates or calls the role.

    @Override
    public void release(ReleasableItem item) {
        // Delegates straight to the item, so the item alone decides what releasing means; a null
        // item throws NullPointerException.
        item.release();
    }

    /**
     * Composable that draws the text field container through material3's ContainerBox, with
     * restart and skip support. z is passed first to ContainerBox as the enabled flag, and the
     * error flag is always false. i carries change bits from the caller, with bit 0 set when the
     * call comes from the restart lambda below.
     */
    public void drawThumb(boolean z, InteractionSource scheduler, TextFieldColors theme, Shape scope, Composer composer, int i) {
        // Opens a restartable group keyed by the given int; every path must reach endRestartGroup
        // below so the groups stay balanced.
        composer = composer.startRestartGroup(-818661242);
        // Each argument adds one of two bit values to the caller's bits in i, the higher when
        // Composer.changed reports a new value: 4 versus 2 for z, 256 versus 128 for scheduler.
        int dirty = i | (composer.changed(z) ? 4 : 2) | (composer.changed(false) ? 32 : 16) | (composer.changed(scheduler) ? 256 : 128) | (composer.changed(theme) ? 16384 : 8192) | (composer.changed(scope) ? 131072 : 65536);
        // 38347922 is 0x2492492: every three-bit slot holds its "unchanged" value and bit 0 is
        // clear. Only then, and only while the composer allows skipping, is the body skipped and
        // the previous output reused.
        if ((0x2492493 & dirty) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Bit 0 set means a restart; if the composer's defaults are still valid the defaults
            // group is skipped, and since drawThumb computes no default values nothing else
            // changes.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // material3's TextFieldDefaults.ContainerBox: the container colour is
            // disabledContainerColor when z is false. Otherwise it is focused or unfocused according
            // to the interaction source's focus state, and each change is animated by a 150 ms
            // tween; the indicator line is drawn below it.
            androidx.compose.material3.TextFieldDefaults.INSTANCE.ContainerBox(z, false, scheduler, theme, scope, composer, dirty & 0x3fe, 0);
        }
        // endRestartGroup returns null when the group needs no restart; otherwise the scope is
        // given a lambda that redraws with the same arguments.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, n) -> {
                // The restart call passes i with bit 0 set, which the defaults check above treats
                // as a restart; updateChangedFlags adjusts the caller's change bits for reuse.
                drawThumb(z, scheduler, theme, scope, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Composable that lays out a text field's inner content, str and function2, through
     * material3's DecorationBox, with no label, icons or error state. z and z2 go in as enabled
     * and singleLine, matching DecorationBox's parameter order. Outside a restart, the passed
     * contentPadding and function22 are replaced by the default padding and a container built from
     * drawThumb; only a restart with valid defaults keeps the passed values.
     */
    public void drawButton(String str, Function2 function2, boolean z, boolean z2, VisualTransformation magneticFieldSensor, InteractionSource scheduler, Shape scope, TextFieldColors theme, PaddingValues contentPadding, Function2 function22, Composer composer, int i) {
        composer = composer.startRestartGroup(289640444);
        int dirty;
        // A caller that already set a slot's bits keeps them, and changed() is consulted only when
        // the slot is 0; i with 0x4 set for str, for example, skips comparing str.
        if ((i & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // These locals hold the "unchanged" bit values that dirty1 reuses below.
        int flag16 = 16;
        if ((i & 0x30) == 0) {
            dirty |= composer.changedInstance(function2) ? 32 : 16;
        }
        int flag128 = 128;
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(z) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((i & 0xc00) == 0) {
            dirty |= composer.changed(z2) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((i & 0x6000) == 0) {
            dirty |= composer.changed(magneticFieldSensor) ? 16384 : 8192;
        }
        int flag131072 = 131072;
        if ((i & 0x30000) == 0) {
            dirty |= composer.changed(scheduler) ? 131072 : 65536;
        }
        // Slots for arguments this method always passes as false or null are still filled, so
        // every slot in dirty holds a value before the skip check.
        if ((i & 0x180000) == 0) {
            dirty |= composer.changed(false) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            dirty |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            dirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            dirty |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        // dirty1 is a second word for the remaining arguments; bits 0x6000000 and 0xc80000 are set
        // directly instead of coming from changed().
        int dirty1 = 0x6000000 | (composer.changedInstance(null) ? 4 : 2) | (composer.changedInstance(null) ? 32 : flag16) | (composer.changedInstance(null) ? 256 : flag128)
                | (composer.changedInstance(null) ? 2048 : flag1024) | (composer.changed(scope) ? 16384 : flag8192) | (!composer.changed(theme) ? 65536 : flag131072) | 0xc80000;
        PaddingValues contentPadding2;
        Function2 function23;
        // The body is skipped only when both words show every slot unchanged and the composer
        // allows skipping; the passed padding and container then stand in as the values used.
        if ((0x12492493 & dirty) == 306783378 && (0x2492493 & dirty1) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            contentPadding2 = contentPadding;
            function23 = function22;
        } else {
            composer.startDefaults();
            int dirtyDefaults;
            // On a restart with valid defaults the defaults group is skipped and the caller's
            // padding and container are used as passed, which the restart lambda below fills with
            // the values resolved in the earlier pass.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyDefaults = dirty1 & ~0x380000;
                contentPadding2 = contentPadding;
                function23 = function22;
            } else {
                // The defaults are 16 dp (material3's TextFieldPadding) on all four sides and a
                // remembered container lambda (drawThumb) built from z, scheduler, theme and scope.
                float f = 16.0f;
                PaddingValues paddingHolder = TextFieldColorDefaults.padding(f, f, f, f);
                dirtyDefaults = dirty1 & ~0x380000;
                // rememberComposableLambda keeps one lambda instance across recompositions under
                // this key and updates its body, so the container stays the same object for
                // DecorationBox while still reading the latest z, scheduler, theme and scope.
                Function2 content = ComposableLambdaKt.rememberComposableLambda(-435523791, true, (Function2<Composer, Integer, Unit>) (c, n) -> {
                    // The container composes drawThumb with change bits 0, so drawThumb works out
                    // every slot itself.
                    drawThumb(z, scheduler, theme, scope, c, 0);
                    return Unit.INSTANCE;
                }, composer, 54);
                contentPadding2 = paddingHolder;
                function23 = content;
            }
            composer.endDefaults();
            // material3's TextFieldDefaults.DecorationBox (no label, placeholder, icons, prefix,
            // suffix or supporting text; isError false).
            androidx.compose.material3.TextFieldDefaults.INSTANCE.DecorationBox(str, function2, z, z2, magneticFieldSensor, scheduler, false, null, null, null, null, null, null, null, scope, theme, contentPadding2, function23, composer, 0, 0, 0);
        }
        // Must be reached on every path to close the group opened at the top.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Java lambdas may only capture effectively final locals, and contentPadding2 and
            // function23 are assigned in several branches, so they are copied first.
            PaddingValues padding = contentPadding2;
            Function2 container = function23;
            restartScope.updateScope((c, n) -> {
                // The restart re-enters with the padding and container resolved in this pass and
                // with bit 0 set, so the defaults block keeps them.
                drawButton(str, function2, z, z2, magneticFieldSensor, scheduler, scope, theme, padding, container, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Reads the whole response body into memory and returns a new body over that buffer, so the
     * result no longer depends on the connection. A body of unknown length keeps -1 as its length.
     */
    @Override
    public Object convert(Object obj) throws IOException {
        // The cast requires an okhttp ResponseBody; any other type fails with ClassCastException
        // before the try, so nothing gets closed.
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) obj;
        try {
            okio.Buffer buffer = new okio.Buffer();
            // readAll blocks until the source is exhausted and holds the whole body in memory; an
            // IOException mid-read propagates after the finally clause has closed the original.
            body.source().readAll(buffer);
            // Content type and length are taken from the original body before it is closed.
            return okhttp3.ResponseBody.create(body.contentType(), body.contentLength(), buffer);
        } finally {
            // Closing in finally releases the original body whether reading succeeds or throws;
            // the returned body reads only from the buffer, so closing here does not affect it.
            body.close();
        }
    }

    /**
     * Writes the ByteBuffer's contents to file with Glide's ByteBufferUtil and reports the outcome
     * as a boolean instead of throwing.
     */
    @Override
    public boolean encode(Object obj, File file, Options cacheKeyOptions) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            ByteBufferUtil.toFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            // 3 is Log.DEBUG; the failure is logged only when that level is enabled for the tag,
            // and false is returned either way.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    /**
     * Supplies the value a DataStore starts from when no data exists yet: an empty Preferences for
     * code 8, and defaultConfig, declared null, for any other code.
     */
    @Override
    public Object getDefaultValue() {
        switch (this.code) {
            case 8:
                // Code 8 starts from empty preferences, so absent data reads as having no keys.
                return PreferencesFactory.createEmpty();
            default:
                return defaultConfig;
        }
    }

    // Cut (rule 407): writeBuffer(BufferTarget, int, Object, int) (BufferWriter: handed exactly i
    // bytes of a ByteBuffer to the target by narrowing its limit): BufferWriter/BufferTarget exist
    // nowhere, no served library's type fits, and nothing creates or calls the role.

    public Signature[] getSignatures(String str, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which asks for the signatures array to be
        // filled in; an unknown package name throws NameNotFoundException to the caller.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    /**
     * j packs two floats: the high 32 bits hold the first and the low 32 bits the second. The
     * result runs from -d to first + d horizontally and from 0 to the second value vertically,
     * where d is 30 passed through toPx. Example: if d is 90 and the first value is 300, the
     * horizontal span is -90 to 390.
     */
    // Compose's Shape.createOutline (a name Java cannot implement: Shape is not in the header).
    public androidx.compose.ui.graphics.Outline computeBounds(long j, androidx.compose.ui.unit.LayoutDirection configurationContentDescriptionKey, androidx.compose.ui.unit.Density drawerShape) {
        // d is the density times 30, so 30 is treated as dp; at density 2.5 it is 75 px.
        float j2 = drawerShape.getDensity() * 30.0f;
        // The left edge sits d left of 0 and the right edge d past the width, while the top is 0
        // and the bottom the height, so the outline is 2d wider than the shape and no taller; the
        // width and height are unpacked from the raw float bits of j, not converted numerically.
        return new androidx.compose.ui.graphics.Outline.Rectangle(
            new androidx.compose.ui.geometry.Rect(
                -j2,
                0.0f,
                Float.intBitsToFloat((int) (j >> 32)) + j2,
                Float.intBitsToFloat((int) (j & 0xFFFFFFFFL))
            )
        );
    }

    /**
     * Returns at once, as does every rewarded-video callback in this class, so no ad event changes
     * any state here.
     */
    @Override
    public void onRewardedVideoClicked() {
        // Cut (rule 407): the Appodeal rewarded-video listener (AdSlotTask, RewardTask,
        // AdCacheManager.controllerRef exist nowhere); nothing registers it.
    }

    @Override
    public void onRewardedVideoClosed(boolean z) {
        // Cut (rule 407): the Appodeal rewarded-video listener (AdSlotTask, RewardTask,
        // AdCacheManager.controllerRef exist nowhere); nothing registers it.
    }

    @Override
    public void onRewardedVideoExpired() {
        // Cut (rule 407): the Appodeal rewarded-video listener (AdSlotTask, RewardTask,
        // AdCacheManager.controllerRef exist nowhere); nothing registers it.
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        // Cut (rule 407): the Appodeal rewarded-video listener (AdSlotTask, RewardTask,
        // AdCacheManager.controllerRef exist nowhere); nothing registers it.
    }

    @Override
    public void onRewardedVideoFinished(double d, String currency) {
        // Cut (rule 407): the Appodeal rewarded-video listener (AdSlotTask, RewardTask,
        // AdCacheManager.controllerRef exist nowhere); nothing registers it.
    }

    @Override
    public void onRewardedVideoLoaded(boolean z) {
        // Cut (rule 407): the Appodeal rewarded-video listener (AdSlotTask, RewardTask,
        // AdCacheManager.controllerRef exist nowhere); nothing registers it.
    }

    @Override
    public void onRewardedVideoShowFailed() {
        // Cut (rule 407): the Appodeal rewarded-video listener (AdSlotTask, RewardTask,
        // AdCacheManager.controllerRef exist nowhere); nothing registers it.
    }

    @Override
    public void onRewardedVideoShown() {
        // Cut (rule 407): the Appodeal rewarded-video listener (AdSlotTask, RewardTask,
        // AdCacheManager.controllerRef exist nowhere); nothing registers it.
    }

    /**
     * Code 8 parses a preferences proto; the SessionConfig JSON of every other code is cut.
     * The outer catch rethrows every Throwable unchanged through sneakyThrow. A
     * CorruptionException therefore reaches the caller as itself, not wrapped.
     */
    @Override
    public Object readFrom(InputStream inputStream, Continuation continuation) {
        try {
            switch (this.code) {
                case 8: {
                    PreferencesProto.PreferenceMap preferencesProto;
                    try {
                        // Lets the checked catch below compile.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Parses the whole stream as one PreferenceMap message; the cast requires
                        // a FileInputStream, and any other InputStream fails with
                        // ClassCastException, which the outer catch rethrows.
                        preferencesProto = PreferencesProto.PreferenceMap.parseFrom((FileInputStream) inputStream);
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Malformed bytes become a CorruptionException carrying the parser's
                        // exception as its cause, so callers can tell corrupt data apart from
                        // other failures.
                        throw new CorruptionException("Unable to parse preferences proto.", invalidProtocolBufferException);
                    }
                    Preferences.Pair[] pairs = new Preferences.Pair[0];
                    // Entries are collected into an empty insertion-ordered map, so they come out
                    // in the proto map's iteration order.
                    MutablePreferences preferencesImpl = new MutablePreferences(new LinkedHashMap(), false);
                    Preferences.Pair[] pairsCopy = Arrays.copyOf(pairs, 0);
                    for (Preferences.Pair extension : pairsCopy) {
                        throw null;
                    }
                    // Each proto entry becomes one typed preference keyed by its name; an empty
                    // map yields empty preferences.
                    Map map1 = preferencesProto.getPreferencesMap();
                    for (Map.Entry entry : (Set<Map.Entry>) map1.entrySet()) {
                        String name = (String) entry.getKey();
                        PreferencesProto.Value value = (PreferencesProto.Value) entry.getValue();
                        // A null value case maps to -1 and is reported as corruption, and so is
                        // VALUE_NOT_SET (9). The others map to 1-8 in the order of the cases below.
                        PreferencesProto.Value.ValueCase valueCase = value.getValueCase();
                        // Maps the case name to its one-based place in this list: INTEGER sits at
                        // index 3 and becomes case 4. A name missing from the list gives -1 + 1 =
                        // 0 and reaches the default branch.
                        switch (valueCase == null ? -1 : Arrays.asList("BOOLEAN", "FLOAT", "DOUBLE", "INTEGER", "LONG", "STRING", "STRING_SET", "BYTES", "VALUE_NOT_SET").indexOf(valueCase.name()) + 1) {
                            case -1:
                                // A null case fails the whole read rather than skipping the one
                                // entry.
                                throw new CorruptionException("Value case is null.", null);
                            case 1: {
                                // The Key carries only the name; the Java type stored for it comes
                                // from the value case chosen here.
                                preferencesImpl.set(new Preferences.Key(name), value.getBoolean());
                                break;
                            }
                            case 2: {
                                preferencesImpl.set(new Preferences.Key(name), value.getFloat());
                                break;
                            }
                            case 3: {
                                preferencesImpl.set(new Preferences.Key(name), value.getDouble());
                                break;
                            }
                            case 4: {
                                preferencesImpl.set(new Preferences.Key(name), value.getInteger());
                                break;
                            }
                            case 5: {
                                preferencesImpl.set(new Preferences.Key(name), value.getLong());
                                break;
                            }
                            case 6: {
                                Preferences.Key stringKey = new Preferences.Key(name);
                                String text = value.getString();
                                preferencesImpl.set(stringKey, text);
                                break;
                            }
                            case 7: {
                                Preferences.Key setKey = new Preferences.Key(name);
                                java.util.List strings = value.getStringSet().getStringsList();
                                // Repeated strings collapse when turned into a set, so ["a", "a",
                                // "b"] becomes {a, b}.
                                preferencesImpl.set(setKey, CollectionsKt.toSet(strings));
                                break;
                            }
                            case 8: {
                                Preferences.Key bytesKey = new Preferences.Key(name);
                                ByteString byteString = value.getBytes();
                                int size = byteString.size();
                                byte[] bytes;
                                // An empty byte value shares Internal.EMPTY_BYTE_ARRAY instead of
                                // allocating a new array.
                                if (size == 0) {
                                    bytes = Internal.EMPTY_BYTE_ARRAY;
                                } else {
                                    bytes = new byte[size];
                                    // copyTo fills a new array, so the stored preference shares no
                                    // memory with the parsed message.
                                    byteString.copyTo(bytes, 0);
                                }
                                preferencesImpl.set(bytesKey, bytes);
                                break;
                            }
                            case 9:
                                // An entry whose oneof holds nothing fails the whole read instead
                                // of being dropped.
                                throw new CorruptionException("Value not set.", null);
                            default:
                                // Reached only for a case name outside the list, the 0 computed
                                // above.
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    // The returned object wraps a fresh copy of the collected entries, built with
                    // true as its second argument where preferencesImpl was built with false.
                    Map map2 = preferencesImpl.asMap();
                    return new MutablePreferences(new LinkedHashMap(map2), true);
                }
                default:
                    // Cut (rule 407): firebase-sessions' SessionConfig JSON serializer (SessionConfig
                    // exists nowhere, kotlinx-serialization-json is not served); nothing creates it.
                    return defaultConfig;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // Identity conversion: 5000 in gives 5000 out.
        return j;
    }

    /**
     * Code 8 writes the preferences as a proto; the SessionConfig of every other code (cut) was written as
     * JSON. Both paths return Unit.
     */
    @Override
    public Object writeTo(Object data, OutputStream outputStream, Continuation continuation) {
        // An IOException from writing is rethrown unchanged through sneakyThrow, so callers
        // receive the checked exception although this signature does not declare it; other
        // exceptions pass through uncaught.
        try {
            return writeToStream(data, outputStream, continuation);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Does the writing for writeTo and returns Unit, or null when a value's type is not supported.
     */
    private Object writeToStream(Object data, OutputStream outputStream, Continuation continuation) throws IOException {
        int code = this.code;
        // Both branches return this same Unit instance on success.
        Unit unit = Unit.INSTANCE;
        switch (code) {
            case 8: {
                // Each entry's Java type decides which Value field is set, tested in the order
                // Boolean, Float, Double, Integer, Long, String, Set, byte[].
                Map map0 = ((Preferences) data).asMap();
                PreferencesProto.PreferenceMap.Builder mapBuilder = PreferencesProto.PreferenceMap.newBuilder();
                for (Map.Entry entry : (Set<Map.Entry>) map0.entrySet()) {
                    Preferences.Key key = (Preferences.Key) entry.getKey();
                    Object object1 = entry.getValue();
                    String name = key.getName();
                    PreferencesProto.Value value;
                    // Each branch builds a fresh Value with exactly one field set, and readFrom
                    // maps that case back to the same Java type, so a Float stays a Float and is
                    // never read back as a Double.
                    if (object1 instanceof Boolean) {
                        PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                        boolean z = (Boolean) object1;
                        valueBuilder.setBoolean(z);
                        value = valueBuilder.build();
                    } else if (object1 instanceof Float) {
                        PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                        float f = ((Number) object1).floatValue();
                        valueBuilder.setFloat(f);
                        value = valueBuilder.build();
                    } else if (object1 instanceof Double) {
                        PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                        double f1 = ((Number) object1).doubleValue();
                        valueBuilder.setDouble(f1);
                        value = valueBuilder.build();
                    } else if (object1 instanceof Integer) {
                        PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                        int v = ((Number) object1).intValue();
                        valueBuilder.setInteger(v);
                        value = valueBuilder.build();
                    } else if (object1 instanceof Long) {
                        PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                        long v1 = ((Number) object1).longValue();
                        valueBuilder.setLong(v1);
                        value = valueBuilder.build();
                    } else if (object1 instanceof String) {
                        PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                        String s = (String) object1;
                        valueBuilder.setString(s);
                        value = valueBuilder.build();
                    } else if (object1 instanceof Set) {
                        PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                        PreferencesProto.StringSet.Builder setBuilder = PreferencesProto.StringSet.newBuilder();
                        Iterable iterable0 = (Iterable) (Set) object1;
                        // Elements are added in the set's iteration order; the cast assumes the
                        // set holds strings.
                        setBuilder.addAllStrings(iterable0);
                        valueBuilder.setStringSet(setBuilder.build());
                        value = valueBuilder.build();
                    } else if (object1 instanceof byte[]) {
                        PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                        byte[] bs = (byte[]) object1;
                        // copyFrom copies the array, so changing the byte[] after this line does
                        // not alter what is written.
                        ByteString byteString = ByteString.copyFrom(bs, 0, bs.length);
                        valueBuilder.setBytes(byteString);
                        value = valueBuilder.build();
                    } else {
                        // A null value fails every instanceof test and throws NullPointerException
                        // at getClass; any other type goes to CoroutineErrors.raise. Nothing has
                        // reached the stream yet, because the message is serialized only after the
                        // loop.
                        CoroutineErrors.raise("PreferencesSerializer does not support type: ".concat(object1.getClass().getName()));
                        return null;
                    }
                    // Names come from a map's keys, so each name is put once.
                    mapBuilder.putPreferences(name, value);
                }
                // build() turns the collected entries into one immutable message.
                PreferencesProto.PreferenceMap message = mapBuilder.build();
                // Size of the full encoded message, used only to size the write buffer.
                int serializedSize = message.getSerializedSize();
                // The buffer is the message size capped at 4096 bytes: a 100-byte message gets a
                // 100-byte buffer, and a 10000-byte one gets 4096 and is written out in chunks.
                int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
                // Wraps outputStream with the chosen buffer size; nothing is written until writeTo
                // below.
                CodedOutputStream output = CodedOutputStream.newInstance(outputStream, bufferSize);
                message.writeTo(output);
                // CodedOutputStream buffers internally, so without flush the last buffered bytes
                // would never reach outputStream; the underlying stream itself is left open.
                output.flush();
                return unit;
            }
            default: {
                // Cut (rule 407): firebase-sessions' SessionConfig JSON serializer (SessionConfig
                // exists nowhere, kotlinx-serialization-json is not served); nothing creates it.
                return unit;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op, so any Throwable is thrown as it is and counts
        // as unchecked at the call site. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler sees that path end; the method itself never returns.
        throw (T) thrown;
    }
}

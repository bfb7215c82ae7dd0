/*
 * Gathers many small unrelated callbacks in one class, each instance tagged with an integer kind
 * that only toString reads. It converts byte arrays and finds protobuf-style message info, works
 * out a fit scale for two packed sizes, and places children one after another. It also draws the
 * bottom-sheet drag handle as a restartable composable and logs preload failures. The native-ad
 * callbacks read the shared controller maps in AdCacheManager and either post numbered AdSlotTask
 * codes to AdSlotController instances or report named events to them.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.google.android.gms.tasks.OnFailureListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ComposeSupportHub implements MessageInfoLookup, ByteArrayAdapter, ScaleRule, OnFailureListener, EqualityPolicy, EntryFactory, NativeCallbacks, TextStyleHolder, ProviderFactory2, OffsetArranger, FloatDefault, Modifier3 {
    /**
     * Set once by the constructor; toString gives a name only for 7 and 22, and every other kind
     * falls back to Object.toString.
     */
    public final int kind;
    /**
     * Preallocated instances keyed by kind; none of these fields has kind 22, so among them only
     * ordinalSeven gets a named toString.
     */
    public static final ComposeSupportHub ordinalOne = new ComposeSupportHub(1);
    public static final ComposeSupportHub ordinalThree = new ComposeSupportHub(3);
    public static final ComposeSupportHub ordinalFour = new ComposeSupportHub(4);
    public static final ComposeSupportHub ordinalFive = new ComposeSupportHub(5);
    public static final ComposeSupportHub ordinalSix = new ComposeSupportHub(6);
    public static final ComposeSupportHub ordinalSeven = new ComposeSupportHub(7);
    public static final ComposeSupportHub ordinalEight = new ComposeSupportHub(8);
    /**
     * These reuse the numbers 14 to 17 but are MultiTypeHandler objects, separate from the
     * B-suffixed ComposeSupportHub fields with the same numbers.
     */
    public static final MultiTypeHandler ordinalFourteen = new MultiTypeHandler(14);
    public static final MultiTypeHandler ordinalFifteen = new MultiTypeHandler(15);
    public static final MultiTypeHandler ordinalSixteen = new MultiTypeHandler(16);
    public static final MultiTypeHandler ordinalSeventeen = new MultiTypeHandler(17);
    public static final ComposeSupportHub ordinalTen = new ComposeSupportHub(10);
    public static final ComposeSupportHub ordinalEleven = new ComposeSupportHub(11);
    public static final ComposeSupportHub ordinalTwelve = new ComposeSupportHub(12);
    public static final ComposeSupportHub ordinalThirteen = new ComposeSupportHub(13);
    public static final ComposeSupportHub ordinalFourteenB = new ComposeSupportHub(14);
    public static final ComposeSupportHub ordinalFifteenB = new ComposeSupportHub(15);
    public static final ComposeSupportHub ordinalSixteenB = new ComposeSupportHub(16);
    public static final ComposeSupportHub ordinalSeventeenB = new ComposeSupportHub(17);
    public static final ComposeSupportHub ordinalEighteen = new ComposeSupportHub(18);
    public static final ComposeSupportHub ordinalNineteen = new ComposeSupportHub(19);
    public static final SharedHelper sharedHelper = new SharedHelper();
    /**
     * Null until ensureSharedInstance runs; after that it holds a kind-0 instance.
     */
    public static ComposeSupportHub sharedInstance;

    public ComposeSupportHub(int kind) {
        this.kind = kind;
    }

    // Reads the "debug.layout" system property through reflection; any failure leaves it off.
    public static final boolean isLayoutDebugEnabled() {
        Class cachedClass = AndroidComposeView.E0;
        boolean enabled = false;
        try {
            // The Class and Method are cached in AndroidComposeView's static fields, so the lookup
            // runs at most once while E0 stays set; if getDeclaredMethod throws, E0 is set but F0
            // stays null, and later calls skip the lookup and return false.
            if (AndroidComposeView.E0 == null) {
                AndroidComposeView.F0 = (AndroidComposeView.E0 = Class.forName("android.os.SystemProperties"))
                        .getDeclaredMethod("getBoolean", String.class, boolean.class);
            }
            Method method = AndroidComposeView.F0;
            Boolean flag = null;
            Object result;
            if (method != null) {
                // A null receiver is passed because getBoolean is static; FALSE is the fallback
                // when the property is unset.
                result = method.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                result = null;
            }
            // Rejects a null or non-Boolean result, so only a real TRUE enables debugging.
            if (result instanceof Boolean) {
                flag = (Boolean) result;
            }
            if (flag != null) {
                enabled = flag;
            }
        } catch (Exception e) {}
        return enabled;
    }

    /**
     * Being synchronized means racing first calls still create one instance; later calls keep the
     * first.
     */
    public static synchronized void ensureSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ComposeSupportHub(0);
        }
    }

    @Override
    public ResultHandler createFrameBuffer(BindingHolder x) {
        // Ignores its argument and builds a fresh Adapter on every call.
        return new Adapter(new FieldInfo(24), 0);
    }

    @Override
    public RawMessageInfo2 getMessageInfo(Class messageType) {
        // Only GeneratedMessageBase subclasses are handled; any other class goes to
        // CoroutineErrors.fail, and null comes back only if that call returns.
        if (GeneratedMessageBase.class.isAssignableFrom(messageType)) {
            try {
                Class<? extends GeneratedMessageBase> messageSubclass = messageType.asSubclass(GeneratedMessageBase.class);
                GeneratedMessageBase defaultInstance = GeneratedMessageBase.defaultInstanceOf(messageSubclass);
                // The default instance's invokeMethod(3) yields the message info; any exception
                // here, a failed cast included, is logged and turned into null.
                return (RawMessageInfo2) defaultInstance.invokeMethod(3);
            } catch (Exception e) {
                ErrorLog.logError("Unable to get message info for ".concat(messageType.getName()), e);
                return null;
            }
        } else {
            CoroutineErrors.fail("Unsupported message type: ".concat(messageType.getName()));
            return null;
        }
    }

    @Override
    public Object castValue(Object x) {
        // The cast throws ClassCastException for anything but a byte[]; the same array is
        // returned, not a copy.
        byte[] bytes = (byte[]) x;
        return bytes;
    }

    @Override
    public boolean isMessageType(Class clazz) {
        return GeneratedMessageBase.class.isAssignableFrom(clazz);
    }

    @Override
    public float getDefaultFloat() {
        return 0.0f;
    }

    @Override
    public byte[] copyFrom(byte[] value, int offset, int byteCount) {
        // For example, offset 2 and byteCount 3 on a 5-byte array copies indices 2 to 4; a range
        // past the end makes arraycopy throw, and a negative count fails at allocation.
        byte[] copy = new byte[byteCount];
        System.arraycopy(value, offset, copy, 0, byteCount);
        return copy;
    }

    @Override
    public ResolvedValue throwUnsupported(TypeId item, String message, ValueRef value, ValueRef other) {
        // Each getClass call throws NullPointerException on a null argument before the
        // unconditional throw is reached.
        item.getClass();
        message.getClass();
        value.getClass();
        other.getClass();
        throw new IllegalArgumentException("This method should not be used.");
    }

    @Override
    public boolean equalsAny(Object lhs, Object rhs) {
        // Returns false even for the same object, so a caller using this as its equality test sees
        // every pair as different.
        return false;
    }

    public void drawSheetHandle(CoroutineContextLike modifier, float width, float height, Scope shape, long color, Composer composer, int i) {
        composer.startRestartGroup(-1364277227);
        // Example: with i = 0, (0 | 9654) & 9363 = 9362, so the body is skipped when the composer
        // allows it; with bit 0 set the result is 9363 and the body always runs.
        if (((i | 9654) & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0 of i is set and defaults are still valid, the caller's arguments are
            // kept; otherwise every parameter is replaced by its default: a 32 by 4 size, the
            // extraLarge shape, color slot 19 and the empty modifier.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                CornerShape extraLarge = ((Shapes) composer.consume(SpecResolver.localSpec)).extraLarge;
                color = ColorSchemeFactory.colorFor(19, composer);
                modifier = ModifierRoot.EMPTY;
                width = 32.0f;
                height = 4.0f;
                shape = extraLarge;
            }
            composer.endDefaults();
            // The localized description is attached as semantics, so accessibility services can
            // name the handle.
            String description = StringResources.stringResource(StringIds.m3c_bottom_sheet_drag_handle_description, composer);
            SheetSemantics semantics = SemanticsDefaults.INSTANCE;
            CoroutineContextLike padded = androidx.compose.foundation.layout.a.n(modifier, 0.0f, 22, 1);
            // The semantics lambda is rebuilt only when the description changes or nothing is
            // stored yet, so recompositions reuse the same object.
            boolean descriptionChanged = composer.changed(description);
            Object remembered = composer.rememberedValue();
            if (descriptionChanged || remembered == ComposerEmpty.INSTANCE) {
                remembered = new DescriptionSemantics(description, 1);
                composer.updateRememberedValue(remembered);
            }
            SurfaceComposables.surface(SemanticsModifiers.semantics(padded, false, (Function1) remembered), shape, color, 0L, 0.0f, null, ComposableLambdaFactory.composableLambda(-1039573072, new DragHandleBar(width, height), composer), composer, 12582912, 120);
        }
        RecomposeScope scope = composer.endRestartGroup();
        // A non-null scope receives a lambda that re-calls this method with the current arguments,
        // which may be the defaulted values, so the runtime can recompose just this call.
        if (scope != null) {
            scope.block = new OverlayContentLambda(this, modifier, width, height, shape, color, i);
        }
    }

    @Override
    public long maxSize(long a, long b) {
        // Each long packs two floats, the first dimension in the high 32 bits and the second in
        // the low. If a fits inside b in both, the scale is 1; for example a = (100, 50) and b =
        // (200, 100) yields packed (1, 1). Otherwise ScaleMath.fitScale picks it.
        if (Float.intBitsToFloat((int) (a >> 32)) <= Float.intBitsToFloat((int) (b >> 32))) {
            if (Float.intBitsToFloat((int) (a & 0xffffffffL)) <= Float.intBitsToFloat((int) (b & 0xffffffffL))) {
                float f = 1.0f;
                int scaleBase = ScaleFactorInfo.baseValue;
                // The same scale goes into both halves, so width and height scale uniformly.
                return (Float.floatToRawIntBits(f) & 0xffffffffL) | (((long) Float.floatToRawIntBits(f)) << 32);
            }
        }
        float scale = ScaleMath.fitScale(a, b);
        int scaleBase = ScaleFactorInfo.baseValue;
        return (Float.floatToRawIntBits(scale) & 0xffffffffL) | (((long) Float.floatToRawIntBits(scale)) << 32);
    }

    public void registerSerializers(EncoderRegistry registry) {
        // Body cut (README, "Cut branches"): nothing calls this method, and the ~160 encoder classes it
        // registered (EncodedMessage1Encoder, SettingsHolderEncoder, ...) exist in no file and no served library.
    }

    @Override
    public int writeBytes(ByteOutput output, int tag, Object value, int offset) {
        byte[] x = (byte[]) value;
        // The tag argument serves as the byte count: offset 10 and tag 4 writes bytes 10 to 13 and
        // returns 14.
        output.write(x, offset, tag);
        return offset + tag;
    }

    @Override
    public void onFailure(Exception e) {
        // Logs and returns without rethrowing, so a failed preload is only recorded.
        VisionLog.shared.error("MobileVisionBase", "Error preloading model resource", e);
    }

    @Override
    public void onNativeClicked(NativeAd nativeAd) {
        Object lock = AdCacheManager.lock;
        // Finds the controller that owns this ad; task code 12 is posted only when one is found.
        AdSlotController controller = AdCacheManager.findController(nativeAd);
        if (controller != null) {
            controller.post(new AdSlotTask(controller, 12));
        }
    }

    @Override
    public void onNativeExpired() {
        // The lock is held while iterating activeControllers, so the map cannot change mid-loop;
        // cleared weak references are skipped and every live controller gets task 6.
        synchronized (AdCacheManager.lock) {
            Collection collection = AdCacheManager.activeControllers.values();
            collection.getClass();
            for (WeakReference reference : (Collection<WeakReference>) collection) {
                AdSlotController controller = (AdSlotController) reference.get();
                if (controller != null) {
                    controller.post(new AdSlotTask(controller, 6));
                }
            }
        }
    }

    @Override
    public void onNativeFailedToLoad() {
        synchronized (AdCacheManager.lock) {
            // An empty pending list returns early and reports nothing.
            if (AdCacheManager.pendingControllers.isEmpty()) {
                return;
            }
            ArrayList<AdSlotController> controllers = new ArrayList<>();
            Iterator it = AdCacheManager.pendingControllers.iterator();
            while (it.hasNext()) {
                AdSlotController controller = (AdSlotController) ((WeakReference) it.next()).get();
                if (controller != null) {
                    controllers.add(controller);
                }
            }
            // The list is cleared before reporting, so dead references go too and each live
            // controller hears the failure once.
            AdCacheManager.pendingControllers.clear();
            Iterator it2 = controllers.iterator();
            while (it2.hasNext()) {
                AdSlotController controller = (AdSlotController) it2.next();
                controller.reportEvent("onRouterNativeFailed");
            }
        }
    }

    @Override
    public void onNativeLoaded() {
        synchronized (AdCacheManager.lock) {
            // Entries are removed as they are scanned; with [dead, destroyed, A, B] the first two
            // are dropped, A is removed and gets task 24, and B stays pending.
            Iterator it = AdCacheManager.pendingControllers.iterator();
            while (it.hasNext()) {
                AdSlotController controller = (AdSlotController) ((WeakReference) it.next()).get();
                // Hands the loaded ad to the first live controller only.
                if (controller != null && controller.state != AdSlotState.DESTROYED) {
                    it.remove();
                    controller.post(new AdSlotTask(controller, 24));
                    return;
                }
                it.remove();
            }
        }
    }

    @Override
    public void onNativeShowFailed(NativeAd nativeAd) {
        Object lock = AdCacheManager.lock;
        // Only a controller that owns this ad gets the show-failed event.
        AdSlotController controller = AdCacheManager.findController(nativeAd);
        if (controller != null) {
            controller.reportEvent("onRouterNativeShowFailed");
        }
    }

    @Override
    public void onNativeShown(NativeAd nativeAd) {
        Object lock = AdCacheManager.lock;
        AdSlotController controller = AdCacheManager.findController(nativeAd);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "NeverEqualPolicy";
            case 22:
                return "Arrangement#Top";
            default:
                return super.toString();
        }
    }

    @Override
    public void computeOffsets(int v, Measurer measurer, int[] sizes, int[] outPositions) {
        int position = 0;
        // Children are placed end to end from 0 with no gaps; v and measurer are ignored. Example:
        // sizes [10, 20, 5] give positions [0, 10, 30]. outPositions must be at least as long as
        // sizes.
        for (int i = 0; i < sizes.length; i++) {
            int size = sizes[i];
            outPositions[i] = position;
            position += size;
        }
    }
}

package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The ad SDK has one banner view, one MREC view and one full-screen ad for the whole app: each is
 * claimed by one slot at a time. Native ads map back to the slot that asked for them, and refs
 * lists the slots waiting for a native ad. Every field is guarded by lock.
 */
public final class AdCacheManager {
    public static final Object lock = new Object();
    public static final ArrayList<WeakReference<AdSlotController>> refs = new ArrayList<>();
    public static final Map<Object, WeakReference<AdSlotController>> nativeAdRefs = new WeakHashMap<>();
    /** The same map and list under the names the ad callbacks use. */
    public static final Map<Object, WeakReference<AdSlotController>> activeControllers = nativeAdRefs;
    public static final ArrayList<WeakReference<AdSlotController>> pendingControllers = refs;
    private static WeakReference<AdSlotController> bannerOwner;
    private static WeakReference<AdSlotController> mrecOwner;
    private static WeakReference<AdSlotController> interstitialOwner;

    private AdCacheManager() {
    }

    /** Drops the waiting slots that are gone or destroyed. */
    public static void pruneRefs() {
        synchronized (lock) {
            Iterator<WeakReference<AdSlotController>> it = refs.iterator();
            while (it.hasNext()) {
                AdSlotController slot = it.next().get();
                if (slot == null || slot.state == AdSlotState.DESTROYED) {
                    it.remove();
                }
            }
        }
    }

    private static boolean isFree(WeakReference<AdSlotController> owner, AdSlotController slot) {
        AdSlotController current = owner == null ? null : owner.get();
        return current == null || current == slot || current.state == AdSlotState.DESTROYED;
    }

    public static boolean claimBanner(AdSlotController slot) {
        synchronized (lock) {
            if (!isFree(bannerOwner, slot)) {
                return false;
            }
            bannerOwner = new WeakReference<>(slot);
            return true;
        }
    }

    public static boolean claimMrec(AdSlotController slot) {
        synchronized (lock) {
            if (!isFree(mrecOwner, slot)) {
                return false;
            }
            mrecOwner = new WeakReference<>(slot);
            return true;
        }
    }

    public static boolean claimInterstitial(AdSlotController slot) {
        synchronized (lock) {
            if (!isFree(interstitialOwner, slot)) {
                return false;
            }
            interstitialOwner = new WeakReference<>(slot);
            return true;
        }
    }

    public static void removeBanner(AdSlotController slot) {
        synchronized (lock) {
            if (bannerOwner != null && bannerOwner.get() == slot) {
                bannerOwner = null;
            }
        }
    }

    public static void removeMrec(AdSlotController slot) {
        synchronized (lock) {
            if (mrecOwner != null && mrecOwner.get() == slot) {
                mrecOwner = null;
            }
        }
    }

    /** Releases the full-screen ad and forgets the slot's native ads and wait. */
    public static void removeNative(AdSlotController slot) {
        synchronized (lock) {
            if (interstitialOwner != null && interstitialOwner.get() == slot) {
                interstitialOwner = null;
            }
            nativeAdRefs.values().removeIf(ref -> ref.get() == slot);
            refs.removeIf(ref -> ref.get() == slot);
        }
    }

    /** The slot a native ad was given to, or null. */
    public static AdSlotController findController(Object nativeAd) {
        synchronized (lock) {
            WeakReference<AdSlotController> ref = nativeAdRefs.get(nativeAd);
            return ref == null ? null : ref.get();
        }
    }
}

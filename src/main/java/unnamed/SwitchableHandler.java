package unnamed;

import android.graphics.Rect;

import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormLoadFailureListener;
import com.google.firebase.encoders.config.EncoderConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cut, as no code reaches them (the static variants are referenced only as the equality policy,
 * 10, and the byte transformer, 14) and what they need exists in no file or no served public API:
 * kotlin-reflect's flexible type builder, the Firebase components factories (ExecutorAdapter,
 * VersionEntrySet, QualifiedKey), the value sources, Compose's text range, arrangement and slot
 * table roles, the missing listener and config roles, and Appodeal's banner callbacks (not served;
 * AdSlotController has no such entry points).
 */
public final class SwitchableHandler implements OnConsentFormLoadFailureListener {
    public static final SwitchableHandler variant1 = new SwitchableHandler(1);
    public static final SwitchableHandler variant2 = new SwitchableHandler(2);
    public static final SwitchableHandler variant3 = new SwitchableHandler(3);
    public static final SwitchableHandler variant4 = new SwitchableHandler(4);
    public static final SwitchableHandler variant5 = new SwitchableHandler(5);
    public static final SwitchableHandler variant6 = new SwitchableHandler(6);
    public static final SwitchableHandler variant7 = new SwitchableHandler(7);
    public static final SwitchableHandler variant8 = new SwitchableHandler(8);
    public static final SwitchableHandler variant9 = new SwitchableHandler(9);
    public static final SwitchableHandler variant10 = new SwitchableHandler(10);
    public static final SwitchableHandler variant11 = new SwitchableHandler(11);
    public static final SwitchableHandler variant12 = new SwitchableHandler(12);
    public static final SwitchableHandler variant13 = new SwitchableHandler(13);
    public static final SwitchableHandler variant14 = new SwitchableHandler(14);
    public static final SwitchableHandler variant15 = new SwitchableHandler(15);
    public static final SwitchableHandler variant16 = new SwitchableHandler(16);
    public static final SwitchableHandler variant17 = new SwitchableHandler(17);
    public static final SwitchableHandler variant18 = new SwitchableHandler(18);
    public static final SwitchableHandler variant19 = new SwitchableHandler(19);
    public final int kind;

    public SwitchableHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The firebase-encoders configurator of a transport's records. Nothing calls it, and the ~140
     * record classes and their encoders that it registered exist in no file and no served
     * library, so its registrations are cut (the README names the cut).
     */
    public void registerEncoders(EncoderConfig registry) {
    }

    public long computeScaleFactor(long srcSize, long dstSize) {
        float scale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        // The same scale is packed into both halves of the result.
        long packed = ((long) Float.floatToRawIntBits(scale) << 32) | (Float.floatToRawIntBits(scale) & 4294967295L);
        return packed;
    }

    public void onIndexChanged(int index) {
    }

    public byte[] copyFrom(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    public boolean equivalent(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public float spacing() {
        return 0.0f;
    }

    public void onReset() {
    }

    public Object toBytes(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public String toString() {
        int i = this.kind;
        if (i == 10) {
            return "StructuralEqualityPolicy";
        }
        if (i != 22) {
            return super.toString();
        }
        return "";
    }

    @Override
    public void onConsentFormLoadFailure(ConsentManagerError error) {
        error.getClass();
    }

    public Rect newBounds() {
        return new Rect();
    }
}

package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Base64;

import com.appodeal.ads.InterstitialCallbacks;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * One class behind many interfaces; tag picks what create and toString do, and each static
 * instance fixes one tag.
 */
public final class TypeCodec implements IterableProvider, InstanceFactory, BufferConverter, ByteMarshaller, InterstitialCallbacks, Orientation, TextStyleHolder, SizeScaler, Modifier3 {

    public final int tag;

    public TypeCodec(int tag) {
        this.tag = tag;
    }

    /**
     * Accepts only an empty set: a first element makes it throw what HashCombiner.unexpected
     * returns. tag is 0.
     */
    public TypeCodec(Set set) {
        this.tag = 0;
        new HashMap();
        new HashMap();
        Iterator it = set.iterator();
        if (it.hasNext()) {
            throw HashCombiner.unexpected(it);
        }
    }

    public static LoaderHandle sLoader;

    public static final NoOpObject sNoOp = new NoOpObject();

    public static final TypeCodec sTag2 = new TypeCodec(2);

    public static final TypeCodec sTag3 = new TypeCodec(3);

    public static final TypeCodec sTag4 = new TypeCodec(4);

    public static final TypeCodec sTag5 = new TypeCodec(5);

    /** The tag-6 instance: a copy of kotlin.UNINITIALIZED_VALUE (SafeLazy uses the real one). */
    public static final TypeCodec UNINITIALIZED_VALUE = new TypeCodec(6);

    public static final TypeCodec sTag7 = new TypeCodec(7);

    public static final TypeCodec sTag8 = new TypeCodec(8);

    public static final TagLogger sDescriptorFactory = new TagLogger("PackageViewDescriptorFactory", 1);

    public static final TypeCodec sTag9 = new TypeCodec(9);

    /**
     * encode indexes this with a 4-bit nibble, so it must hold exactly 16 entries.
     */
    public static final byte[] HEX_DIGITS = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};

    public static final TypeCodec sTag11 = new TypeCodec(11);

    public static final TypeCodec sTag12 = new TypeCodec(12);

    public static final TypeCodec sTag13 = new TypeCodec(13);

    public static final TypeCodec sTag14 = new TypeCodec(14);

    public static final TypeCodec sTag15 = new TypeCodec(15);

    public static final TypeCodec sTag16 = new TypeCodec(16);

    public static final TypeCodec sTag17 = new TypeCodec(17);

    public static final TypeCodec sTag18 = new TypeCodec(18);

    public static final TypeCodec sTag19 = new TypeCodec(19);

    /** Parses a JVM type descriptor. */
    public static TypeDescriptor parseDescriptor(String desc) {
        // desc must be non-empty, or charAt(0) throws.
        char first = desc.charAt(0);
        PrimitiveKind kind = null;
        // Primitive kinds match on the first character of their descriptor; the first match wins.
        for (PrimitiveKind candidate : PrimitiveKind.values()) {
            if (candidate.descriptor.charAt(0) == first) {
                kind = candidate;
                break;
            }
        }
        if (kind != null) {
            return new PrimitiveDescriptor(kind);
        }
        // 'V' becomes a kindless PrimitiveDescriptor, which toDescriptorString writes back as "V".
        if (first != 'V') {
            if (first != '[') {
                if (first == 'L') {
                    StringChecks.checkEndsWith(desc, ';');
                }
                // Only an 'L' start is checked for a closing ';'; one character is then dropped
                // from each end, so "Lfoo/Bar;" gives "foo/Bar".
                return new ObjectDescriptor(Substrings.dropEnds(1, 1, desc));
            }
            // Each '[' adds one ArrayDescriptor layer, so "[[Lfoo;" nests two around foo.
            return new ArrayDescriptor(parseDescriptor(desc.substring(1)));
        }
        return new PrimitiveDescriptor(null);
    }

    /** Decodes a base64 image data URL, or returns null if it is not one. */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        // The prefix check is case-sensitive.
        if (url.startsWith("data:image")) {
            // 44 is ','; the header before it must end in ";base64".
            int comma = url.indexOf(44);
            if (comma != -1) {
                if (url.substring(0, comma).endsWith(";base64")) {
                    // Flag 0 is Base64.DEFAULT; a malformed payload makes Base64.decode throw
                    // IllegalArgumentException instead of returning null.
                    byte[] data = Base64.decode(url.substring(comma + 1), 0);
                    return new ByteArrayInputStream(data);
                }
                DebugLog.log("Not a base64 image data URL.");
                return null;
            }
            DebugLog.log("Missing comma in data URL.");
            return null;
        }
        DebugLog.log("Not a valid image data URL.");
        return null;
    }

    /** Decodes standard or URL-safe base64; returns null on invalid input. */
    public static ImmutableBytes decodeBase64(String text) {
        text.getClass();
        byte[] alphabet = Base64Table.ALPHABET;
        int length;
        // Trailing padding and whitespace are cut first, so they never count toward the length.
        for (length = text.length(); length > 0; length--) {
            char last = text.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
        }
        // Upper bound at 6 bits per char, e.g. 8 chars give 6 bytes; long math keeps length * 6
        // from overflowing. Empty or padding-only input yields zero bytes, not null.
        int capacity = (int) (length * 6L / 8L);
        byte[] out = new byte[capacity];
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        for (int pos = 0; pos < length; pos++) {
            int c = text.charAt(pos);
            int bits;
            // A-Z map to 0-25, a-z to 26-51 (c - 71), 0-9 to 52-61 (c + 4).
            if (65 <= c && c < 91) {
                bits = c - 65;
            } else if (97 <= c && c < 123) {
                bits = c - 71;
            } else if (48 <= c && c < 58) {
                bits = c + 4;
            } else if (c == 43 || c == 45) {
                bits = 62;
            } else if (c == 47 || c == 95) {
                bits = 63;
            } else if (c == 10 || c == 13 || c == 32 || c == 9) {
                continue;
            } else {
                return null;
            }
            // Only the low 24 bits matter; older bits shift above them and the byte casts drop
            // them.
            word = word << 6 | bits;
            inCount++;
            if (inCount % 4 == 0) {
                out[outCount] = (byte) (word >> 16);
                out[outCount + 1] = (byte) (word >> 8);
                out[outCount + 2] = (byte) word;
                outCount += 3;
            }
        }
        // Leftover chars: 1 cannot form a byte, so the input is invalid; 2 give one byte, 3 give
        // two.
        int rest = inCount % 4;
        if (rest == 1) {
            return null;
        }
        if (rest == 2) {
            // Two chars are 12 low bits; shifting left 12 then right 16 keeps their top 8.
            out[outCount] = (byte) (word << 12 >> 16);
            outCount++;
        } else if (rest == 3) {
            // Three chars are 18 bits; shifting by 6 aligns them as a 24-bit group, of which two
            // bytes are kept.
            int shifted = word << 6;
            out[outCount] = (byte) (shifted >> 16);
            out[outCount + 1] = (byte) (shifted >> 8);
            outCount += 2;
        }
        // Inner whitespace counted toward capacity, so the array can be longer than the bytes
        // written.
        if (outCount != capacity) {
            out = Arrays.copyOf(out, outCount);
        }
        return new ImmutableBytes(out);
    }

    public static ImmutableBytes decodeHex(String hex) {
        hex.getClass();
        // Odd length is logged and returns null.
        if (hex.length() % 2 == 0) {
            int size = hex.length() / 2;
            byte[] result = new byte[size];
            for (int index = 0; index < size; index++) {
                int charIndex = index * 2;
                // High nibble from the even char, low nibble from the next: "4F" gives 0x4F.
                int high = HexDigit.value(hex.charAt(charIndex)) << 4;
                result[index] = (byte) (HexDigit.value(hex.charAt(charIndex + 1)) + high);
            }
            return new ImmutableBytes(result);
        }
        DebugLog.report("Unexpected hex string: ".concat(hex));
        return null;
    }

    public static ImmutableBytes encodeUtf8(String text) {
        text.getClass();
        ImmutableBytes bytes = new ImmutableBytes(Objects.requireNonNull(text.getBytes(EncodingCharsets.STRING_CHARSET)));
        // The source text is kept next to its bytes.
        bytes.utf8 = text;
        return bytes;
    }

    public static ImmutableBytes of(byte... data) {
        data.getClass();
        // The copy keeps later changes to the caller's array out of the immutable value.
        return new ImmutableBytes(Arrays.copyOf(data, data.length));
    }

    public static ImmutableBytes copyOfArray(byte[] data) {
        ImmutableBytes empty = ImmutableBytes.EMPTY;
        int length = data.length;
        ByteBounds.checkOffsetAndCount(data.length, 0L, length);
        return new ImmutableBytes(ByteArrays.copyRange(0, data, length));
    }

    /** Writes a type back as a JVM type descriptor. */
    public static String toDescriptorString(TypeDescriptor type) {
        type.getClass();
        if (type instanceof ArrayDescriptor) {
            return "[".concat(toDescriptorString(((ArrayDescriptor) type).elementType));
        }
        if (type instanceof PrimitiveDescriptor) {
            PrimitiveKind kind = ((PrimitiveDescriptor) type).kind;
            if (kind != null) {
                return kind.descriptor;
            }
            // A null kind stands for void, mirroring the 'V' case of parseDescriptor.
            return "V";
        }
        if (type instanceof ObjectDescriptor) {
            return TextUtil.appendAndBuild(new StringBuilder("L"), ((ObjectDescriptor) type).internalName, ';');
        }
        Unreachable.fail();
        return null;
    }

    @Override
    public final Object create(BroadcastQueue broadcastReceiver) {
        // Tag 4 wraps the background Executor, tag 12 builds a DefaultComponent; every other tag
        // yields a ProviderHolder.
        switch (this.tag) {
            case 4 -> {
                Object executor = broadcastReceiver.getQualified(new QualifiedType(BackgroundMarker.class, Executor.class));
                // Throws NullPointerException if the lookup found nothing, before the cast.
                executor.getClass();

                return ExecutorWrappers.wrap((Executor) executor);
            }
            case 12 -> {
                return new DefaultComponent();
            }
        }

        return new ProviderHolder(broadcastReceiver.getProvider(FieldInfo.class));
    }

    @Override
    public final Class getOutputType() {
        return ByteBuffer.class;
    }

    /** Percent-escapes every byte outside printable ASCII, and '%' itself. */
    @Override
    public final byte[] encode(Object obj) {
        byte[] bytes = ((String) obj).getBytes(CharsetConstants.TEXT_CHARSET);
        int start = 0;
        // Scans for the first byte needing an escape; if none, the original array is returned
        // uncopied.
        while (start < bytes.length) {
            byte b = bytes[start];
            // Bytes are signed, so non-ASCII values are negative and fail b >= 32; values from 126
            // up are escaped too.
            if (b >= 32 && b < 126 && b != 37) {
                start++;
                continue;
            }
            // Worst case every byte from start on grows to three: 2 kept plus 4 escaped need 2 +
            // 12 = 14.
            byte[] escaped = new byte[(bytes.length - start) * 3 + start];
            if (start != 0) {
                System.arraycopy(bytes, 0, escaped, 0, start);
            }
            int out = start;
            for (int index = start; index < bytes.length; index++) {
                byte current = bytes[index];
                if (current >= 32 && current < 126 && current != 37) {
                    escaped[out] = current;
                    out++;
                } else {
                    escaped[out] = 37;
                    byte[] digits = HEX_DIGITS;
                    // & 15 removes sign extension, so byte -1 yields digits[15] twice.
                    escaped[out + 1] = digits[(current >> 4) & 15];
                    escaped[out + 2] = digits[current & 15];
                    out += 3;
                }
            }
            // Trim to the bytes written; the loop above already handled the rest, hence break.
            bytes = Arrays.copyOf(escaped, out);
            break;
        }
        return bytes;
    }

    @Override
    public final Object wrapBuffer(byte[] data) {
        return ByteBuffer.wrap(data);
    }

    @Override
    public final float getWeight() {
        return 0.0f;
    }

    @Override
    public final void arrangeHorizontal(UnitConverter density, int i, int[] sizes, Direction layoutDirection, int[] outPositions) {
        // Any direction other than Ltr, null included, passes true.
        if (layoutDirection == Direction.Ltr) {
            AlignmentConstants.placeSequentially(i, sizes, outPositions, false);
        } else {
            AlignmentConstants.placeSequentially(i, sizes, outPositions, true);
        }
    }

    @Override
    public final void arrangeVertical(int i, Measurer measurer, int[] sizes, int[] outPositions) {
        AlignmentConstants.placeSequentially(i, sizes, outPositions, false);
    }

    /** Divides the packed float pair dstSize by srcSize, per component. */
    @Override
    public final long divide(long srcSize, long dstSize) {
        // High 32 bits hold x and low 32 hold y as raw float bits; dst (6, 8) over src (2, 4)
        // gives (3, 2). A zero src component gives Infinity or NaN, not an exception.
        float x = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float y = Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL));
        // The mask stops y's sign extension from overwriting x.
        long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        int marker = PackedFloats.MARKER;
        return packed;
    }

    /** Reverses {@link #encode}; malformed escapes are kept as they are. */
    @Override
    public final Object decodeEscapes(byte[] data) {
        // With no byte to unescape, data goes through String(byte[], int), which sets each char's
        // high byte to 0.
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            // A '%' counts only when at least two bytes follow it.
            if (b < 32 || b >= 126 || (b == 37 && i + 2 < data.length)) {
                // Unescaping only shrinks data, so data.length bytes always suffice.
                ByteBuffer buffer = ByteBuffer.allocate(data.length);
                int pos = 0;
                while (pos < data.length) {
                    // An escape is taken only if both hex digits parse; otherwise '%' is copied as
                    // is and scanning resumes one byte later.
                    if (data[pos] == 37 && pos + 2 < data.length) {
                        try {
                            String hex = new String(data, pos + 1, 2, CharsetConstants.HEX_CHARSET);
                            int parsed = Integer.parseInt(hex, 16);
                            buffer.put((byte) parsed);
                            pos += 3;
                            continue;
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    buffer.put(data[pos]);
                    pos++;
                }
                return new String(buffer.array(), 0, buffer.position(), CharsetConstants.TEXT_CHARSET);
            }
        }
        return new String(data, 0);
    }

    @Override
    public final Iterable iterate(Object obj) {
        ParameterNode node = (ParameterNode) obj;
        int marker = NodeMarkers.MARKER;
        Collection related = node.getRelated();
        ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(related, 10));
        // One unwrapped item per related node, in iteration order.
        for (ParameterNode item : (Collection<ParameterNode>) related) {
            result.add(item.unwrap());
        }
        return result;
    }

    @Override
    public final void onInterstitialClicked() {
        Object lock = InitGate.lock;
    }

    @Override
    public final void onInterstitialClosed() {
        ActivityReference pending = InitGate.instance;
        Object lock = InitGate.lock;
        androidx.fragment.app.FragmentActivity activity = null;
        // Cleared before use, so a second close event cannot prompt again.
        InitGate.instance = null;

        if (pending != null) {
            // Only a FragmentActivity still held by the weak reference, neither finishing nor
            // destroyed, can show the prompt.
            Activity current = (Activity) ((WeakReference) pending.delegate).get();
            if (current instanceof androidx.fragment.app.FragmentActivity) {
                activity = (androidx.fragment.app.FragmentActivity) current;
            }
            int canPrompt = activity != null && !activity.isFinishing() && !activity.isDestroyed() ? 1 : 0;
            boolean configBoolean = ServiceHolder.getInstance().getConfigBoolean("v1_luna_appodeal_i_prompt", true);
            final boolean premiumUser = AppHelper.isPremiumUser();

            // Needs the remote flag (default true), a non-premium user and a usable activity.
            if (configBoolean && !premiumUser && canPrompt != 0) {
                activity.getClass();
                ScreenLifecycle lifecycle = activity.getLifecycle();
                // At RESUMED or later the prompt shows at once; otherwise an observer waits,
                // carrying the current uptime.
                if (lifecycle.currentState().compareTo(ScreenLifecycleState.RESUMED) >= 0) {
                    PromptDialogs.show(activity);
                    return;
                }
                long uptime = SystemClock.uptimeMillis();
                lifecycle.observe(new PromptLifecycleObserver(lifecycle, activity, uptime));
            }
        }
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialLoaded(boolean z) {
    }

    @Override
    public final void onInterstitialShowFailed() {
        Object lock = InitGate.lock;
        Object lockAgain = InitGate.lock;
        // A failed show drops the pending activity, so no prompt follows.
        InitGate.instance = null;
    }

    @Override
    public final void onInterstitialShown() {
        // The time is stored only while an activity is pending, as wall-clock millis.
        if (InitGate.instance != null) {
            AppPreferences2.shared.preferences.putLong(System.currentTimeMillis(), "InterstitialLastDisplayTime");
        }
    }

    @Override
    public final String toString() {
        // Only tags 22 and 27 have fixed names; every other tag uses Object.toString.
        switch (this.tag) {
            case 22:
                return "Arrangement#SpaceBetween";
            case 27:
                return "Empty";
        }
        return super.toString();
    }
}

package unnamed;

/**
 * A merged class; tag picks what toString gives, and each static instance fixes one tag. Cut under
 * rule 407 (no code calls them, and the types they need exist in no file): the Set constructor, the
 * static copies of okio's ByteString factories (served okio.ByteString does that work) and the JVM
 * type-descriptor helpers, and
 * the roles create, encode/decodeEscapes, wrapBuffer/getOutputType, arrange*, divide, getWeight, iterate
 * and the Appodeal interstitial callbacks (whose registration in AdSdkAdapter is cut too).
 */
public final class TypeCodec {

    public final int tag;

    public TypeCodec(int tag) {
        this.tag = tag;
    }

    public static final TypeCodec sTag2 = new TypeCodec(2);

    public static final TypeCodec sTag3 = new TypeCodec(3);

    public static final TypeCodec sTag4 = new TypeCodec(4);

    public static final TypeCodec sTag5 = new TypeCodec(5);

    /** The tag-6 instance: a copy of kotlin.UNINITIALIZED_VALUE (SafeLazy uses the real one). */
    public static final TypeCodec UNINITIALIZED_VALUE = new TypeCodec(6);

    public static final TypeCodec sTag7 = new TypeCodec(7);

    public static final TypeCodec sTag8 = new TypeCodec(8);

    public static final TypeCodec sTag9 = new TypeCodec(9);

    public static final TypeCodec sTag11 = new TypeCodec(11);

    public static final TypeCodec sTag12 = new TypeCodec(12);

    public static final TypeCodec sTag13 = new TypeCodec(13);

    public static final TypeCodec sTag14 = new TypeCodec(14);

    public static final TypeCodec sTag15 = new TypeCodec(15);

    public static final TypeCodec sTag16 = new TypeCodec(16);

    public static final TypeCodec sTag17 = new TypeCodec(17);

    public static final TypeCodec sTag18 = new TypeCodec(18);

    public static final TypeCodec sTag19 = new TypeCodec(19);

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

package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * One class serving many single-method interfaces; kind only changes behaviour in create and
 * toString, and every other method acts the same for all instances.
 */
public final class MultiRoleHandler
        implements ComponentCreator, MenuPresenter.Callback, LayoutScope, TargetClearer, ValueConverter, MessageStreamWriter, ValueTransform, DrawParams, Orientation, ProviderFactory2, EqualityCheck, PlaylistParserFactory {
    /**
     * Set lazily by ensureInstance to a kind-0 instance; null until then.
     */
    public static MultiRoleHandler instance;

    public static final MultiRoleHandler INSTANCE_KIND_1 = new MultiRoleHandler(1);
    public static final MultiRoleHandler INSTANCE_KIND_2 = new MultiRoleHandler(2);
    public static final MultiRoleHandler INSTANCE_KIND_3 = new MultiRoleHandler(3);
    public static final LayoutDirectionType LAYOUT_DIRECTION = LayoutDirectionType.Ltr;
    public static final SimpleUnitConverter DENSITY = new SimpleUnitConverter(1.0f, 1.0f);
    public static final MultiRoleHandler INSTANCE_KIND_4 = new MultiRoleHandler(4);
    public static final MultiRoleHandler INSTANCE_KIND_6 = new MultiRoleHandler(6);
    public static final MultiRoleHandler INSTANCE_KIND_7 = new MultiRoleHandler(7);
    public static final ModeHandler MODE_HANDLER_4 = new ModeHandler(4);
    public static final ModeHandler MODE_HANDLER_5 = new ModeHandler(5);
    public static final WavExtractorsFactory WAV_EXTRACTORS_FACTORY = new WavExtractorsFactory(4);

    public static final MultiRoleHandler DEFERRED_COMPONENT_FACTORY = new MultiRoleHandler(12);
    public static final MultiRoleHandler INSTANCE_KIND_13 = new MultiRoleHandler(13);
    public static final MultiRoleHandler INSTANCE_KIND_14 = new MultiRoleHandler(14);
    public static final MultiRoleHandler INSTANCE_KIND_15 = new MultiRoleHandler(15);
    public static final MultiRoleHandler INSTANCE_KIND_16 = new MultiRoleHandler(16);
    public static final MultiRoleHandler INSTANCE_KIND_17 = new MultiRoleHandler(17);
    public static final MultiRoleHandler INSTANCE_KIND_18 = new MultiRoleHandler(18);

    public final int kind;

    /**
     * The no-argument form always yields kind 22.
     */
    public MultiRoleHandler() {
        this.kind = 22;
        new CapacityList(16);
        long[] emptyLongs = LongArrayDefaults.EMPTY;
        new EmptyState();
    }

    /**
     * Always builds a new entry and overwrites any earlier one stored under the same name, unlike
     * getCipherSuite, which reuses an existing entry.
     */
    public static final CipherSuiteEntry registerCipherSuite(MultiRoleHandler handler, String javaName) {
        CipherSuiteEntry suite = new CipherSuiteEntry(javaName);
        CipherSuiteEntry.INSTANCES.put(javaName, suite);
        return suite;
    }

    /**
     * Turns each parameter signature into a constructor signature, e.g. "I" becomes "<init>(I)V",
     * keeping input order; no arguments give an empty array.
     */
    public static String[] arrayOfNulls(String... signatures) {
        ArrayList list = new ArrayList<>(signatures.length);
        for (String signature : signatures) {
            list.add("<init>(" + signature + ")V");
        }
        return (String[]) list.toArray(new String[0]);
    }

    /**
     * Returns the built-in read-only class when the name is a key of MUTABLE_TO_READ_ONLY;
     * otherwise passes the message parts to com.appodeal.ads.r4.l and returns null.
     */
    public static ContainingDeclaration toReadOnlyType(ContainingDeclaration containingDeclaration) {
        QualifiedName name = DescriptorNames.fqNameOf(containingDeclaration);
        String prefix = JavaToKotlinMapping.NAME_PREFIX;
        ClassName mapped = (ClassName) JavaToKotlinMapping.MUTABLE_TO_READ_ONLY.get(name);
        if (mapped != null) {
            return DescriptorSupport.builtInsOf(containingDeclaration).getClassByName(mapped);
        }
        com.appodeal.ads.r4.l(containingDeclaration, " is not a read-only collection", "Given class ");
        return null;
    }

    /**
     * Insertion order is kept and duplicates collapse, e.g. ("java/lang/String", "length()I")
     * gives "java/lang/String.length()I".
     */
    public static LinkedHashSet joinedNames(String prefix, String... suffixes) {
        LinkedHashSet set = new LinkedHashSet<>();
        for (String suffix : suffixes) {
            set.add(prefix + "." + suffix);
        }
        return set;
    }

    /**
     * The suffixes are copied, so the set never shares the caller's array.
     */
    public static LinkedHashSet javaLangNames(String className, String... suffixes) {
        return MultiRoleHandler.joinedNames("java/lang/".concat(className), Arrays.copyOf(suffixes, suffixes.length));
    }

    public static LinkedHashSet javaUtilNames(String className, String... suffixes) {
        return MultiRoleHandler.joinedNames("java/util/".concat(className), Arrays.copyOf(suffixes, suffixes.length));
    }

    /**
     * Null modality takes ordinal -1 and, like ordinal 1 and any unmapped value, falls back to
     * FINAL.
     */
    public static ClassModality toKotlinModality(SourceModality modality) {
        int ordinal;
        if (modality == null) {
            ordinal = -1;
        } else {
            ordinal = ModalityWhenMappings.$EnumSwitchMapping$0[modality.ordinal()];
        }
        ClassModality result = ClassModality.FINAL;
        return switch (ordinal) {
            case 1 -> result;
            case 2 -> ClassModality.OPEN;
            case 3 -> ClassModality.ABSTRACT;
            case 4 -> ClassModality.SEALED;
            default -> result;
        };
    }

    /**
     * Synchronized so that concurrent first callers create only one instance.
     */
    public static synchronized void ensureInstance() {
        if (MultiRoleHandler.instance == null) {
            MultiRoleHandler.instance = new MultiRoleHandler(0);
        }
    }

    @Override
    public Object runTraced(BroadcastQueue container) {
        // Kind 12 wraps a provider that is resolved later; every other kind registers a
        // DefaultKeyManager and returns FieldInfo(0).
        switch (this.kind) {
            case 12: {
                Provider2 provider = container.getProvider(DeferredDependency.class);
                return new DeferredComponent(provider);
            }

            default: {
                RequiredDependency dependency = (RequiredDependency) container.get(RequiredDependency.class);
                // Registration runs under the KeyRegistry class lock.
                synchronized (KeyRegistry.class) {
                    KeyRegistry.registerManager(new DefaultKeyManager());
                }
                return new FieldInfo(0);
            }
        }
    }

    @Override
    public ResultHandler provide(BindingHolder holder) {
        return new IndexedResultHandler(2);
    }

    @Override
    public Object transform(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public float getSpacing() {
        return 0.0f;
    }

    @Override
    public Object convert(Object obj) {
        return (ConvertedValue) obj;
    }

    @Override
    public ResponseParser createPlaylistParser() {
        return new PlaylistParserImpl(MultivariantPlaylist.EMPTY, null);
    }

    @Override
    public long getSize() {
        // Both packed float halves are NaN, i.e. an unspecified size.
        return 9205357640488583168L;
    }

    @Override
    public ResponseParser createParser(MultivariantPlaylist format, MediaPlaylist options) {
        return new PlaylistParserImpl(format, options);
    }

    /**
     * Places items end to end from 0, ignoring totalSize, density and direction; sizes {10, 20, 5}
     * give positions {0, 10, 30}. positions must be at least as long as sizes.
     */
    @Override
    public void computeOffsets(UnitConverter density, int totalSize, int[] sizes, LayoutDirectionType layoutDirection, int[] positions) {
        int index = 0;
        int offset = 0;
        for (int size : sizes) {
            positions[index] = offset;
            offset += size;
            ++index;
        }
    }

    @Override
    public UnitConverter getDensity() {
        return DENSITY;
    }

    @Override
    public LayoutDirectionType getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }

    /**
     * On a miss, retries with the TLS_/SSL_ prefix swapped, so "TLS_X" finds an entry stored as
     * "SSL_X". If that also fails it creates an entry.
     */
    public synchronized CipherSuiteEntry getCipherSuite(String javaName) {
        LinkedHashMap suites = CipherSuiteEntry.INSTANCES;
        CipherSuiteEntry suite = (CipherSuiteEntry) suites.get(javaName);
        if (suite == null) {
            suite = (CipherSuiteEntry) suites.get(StringUtils.startsWith(javaName, "TLS_", false) ? "SSL_".concat(javaName.substring(4))
                    : StringUtils.startsWith(javaName, "SSL_", false) ? "TLS_".concat(javaName.substring(4)) : javaName);
            if (suite == null) {
                suite = new CipherSuiteEntry(javaName);
            }
            // Cached under the requested name so the next lookup hits directly.
            suites.put(javaName, suite);
        }
        return suite;
    }

    /**
     * The stream must be an OutputStream. The result is 0 whatever was written.
     */
    @Override
    public int writeTo(StreamSerializable message, int value, Object stream, int flags) throws IOException {
        message.writeToStream((OutputStream) stream, value);
        return 0;
    }

    @Override
    public void clearTarget(ClearableTarget target) {
        target.clear();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    /**
     * Never reports two objects as equal.
     */
    @Override
    public boolean matches(Object first, Object second) {
        return false;
    }

    @Override
    public String toString() {
        // Only kind 21 has its own text.
        switch (this.kind) {
            case 21:
                return "AbsoluteArrangement#Left";
            default:
                return super.toString();
        }
    }

    /**
     * The marker is not read; the kind is always 25.
     */
    public MultiRoleHandler(DefaultMarker marker) {
        this.kind = 25;
    }

    public MultiRoleHandler(int kind) {
        this.kind = kind;
    }
}

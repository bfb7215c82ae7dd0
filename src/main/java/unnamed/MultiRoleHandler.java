package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * One class serving many single-method interfaces; kind only changes behaviour in toString, and
 * every other method acts the same for all instances. Cut, as no code hands an instance to them
 * (the static instances are referenced nowhere) and what they need exists in no file or no served
 * public API: the Firebase components and Tink registrations, kotlin-reflect's read-only and
 * modality mappings, okhttp's cipher suite table, Compose's arrangement, density and layout
 * direction, the HLS playlist parser factory, the stream writer, target clearer, converter and
 * result-handler roles, and the no-argument and DefaultMarker constructors.
 */
public final class MultiRoleHandler
        implements MenuPresenter.Callback {
    /**
     * Set lazily by ensureInstance to a kind-0 instance; null until then.
     */
    public static MultiRoleHandler instance;

    public static final MultiRoleHandler INSTANCE_KIND_1 = new MultiRoleHandler(1);
    public static final MultiRoleHandler INSTANCE_KIND_2 = new MultiRoleHandler(2);
    public static final MultiRoleHandler INSTANCE_KIND_3 = new MultiRoleHandler(3);
    public static final MultiRoleHandler INSTANCE_KIND_4 = new MultiRoleHandler(4);
    public static final MultiRoleHandler INSTANCE_KIND_6 = new MultiRoleHandler(6);
    public static final MultiRoleHandler INSTANCE_KIND_7 = new MultiRoleHandler(7);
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
     * Synchronized so that concurrent first callers create only one instance.
     */
    public static synchronized void ensureInstance() {
        if (MultiRoleHandler.instance == null) {
            MultiRoleHandler.instance = new MultiRoleHandler(0);
        }
    }

    public Object transform(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    public float getSpacing() {
        return 0.0f;
    }

    public long getSize() {
        // Both packed float halves are NaN, i.e. an unspecified size.
        return 9205357640488583168L;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    /**
     * Never reports two objects as equal.
     */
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

    public MultiRoleHandler(int kind) {
        this.kind = kind;
    }
}

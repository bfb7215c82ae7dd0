package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;

import com.obvania.base.icon.ButtonIcon;

import j$.util.Objects;

import java.security.MessageDigest;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * One object implementing many interfaces. Only toString and get2 depend on kind; every other
 * method ignores it.
 */
public final class PlayerHelper implements CodecQuery, ScrollListener, ProviderFactory, CodecList, CodecSupport, SecureDecoderSupport, StateFlowMapper, ShutdownHook, TypeReporter {
    private final int kind;

    /**
     * Kinds 28 and 27 select which flag get2 returns.
     */
    public static final PlayerHelper sgtmUrlInstance = new PlayerHelper(28);
    public static final PlayerHelper edpbFlagsInstance = new PlayerHelper(27);

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Always throws IllegalArgumentException. Argument 1 is reported as "b", any other value as
     * "a".
     */
    public static void throwBadArgument(int i) {
        Object[] objArr = new Object[3];
        if (i != 1) {
            objArr[0] = "a";
        } else {
            objArr[0] = "b";
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        objArr[2] = "equals";
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        throw new IllegalArgumentException(message);
    }

    /**
     * createButtonIcon's -14 branch supplies the drawable. putIcon then overwrites its tag and
     * turns on big text.
     */
    public static final void putEmptyTagIcon(Context context, ArrayMap2 iconsSafe, int idGroupFilter) {
        putIcon(context, iconsSafe, -14, "tag_empty", idGroupFilter, true, false, true);
    }

    /**
     * Keeps the part after the first separator, trying the primary separator and then the
     * alternate one. A nested class with a two-element path becomes empty. Returns true unless the
     * result ends with ".class", ignoring case.
     */
    public static final boolean isNotClassName(ClassId filePath) {
        PathFragment replace$default;
        ClassId rootFqName = FqNameConstants.rootClassId;
        PathFragment pathFragment = filePath.path;
        int indexOf$default = PathFragment.indexOf(pathFragment, PathSeparators.primary);
        if (indexOf$default == -1) {
            indexOf$default = PathFragment.indexOf(filePath.path, PathSeparators.alternate);
        }
        if (indexOf$default != -1) {
            replace$default = PathFragment.substring(pathFragment, indexOf$default + 1, 0, 2);
        }
        else if (filePath.getParentClassId() != null && pathFragment.size() == 2) {
            replace$default = PathFragment.EMPTY;
        }
        else {
            replace$default = pathFragment;
        }
        String asString = replace$default.asString();
        if (!StringUtils.endsWithIgnoreCase(asString, ".class", true)) {
            return true;
        }
        return false;
    }

    /**
     * unlockByPe is only ever raised here, never cleared, so an icon created with it set keeps it.
     */
    public static void putIcon(Context mContext, ArrayMap2 iconsSafe, int id, String tag, int group, boolean unlockByPe, boolean touchAnimationEnabled, boolean isBigText) {
        ButtonIcon icon = createButtonIcon(id, mContext);
        icon.group = group;
        icon.bigText = isBigText;
        icon.tag = tag;
        icon.touchAnimationEnabled = touchAnimationEnabled;
        if (unlockByPe) {
            icon.unlockByPe = true;
        }
        iconsSafe.put(id, icon);
    }

    /**
     * Each flag bit disables an option. For example, flags 160 (32 | 128) give unlockByPe false,
     * touch animation true and big text false.
     */
    public static void putIconWithFlags(Context context, ArrayMap2 iconsSafe, int id, String tag, int group, int flagsIdGroup) {
        putIcon(context, iconsSafe, id, tag, group, (flagsIdGroup & 32) == 0, (flagsIdGroup & 64) == 0, (flagsIdGroup & 128) == 0);
    }

    /**
     * Each call gets a fresh random UUID string as the entry id.
     */
    public static BackStackEntry createSession(ContextHolder clock, NavigatorDestination bufferPool, Bundle sessionFlags, LifecycleState routingState, SessionArgs codecCache) {
        String sessionIdUUID = UUID.randomUUID().toString();
        return new BackStackEntry(clock, bufferPool, sessionFlags, routingState, codecCache, sessionIdUUID, null);
    }

    /**
     * The switch on hashCode is confirmed with equals, so a hash collision cannot match the wrong
     * name. A null version throws NullPointerException. An unknown version is reported, and null
     * is returned if reporting does not throw.
     */
    public static TlsVersion parseTlsVersion(String version) {
        switch (version.hashCode()) {
            case 79201641:
                if (version.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (version.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
            case -503070503:
                if (version.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (version.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (version.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
        }
        ErrorUtils.reportIllegalArgument("Unexpected TLS version: ".concat(version));
        return null;
    }

    /**
     * Ids below -9999 are user icons (the MIN_VALUE bound always holds). Listed negative ids map
     * to fixed drawables. Any other id is looked up as the drawable named "button_icon_" plus the
     * id.
     */
    public static ButtonIcon createButtonIcon(int id, Context context) {
        ButtonIcon buttonIcon;
        boolean z = false;
        if (Integer.MIN_VALUE <= id && id < -9999) {
            ButtonIcon icon = new ButtonIcon();
            icon.iconRes = ButtonIcon.defaultIconRes;
            icon.text = "";
            icon.bigText = false;
            icon.animated = false;
            icon.scale = 100.0f;
            icon.alpha = 255;
            icon.tintEnabled = false;
            icon.tag = "tag_empty";
            icon.touchAnimationEnabled = false;
            icon.updateInterval = -1L;
            icon.locked = false;
            icon.unlockByPe = false;
            icon.id = id;
            icon.type = 1;
            icon.group = -1;
            ArrayList userIconSet = WindowUtils.getUserIconSet(context);
            if (userIconSet != null) {
                for (Integer num : (ArrayList<Integer>) userIconSet) {
                    if (num != null && id == num.intValue()) {
                        // The type comes from the id band, and only if the id is in the user icon
                        // set; otherwise it stays 1. For example, -25000 gives 4, -40000 gives 105
                        // and -15000 gives 102.
                        icon.type = id <= -40000 ? 105 : id <= -30000 ? 3 : id <= -20000 ? 4 : 102;
                        break;
                    }
                }
            }
            buttonIcon = icon;
        }
        else {
            if (id != -2) {
                if (id != -7) {
                    if (id != -1) {
                        if (id != -8) {
                            if (id != -11) {
                                if (id != -12) {
                                    if (id != -13) {
                                        if (id != -14) {
                                            if (id != -10) {
                                                if (id != -9) {
                                                    if (id != -4) {
                                                        if (id != -5) {
                                                            if (id != -6) {
                                                                try {
                                                                    // getIdentifier returns 0 for an unknown name, and
                                                                    // getResourceName then throws. The catch below turns
                                                                    // that into a locked unknown-icon placeholder.
                                                                    int identifier = context.getResources().getIdentifier("button_icon_" + id, "drawable", context.getPackageName());
                                                                    String resourceName = context.getResources().getResourceName(identifier);
                                                                    // Id 1 is the only resource icon left unlocked.
                                                                    if (id != 1) {
                                                                        z = true;
                                                                    }
                                                                    buttonIcon = new ButtonIcon(id, identifier);
                                                                    buttonIcon.locked = z;
                                                                }
                                                                catch (Exception e) {
                                                                    int defaultRes = ButtonIcon.defaultIconRes;
                                                                    ButtonIcon icon = new ButtonIcon(id, SharedIconIds.ic_unknown_icon_48);
                                                                    icon.locked = true;
                                                                    return icon;
                                                                }
                                                            }
                                                            else {
                                                                int defaultRes = ButtonIcon.defaultIconRes;
                                                                ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_transparent);
                                                                icon.type = 13;
                                                                // This is the only fixed icon given an update
                                                                // interval (5); the rest keep the default.
                                                                icon.updateInterval = 5L;
                                                                buttonIcon = icon;
                                                            }
                                                        }
                                                        else {
                                                            int defaultRes = ButtonIcon.defaultIconRes;
                                                            buttonIcon = new ButtonIcon(id, ButtonIconIds.ic_create_vertical_bar);
                                                            buttonIcon.type = 104;
                                                        }
                                                    }
                                                    else {
                                                        int defaultRes = ButtonIcon.defaultIconRes;
                                                        buttonIcon = new ButtonIcon(id, ButtonIconIds.ic_create_horizontal_bar);
                                                        buttonIcon.type = 103;
                                                    }
                                                }
                                                else {
                                                    int defaultRes = ButtonIcon.defaultIconRes;
                                                    buttonIcon = new ButtonIcon(id, ButtonIconIds.button_icon_transparent);
                                                    buttonIcon.type = 1;
                                                }
                                            }
                                            else {
                                                int defaultRes = ButtonIcon.defaultIconRes;
                                                ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_battery_temperature);
                                                icon.locked = true;
                                                icon.type = 14;
                                                buttonIcon = icon;
                                            }
                                        }
                                        else {
                                            int defaultRes = ButtonIcon.defaultIconRes;
                                            ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_dog);
                                            icon.locked = true;
                                            icon.type = 18;
                                            icon.unlockByPe = true;
                                            buttonIcon = icon;
                                        }
                                    }
                                    else {
                                        int defaultRes = ButtonIcon.defaultIconRes;
                                        ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_cat);
                                        icon.locked = true;
                                        icon.type = 17;
                                        icon.unlockByPe = true;
                                        buttonIcon = icon;
                                    }
                                }
                                else {
                                    int defaultRes = ButtonIcon.defaultIconRes;
                                    ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_network_speed);
                                    icon.locked = true;
                                    icon.type = 16;
                                    icon.unlockByPe = true;
                                    buttonIcon = icon;
                                }
                            }
                            else {
                                int defaultRes = ButtonIcon.defaultIconRes;
                                ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_memory_usage);
                                icon.locked = true;
                                icon.type = 15;
                                icon.unlockByPe = true;
                                buttonIcon = icon;
                            }
                        }
                        else {
                            int defaultRes = ButtonIcon.defaultIconRes;
                            ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_battery_status);
                            icon.locked = true;
                            icon.type = 12;
                            buttonIcon = icon;
                        }
                    }
                    else {
                        int defaultRes = ButtonIcon.defaultIconRes;
                        ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_photo_48);
                        icon.locked = true;
                        icon.type = 101;
                        buttonIcon = icon;
                    }
                }
                else {
                    // Seven frames at 500 ms each make a 3500 ms cycle. frameIconRes and
                    // frameDurations must stay the same length.
                    int[] frames = {ButtonIconIds.button_icon_1, ButtonIconIds.button_icon_48, ButtonIconIds.button_icon_41, ButtonIconIds.button_icon_44, ButtonIconIds.button_icon_49, ButtonIconIds.button_icon_51, ButtonIconIds.button_icon_61};
                    int defaultRes = ButtonIcon.defaultIconRes;
                    ButtonIcon icon = new ButtonIcon();
                    icon.text = "";
                    icon.bigText = false;
                    icon.scale = 100.0f;
                    icon.alpha = 255;
                    icon.tag = "tag_empty";
                    icon.touchAnimationEnabled = false;
                    icon.updateInterval = -1L;
                    icon.unlockByPe = false;
                    icon.id = id;
                    icon.group = -1;
                    icon.iconRes = ButtonIconIds.button_icon_1;
                    icon.animated = true;
                    icon.tintEnabled = false;
                    icon.frameIconRes = frames;
                    icon.frameDurations = new int[]{500, 500, 500, 500, 500, 500, 500};
                    icon.locked = true;
                    icon.type = 10;
                    buttonIcon = icon;
                }
            }
            else {
                int defaultRes = ButtonIcon.defaultIconRes;
                ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_photo_48);
                icon.locked = true;
                icon.type = 100;
                buttonIcon = icon;
            }
        }
        return buttonIcon;
    }

    /**
     * A null MIME type gives false, since Objects.equals is null-safe.
     */
    public static boolean isTextMimeType(androidx.media3.common.b format) {
        String mimeType = format.m;
        return Objects.equals(mimeType, "text/x-ssa") ||
                Objects.equals(mimeType, "text/vtt") ||
                Objects.equals(mimeType, "application/x-mp4-vtt") ||
                Objects.equals(mimeType, "application/x-subrip") ||
                Objects.equals(mimeType, "application/x-quicktime-tx3g") ||
                Objects.equals(mimeType, "application/pgs") ||
                Objects.equals(mimeType, "application/dvbsubs") ||
                Objects.equals(mimeType, "application/ttml+xml");
    }

    public PlayerHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Reports true only for secure-playback with video/avc.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    /**
     * If the last parameter is captured, substitution goes through a map from each parameter's
     * type constructor to its applied argument. Otherwise parameters and arguments are paired by
     * position in arrays.
     */
    public TypeSubstitutor buildCodecSignature(TypeAliasDescriptorBase changedTypeArguments, List appliedTypeArguments) {
        List parameters = changedTypeArguments.getParameters();
        TypeParameter lastOrNull = (TypeParameter) ListUtils.lastOrNull(parameters);
        if (lastOrNull != null && lastOrNull.isCaptured()) {
            Iterable iterable = (Iterable) changedTypeArguments.getParameters();
            ArrayList constructors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (TypeParameter parameter : (Iterable<TypeParameter>) iterable) {
                constructors.add(parameter.getTypeConstructor());
            }
            Map map = MapUtilsKt.toMapFrom(ListUtils.zip(constructors, (Iterable) appliedTypeArguments));
            return new MapSubstitution(map, 1);
        }
        return new TypeArraySubstitution((TypeParameter[]) ((Collection) parameters).toArray(new TypeParameter[0]), (TypeProjection[]) ((Collection) appliedTypeArguments).toArray(new TypeProjection[0]), false);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void onFragmentEvent(androidx.fragment.app.p fragment) {
    }

    @Override
    public String toString() {
        // Only kind 19 has a custom name.
        switch (this.kind) {
            case 19:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    @Override
    public long getDuration(Observable2 strategy, Observable2 child1, Observable2 child2) {
        return 0L;
    }

    @Override
    public Observable2 getVelocityAtTime(long offset, Observable2 strategy, Observable2 child1, Observable2 child2) {
        return child2;
    }

    @Override
    public Observable2 getValueAtTime(long offset, Observable2 strategy, Observable2 child1, Observable2 child2) {
        // A negative offset returns strategy; zero or more returns child1.
        if (offset < 0) {
            return strategy;
        }
        return child1;
    }

    @Override
    public Observable2 getEndVelocity(Observable2 strategy, Observable2 child1, Observable2 child2) {
        return child2;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public int getEndOffset() {
        return 0;
    }

    @Override
    public void onScrollProgress(int direction, int currentScrollX, int currentScrollY, int headerHeight) {
    }

    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public void onScrollLimit(int direction, int currentScrollX, int currentScrollY, boolean isLimitReached) {
    }

    /**
     * throwBadArgument always throws, so the following throw null is never reached. It only
     * satisfies the compiler.
     */
    @Override
    public boolean isSameType(TypeAliasDescriptorBase typeConstructor2, TypeAliasDescriptorBase typeConstructor1) {
        if (typeConstructor2 == null) {
            throwBadArgument(0);
            throw null;
        }
        if (typeConstructor1 == null) {
            throwBadArgument(1);
            throw null;
        }
        return typeConstructor2.equals(typeConstructor1);
    }

    @Override
    public Flow mapState(StateFlow stateFlow) {
        MultiTaskCoroutine subject = new MultiTaskCoroutine(stateFlow, null, 28);
        return new MappedFlow2(subject, 7);
    }

    /**
     * Kind 27 returns the edpb cached-events flag. Every other kind returns the sgtm signal URL
     * flag.
     */
    @Override
    public Object get2() {
        switch (this.kind) {
            case 27: {
                List registeredFlags = MeasurementConfig.registeredFlags;
                FlagsProvider.supplier.get();
                return (String) FlagFactory.instance.createFlag(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
            }
            default: {
                List registeredFlags = MeasurementConfig.registeredFlags;
                FlagsProvider.supplier.get();
                return (String) FlagFactory.instance.createFlag(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
            }
        }
    }

    @Override
    public Object createInstance(String algorithm, Provider provider) {
        try {
            // A null provider falls back to the default provider lookup.
            if (provider == null) {
                return MessageDigest.getInstance(algorithm);
            }
            return MessageDigest.getInstance(algorithm, provider);
        } catch (Throwable ex) {
            // Checked failures such as NoSuchAlgorithmException leave this method unchanged and
            // undeclared.
            throw rethrowUnchecked(ex);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The return type
        // only lets callers write throw.
        throw (T) ex;
    }

}

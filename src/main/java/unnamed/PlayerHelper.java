/*
 * Holds static helpers that build and store ButtonIcon objects, match subtitle MIME types and
 * create type substitutions. It also gives fixed implementations of several interfaces: codec
 * listing, digest creation, flag lookup, a zero-length animation spec and a lazily started flow.
 * Only toString and get2 read the kind chosen at construction; every other instance method acts
 * the same for any kind. Icons flow from putIconWithFlags or putEmptyTagIcon into putIcon, which
 * gets a base icon from createButtonIcon and overwrites its group, tag and display flags before
 * storing it under its id.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;

import com.obvania.base.icon.ButtonIcon;

import java.util.Objects;

import java.security.MessageDigest;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.Format;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavViewModelStoreProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.SharingStarted;

import okio.Path;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class PlayerHelper implements CodecList, CodecSupport, ProviderFactory, StateFlowMapper, ShutdownHook, KotlinTypeChecker.TypeConstructorEquality, VectorizedAnimationSpec<AnimationVector>, ValueSupplier2 {
    /**
     * Only toString (case 19) and get2 (case 27 against any other value) read this.
     */
    private final int kind;

    /**
     * get2 has no case for kind 28, so this instance takes the default branch, which reads flag
     * 16.
     */
    public static final PlayerHelper sgtmUrlInstance = new PlayerHelper(28);
    /**
     * With kind 27, get2 reads the flag with index 14.
     */
    public static final PlayerHelper edpbFlagsInstance = new PlayerHelper(27);

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Always throws IllegalArgumentException and never returns. An i of 1 names parameter "b" in
     * the message, and any other value names "a"; the throw null after each call is never reached.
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
     * Stores the fixed icon -14 under its id with tag "tag_empty" and the given group; unlockByPe
     * is forced true, touch animation is off and big text is on.
     */
    public static final void putEmptyTagIcon(Context context, ArrayMap2 iconsSafe, int idGroupFilter) {
        putIcon(context, iconsSafe, -14, "tag_empty", idGroupFilter, true, false, true);
    }

    /**
     * Takes the path's last name (okio splits on '/' and then '\\'). Returns true unless it ends
     * with ".class", ignoring case.
     */
    public static final boolean isNotClassName(Path filePath) {
        String asString = filePath.name();
        // Example: "Foo.CLASS" ends with ".class" when case is ignored and gives false; "Foo.kt"
        // gives true.
        if (!StringsKt.endsWith(asString, ".class", true)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the base icon for the id with createButtonIcon, then overwrites group, bigText, tag
     * and touchAnimationEnabled before putting it under the id.
     */
    public static void putIcon(Context mContext, ArrayMap2 iconsSafe, int id, String tag, int group, boolean unlockByPe, boolean touchAnimationEnabled, boolean isBigText) {
        ButtonIcon icon = createButtonIcon(id, mContext);
        icon.group = group;
        icon.bigText = isBigText;
        icon.tag = tag;
        icon.touchAnimationEnabled = touchAnimationEnabled;
        // unlockByPe is only raised here, never cleared. Ids whose base icon already has it set,
        // such as -11 to -14, keep it even when false is passed.
        if (unlockByPe) {
            icon.unlockByPe = true;
        }
        iconsSafe.put(id, icon);
    }

    /**
     * A clear flag bit turns a feature on: bit 32 clear gives unlockByPe, 64 clear gives touch
     * animation, and 128 clear gives big text. Example: 96 (32 + 64) gives unlockByPe false, touch
     * animation false and big text true.
     */
    public static void putIconWithFlags(Context context, ArrayMap2 iconsSafe, int id, String tag, int group, int flagsIdGroup) {
        putIcon(context, iconsSafe, id, tag, group, (flagsIdGroup & 32) == 0, (flagsIdGroup & 64) == 0, (flagsIdGroup & 128) == 0);
    }

    /**
     * Creates a back stack entry whose id is a fresh random UUID string, so two calls with the
     * same arguments still get different ids; null is passed as the last argument.
     */
    public static NavBackStackEntry createSession(Context clock, NavDestination bufferPool, Bundle sessionFlags, Lifecycle.State routingState, NavViewModelStoreProvider codecCache) {
        String sessionIdUUID = UUID.randomUUID().toString();
        return NavBackStackEntry.Companion.create(clock, bufferPool, sessionFlags, routingState, codecCache, sessionIdUUID, null);
    }

    /**
     * Maps an icon id to a new ButtonIcon. Ids below -9999 get a generic default icon. Ids -1, -2
     * and -4 through -14 get fixed resources and source types. Every other id is looked up as a
     * drawable named "button_icon_" followed by the id.
     */
    public static ButtonIcon createButtonIcon(int id, Context context) {
        ButtonIcon buttonIcon;
        boolean z = false;
        // The lower bound always holds for an int, so this test is just id < -9999.
        if (Integer.MIN_VALUE <= id && id < -9999) {
            ButtonIcon icon = new ButtonIcon();
            icon.iconResId = ButtonIcon.DEFAULT_ICON_RES_ID;
            icon.text = "";
            icon.bigText = false;
            icon.isAnimator = false;
            icon.scale = 100.0f;
            icon.alpha = 255;
            icon.isThemeColor = false;
            icon.tag = "tag_empty";
            icon.touchAnimationEnabled = false;
            icon.updateInterval = -1L;
            icon.vip = false;
            icon.unlockByPe = false;
            icon.key = id;
            icon.sourceType = 1;
            icon.group = -1;
            // A null user icon set, or one that lacks the id, leaves sourceType at 1.
            ArrayList userIconSet = WindowUtils.getUserIconSet(context);
            if (userIconSet != null) {
                for (Integer num : (ArrayList<Integer>) userIconSet) {
                    if (num != null && id == num.intValue()) {
                        // Ranges are checked from the most negative: -45000 gives 105, -35000
                        // gives 3, -25000 gives 4, and -10000 through -19999 give 102.
                        icon.sourceType = id <= -40000 ? 105 : id <= -30000 ? 3 : id <= -20000 ? 4 : 102;
                        break;
                    }
                }
            }
            buttonIcon = icon;
        }
        else {
            // Ids -3 and 0, positive ids, and -15 through -9999 fail every check and reach the
            // drawable lookup.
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
                                                                    // getIdentifier returns 0 for a missing drawable,
                                                                    // and getResourceName then throws, which sends
                                                                    // control to the catch. Example: id 5 looks up
                                                                    // button_icon_5.
                                                                    int identifier = context.getResources().getIdentifier("button_icon_" + id, "drawable", context.getPackageName());
                                                                    String resourceName = context.getResources().getResourceName(identifier);
                                                                    // Only id 1 stays non-vip; every other id found this
                                                                    // way is marked vip.
                                                                    if (id != 1) {
                                                                        z = true;
                                                                    }
                                                                    buttonIcon = new ButtonIcon(id, identifier);
                                                                    buttonIcon.vip = z;
                                                                }
                                                                catch (Exception e) {
                                                                    int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                                                    ButtonIcon icon = new ButtonIcon(id, SharedIconIds.ic_unknown_icon_48);
                                                                    icon.vip = true;
                                                                    return icon;
                                                                }
                                                            }
                                                            else {
                                                                // Id -6 gets the transparent drawable with source
                                                                // type 13 and an update interval of 5.
                                                                int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                                                ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_transparent);
                                                                icon.sourceType = 13;
                                                                icon.updateInterval = 5L;
                                                                buttonIcon = icon;
                                                            }
                                                        }
                                                        else {
                                                            int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                                            buttonIcon = new ButtonIcon(id, ButtonIconIds.ic_create_vertical_bar);
                                                            buttonIcon.sourceType = 104;
                                                        }
                                                    }
                                                    else {
                                                        int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                                        buttonIcon = new ButtonIcon(id, ButtonIconIds.ic_create_horizontal_bar);
                                                        buttonIcon.sourceType = 103;
                                                    }
                                                }
                                                else {
                                                    int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                                    buttonIcon = new ButtonIcon(id, ButtonIconIds.button_icon_transparent);
                                                    buttonIcon.sourceType = 1;
                                                }
                                            }
                                            else {
                                                int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                                ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_battery_temperature);
                                                icon.vip = true;
                                                icon.sourceType = 14;
                                                buttonIcon = icon;
                                            }
                                        }
                                        else {
                                            int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                            ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_dog);
                                            icon.vip = true;
                                            icon.sourceType = 18;
                                            icon.unlockByPe = true;
                                            buttonIcon = icon;
                                        }
                                    }
                                    else {
                                        int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                        ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_cat);
                                        icon.vip = true;
                                        icon.sourceType = 17;
                                        icon.unlockByPe = true;
                                        buttonIcon = icon;
                                    }
                                }
                                else {
                                    int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                    ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_network_speed);
                                    icon.vip = true;
                                    icon.sourceType = 16;
                                    icon.unlockByPe = true;
                                    buttonIcon = icon;
                                }
                            }
                            else {
                                int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                                ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_memory_usage);
                                icon.vip = true;
                                icon.sourceType = 15;
                                icon.unlockByPe = true;
                                buttonIcon = icon;
                            }
                        }
                        else {
                            int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                            ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_battery_status);
                            icon.vip = true;
                            icon.sourceType = 12;
                            buttonIcon = icon;
                        }
                    }
                    else {
                        int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                        ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_photo_48);
                        icon.vip = true;
                        icon.sourceType = 101;
                        buttonIcon = icon;
                    }
                }
                else {
                    // Id -7 is the only animated icon. Its frame list and duration list are built
                    // together with seven entries each, and the first frame is also set as
                    // iconResId.
                    int[] frames = {ButtonIconIds.button_icon_1, ButtonIconIds.button_icon_48, ButtonIconIds.button_icon_41, ButtonIconIds.button_icon_44, ButtonIconIds.button_icon_49, ButtonIconIds.button_icon_51, ButtonIconIds.button_icon_61};
                    int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                    ButtonIcon icon = new ButtonIcon();
                    icon.text = "";
                    icon.bigText = false;
                    icon.scale = 100.0f;
                    icon.alpha = 255;
                    icon.tag = "tag_empty";
                    icon.touchAnimationEnabled = false;
                    icon.updateInterval = -1L;
                    icon.unlockByPe = false;
                    icon.key = id;
                    icon.group = -1;
                    icon.iconResId = ButtonIconIds.button_icon_1;
                    icon.isAnimator = true;
                    icon.isThemeColor = false;
                    icon.iconResIdList = frames;
                    // Seven durations of 500 add up to 3500 for one pass through the frames.
                    icon.iconDurationList = new int[]{500, 500, 500, 500, 500, 500, 500};
                    icon.vip = true;
                    icon.sourceType = 10;
                    buttonIcon = icon;
                }
            }
            else {
                int defaultRes = ButtonIcon.DEFAULT_ICON_RES_ID;
                ButtonIcon icon = new ButtonIcon(id, ButtonIconIds.button_icon_photo_48);
                icon.vip = true;
                icon.sourceType = 100;
                buttonIcon = icon;
            }
        }
        return buttonIcon;
    }

    /**
     * Exact, case-sensitive match against eight subtitle MIME types; a null sampleMimeType never
     * matches and gives false.
     */
    public static boolean isTextMimeType(Format format) {
        String mimeType = format.sampleMimeType;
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

    /**
     * Both codec-list methods call the static MediaCodecList methods, so index must be below
     * getCodecCount().
     */
    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    /**
     * Always reports no support, whatever the arguments.
     */
    @Override
    public boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    /**
     * True only for the exact pair of feature "secure-playback" and MIME type "video/avc"; every
     * other pair is reported unsupported.
     */
    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    /**
     * Pairs type parameters with type arguments. When the last parameter is captured from an outer
     * declaration, they are matched by type constructor through a map; otherwise they are matched
     * by position in an indexed substitution.
     */
    public TypeSubstitution buildCodecSignature(TypeConstructor changedTypeArguments, List appliedTypeArguments) {
        List parameters = changedTypeArguments.getParameters();
        TypeParameterDescriptor lastOrNull = (TypeParameterDescriptor) CollectionsKt.lastOrNull(parameters);
        if (lastOrNull != null && lastOrNull.isCapturedFromOuterDeclaration()) {
            Iterable iterable = (Iterable) changedTypeArguments.getParameters();
            ArrayList constructors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) iterable) {
                constructors.add(parameter.getTypeConstructor());
            }
            // zip stops at the shorter list, so 3 parameters with 2 arguments give a 2-entry map
            // and the last parameter is left out.
            Map map = MapsKt.toMap(CollectionsKt.zip(constructors, (Iterable) appliedTypeArguments));
            return TypeConstructorSubstitution.Companion.createByConstructorsMap(map);
        }
        // An empty parameter list has no last element and lands here too, with an empty parameter
        // array.
        return new IndexedParametersSubstitution((TypeParameterDescriptor[]) ((Collection) parameters).toArray(new TypeParameterDescriptor[0]), (TypeProjection[]) ((Collection) appliedTypeArguments).toArray(new TypeProjection[0]), false);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    /**
     * shutdown and the fragment and scroll callbacks below do nothing, and both offset getters
     * return 0.
     */
    @Override
    public void shutdown() {
    }

    public void onFragmentEvent(FragmentActivity fragment) {
    }

    /**
     * Only kind 19 returns a name; other kinds get Object's class name and hash text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 19:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    /**
     * With zero duration this spec jumps. In Compose's argument order (initial value, target,
     * initial velocity), the value is the initial one only before time 0 and the target from 0 on,
     * and the velocity stays the initial velocity.
     */
    @Override
    public long getDurationNanos(AnimationVector strategy, AnimationVector child1, AnimationVector child2) {
        return 0L;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long offset, AnimationVector strategy, AnimationVector child1, AnimationVector child2) {
        return child2;
    }

    @Override
    public AnimationVector getValueFromNanos(long offset, AnimationVector strategy, AnimationVector child1, AnimationVector child2) {
        // Example: offset -1 returns the first vector, and offsets of 0 and above return the
        // second.
        if (offset < 0) {
            return strategy;
        }
        return child1;
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector strategy, AnimationVector child1, AnimationVector child2) {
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

    public int getEndOffset() {
        return 0;
    }

    public void onScrollProgress(int direction, int currentScrollX, int currentScrollY, int headerHeight) {
    }

    public int getStartOffset() {
        return 0;
    }

    public void onScrollLimit(int direction, int currentScrollX, int currentScrollY, boolean isLimitReached) {
    }

    /**
     * A null first argument reports parameter "a" and a null second argument reports "b"; two
     * non-null constructors are compared with the first one's equals.
     */
    @Override
    public boolean equals(TypeConstructor typeConstructor2, TypeConstructor typeConstructor1) {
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

    /**
     * The result does not depend on kind, even though only kind 19 has the matching toString.
     */
    @Override
    public Flow mapState(StateFlow stateFlow) {
        // Starts on the first subscriber and never stops: kotlinx's own SharingStarted.Lazily.
        return SharingStarted.Companion.getLazily().command(stateFlow);
    }

    /**
     * Reads a string flag from FlagRegistry: kind 27 picks flag 14, and any other kind, 28
     * included, picks flag 16. ProviderHolder.INSTANCE.get() is called first and its result is
     * discarded.
     */
    @Override
    public Object get2() {
        switch (this.kind) {
            case 27: {
                List registeredFlags = FlagIndex.flags;
                ProviderHolder.INSTANCE.get();
                // The third argument is the default given to the registry along with the index and
                // name; the result is cast to String.
                return (String) FlagRegistry.registry.stringFlag(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
            }
            default: {
                List registeredFlags = FlagIndex.flags;
                ProviderHolder.INSTANCE.get();
                return (String) FlagRegistry.registry.stringFlag(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
            }
        }
    }

    /**
     * Creates a MessageDigest for the algorithm, using the given provider, or the default lookup
     * when provider is null.
     */
    @Override
    public Object createInstance(String algorithm, Provider provider) {
        try {
            if (provider == null) {
                return MessageDigest.getInstance(algorithm);
            }
            return MessageDigest.getInstance(algorithm, provider);
        } catch (Throwable ex) {
            // Any throwable, including the checked NoSuchAlgorithmException, is rethrown as it is,
            // not wrapped. The throw keyword here is never reached, because rethrowUnchecked
            // throws first.
            throw rethrowUnchecked(ex);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        // The generic cast is erased, so the original object is thrown unchanged and no throws
        // clause is needed.
        throw (T) ex;
    }

}

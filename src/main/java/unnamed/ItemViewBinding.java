/*
 * Holds the child views of several list-row, card and settings layouts in shared untyped slots,
 * and also drives a MediaCodec video encoder that turns Sentry session-replay bitmaps into an MP4
 * file. The int variant records which constructor filled the slots, so each slot's meaning depends
 * on it. The view path runs through the static bind methods, which look up child IDs and either
 * construct an instance or report the first missing ID and return null. The encoder path needs the
 * SentryOptions constructor: drawFrame paints a bitmap onto the surface slot and drains encoded
 * output into the muxer, and release drains with end of stream and then frees the codec, surface
 * and muxer.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.node.InnerNodeCoordinator;
import androidx.compose.ui.node.LayoutModifierNodeCoordinator;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.replay.video.MuxerConfig;
import io.sentry.android.replay.video.SimpleMp4FrameMuxer;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Objects;

import kotlin.Lazy;

/**
 * The eight Object slots are reused by every variant, so a slot such as codec holds a MediaCodec
 * in variant 11 but a RelativeLayout, MaterialCardView, ImageView or MySwitchButton elsewhere.
 * Reading a slot therefore means casting to the type that the variant's constructor or bind method
 * stored there.
 */
public final class ItemViewBinding implements javax.inject.Provider {
    /**
     * Tags the constructor or bind method that filled the slots: 0 to 9 for the view constructors
     * and the two ViewFinder binders, 11 for the encoder, and 20 to 23 for the findViewById
     * binders.
     */
    public final int variant;

    /**
     * In variant 11 this holds the SentryOptions used for logging and the debug check, and the
     * encoder methods cast it back. In view variants it holds the inflated root view.
     */
    public final Object root;
    /**
     * In variant 11 this holds the MuxerConfig. View variants put a layout here, and
     * bindTextThreeLayout stores the root a second time.
     */
    public final Object config;
    /**
     * In variant 11 this holds the Lazy that answers whether a codec name matched, already
     * evaluated by the constructor.
     */
    public Object lazyFlag;
    /**
     * drainEncoder and release cast this to MediaCodec, so calling them on a view variant fails
     * with a ClassCastException.
     */
    public final Object codec;
    /**
     * In variant 11 this holds the Lazy output MediaFormat, which is built only when its value is
     * first read.
     */
    public Object secondary;
    /**
     * In variant 11 this is one MediaCodec.BufferInfo that is refilled by every
     * dequeueOutputBuffer call in drainEncoder.
     */
    public Object bufferInfo;
    /**
     * In variant 11 this is the SimpleMp4FrameMuxer. It is started on the first output-format
     * change and receives every non-config encoded sample.
     */
    public Object muxerHolder;
    /**
     * In variant 11 no constructor assigns this, so it stays null until another caller stores a
     * Surface. drawFrame and release check for null before touching it.
     */
    public Object surface;
    /** The settings-row names (bind, bindFeatureDescription): the same views as the fields above. */
    public Object icon;
    public Object title;
    public Object subtitle;
    public Object switchButton;

    /**
     * Stores the arguments positionally with no type check. The findViewById binders rely on this
     * and pass null for the slots that their layout does not use.
     */
    public ItemViewBinding(Object _root, Object _config,
                           Object _lazyFlag, Object _codec,
                           Object _secondary, Object _bufferInfo,
                           Object _muxerHolder, Object _surface,
                           int _variant) {
        this.variant = _variant;

        this.root = _root;
        this.config = _config;
        this.lazyFlag = _lazyFlag;
        this.codec = _codec;
        this.secondary = _secondary;
        this.bufferInfo = _bufferInfo;
        this.muxerHolder = _muxerHolder;
        this.surface = _surface;
    }

    /**
     * This is variant 11. Which encoder is used depends on the lazy value: the named AVC codec, or
     * any encoder for the MIME type in `muxerConfig.getMimeType()`. `surface` is never set here and stays null
     * until assigned, which `drawFrame` and `release` tolerate.
     */
    public ItemViewBinding(SentryOptions options, MuxerConfig muxerConfig) {
        // Any checked exception from codec creation is rethrown unchanged through sneakyThrow, so
        // this constructor never declares one.
        try {
            this.variant = 11;
            this.root = options;
            this.config = muxerConfig;
            // Both Lazy values use NONE, which has no locking, so they are meant to be read from
            // one thread.
            kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
            // Scans every REGULAR_CODECS entry and yields true as soon as one name contains the
            // substring. With an empty list the result is false.
            Lazy lazy = kotlin.LazyKt.lazy(mode, (kotlin.jvm.functions.Function0<Boolean>) () -> java.util.Arrays.stream(new android.media.MediaCodecList(android.media.MediaCodecList.REGULAR_CODECS).getCodecInfos()).anyMatch(info -> info.getName().contains("c2.exynos")));
            this.lazyFlag = lazy;
            MediaCodec mediaCodec;
            // Reading the value here forces the codec scan at construction time, so the scan cost
            // is paid before the first frame.
            if ((Boolean) lazy.getValue()) {
                // Throws if no codec with this exact name exists. The exception leaves through the
                // catch below, and no instance is created.
                mediaCodec = MediaCodec.createByCodecName("c2.android.avc.encoder");
            } else {
                mediaCodec = MediaCodec.createEncoderByType(muxerConfig.getMimeType());
            }
            this.codec = mediaCodec;
            // The output format: the bit rate clamped to the encoder's range, surface input, an I-frame every 6 s.
            this.secondary = kotlin.LazyKt.lazy(mode, (kotlin.jvm.functions.Function0<MediaFormat>) () -> {
                int bitRate = muxerConfig.getBitRate();
                try {
                    // Asks the codec that was just created for the bit-rate range it supports for
                    // the configured MIME type.
                    android.util.Range<Integer> range = mediaCodec.getCodecInfo().getCapabilitiesForType(muxerConfig.getMimeType()).getVideoCapabilities().getBitrateRange();
                    if (!range.contains(bitRate)) {
                        options.getLogger().log(SentryLevel.DEBUG, "Encoder doesn't support the provided bitRate: " + bitRate + ", the value will be clamped to the closest one");
                        // Range.clamp pulls an out-of-range value to the nearer bound. For
                        // example, a range of 64000 to 2000000 turns a request of 5000000 into
                        // 2000000.
                        bitRate = range.clamp(bitRate);
                    }
                } catch (Throwable e) {
                    options.getLogger().log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", e);
                }
                // The width, height and MIME type come straight from MuxerConfig. Only the bit
                // rate is adjusted.
                MediaFormat format = MediaFormat.createVideoFormat(muxerConfig.getMimeType(), muxerConfig.getRecordingWidth(), muxerConfig.getRecordingHeight());
                format.setInteger("color-format", 2130708361);
                format.setInteger("bitrate", bitRate);
                format.setFloat("frame-rate", muxerConfig.getFrameRate());
                format.setInteger("i-frame-interval", 6);
                return format;
            });
            this.bufferInfo = new MediaCodec.BufferInfo();
            // requireNonNull turns a null absolute path into a NullPointerException here, before
            // any frames are written.
            this.muxerHolder = new SimpleMp4FrameMuxer(
                    Objects.requireNonNull(muxerConfig.getFile().getAbsolutePath()), muxerConfig.getFrameRate());
        } catch (Throwable thrown) {
            // The caught Throwable leaves as itself, not wrapped. The throw statement also lets
            // the compiler accept that the final fields are unassigned on this path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Variant 0. root, config, lazyFlag and codec are RelativeLayouts, muxerHolder is a
     * LinearLayout, and surface holds the ViewPager2.
     */
    public ItemViewBinding(RelativeLayout root, Button secondary, EventDetail bufferInfo, RelativeLayout config, RelativeLayout lazyFlag, LinearLayout muxerHolder, ViewPager2 surface, RelativeLayout codec) {
        this.variant = 0;
        this.root = root;
        this.secondary = secondary;
        this.bufferInfo = bufferInfo;
        this.config = config;
        this.lazyFlag = lazyFlag;
        this.muxerHolder = muxerHolder;
        this.surface = surface;
        this.codec = codec;
    }

    /**
     * Variant 2. bufferInfo holds a FeatureTipBinding, and muxerHolder and surface hold two
     * CardItemBinding objects, so this binding nests other bindings.
     */
    public ItemViewBinding(
            RelativeLayout relativeLayout,
            RelativeLayout relativeLayout2,
            ExtendedFloatingActionButton extendedFloatingActionButton,
            FeatureTipBinding option,
            RelativeLayout relativeLayout3,
            RelativeLayout main,
            CardItemBinding header,
            CardItemBinding footer) {
        this.variant = 2;
        this.root = relativeLayout;
        this.config = relativeLayout2;
        this.secondary = extendedFloatingActionButton;
        this.bufferInfo = option;
        this.lazyFlag = relativeLayout3;
        this.codec = main;
        this.muxerHolder = header;
        this.surface = footer;
    }

    /**
     * Variant 1. secondary and surface are TextViews, muxerHolder is the ImageView, and bufferInfo
     * holds the nested FeatureDescriptionBinding.
     */
    public ItemViewBinding(
            RelativeLayout rootLayout,
            TextView title,
            FeatureDescriptionBinding slot,
            RelativeLayout firstLayout,
            RelativeLayout secondLayout,
            RelativeLayout thirdLayout,
            ImageView icon,
            TextView caption) {
        this.variant = 1;
        this.root = rootLayout;
        this.secondary = title;
        this.bufferInfo = slot;
        this.config = firstLayout;
        this.lazyFlag = secondLayout;
        this.codec = thirdLayout;
        this.muxerHolder = icon;
        this.surface = caption;
    }

    /**
     * Variant 3. lazyFlag, codec and secondary hold the three MaterialButtons, bufferInfo the
     * RecyclerView, muxerHolder the toolbar, and surface the LogEventBuilder passed as the last
     * argument.
     */
    public ItemViewBinding(RelativeLayout root, MaterialButton settingsBtn, MaterialButton showPrivacy, MaterialButton showAbout, RelativeLayout options, RecyclerView recyclerList, MaterialToolbar toolbarSettings, LogEventBuilder whiteBackground) {
        this.variant = 3;
        this.root = root;
        this.lazyFlag = settingsBtn;
        this.codec = showPrivacy;
        this.secondary = showAbout;
        this.config = options;
        this.bufferInfo = recyclerList;
        this.muxerHolder = toolbarSettings;
        this.surface = whiteBackground;
    }

    /**
     * Variant 5, filled by bindImageTailLayout. The vip ImageView lands in surface, and the
     * image_tail view is not kept.
     */
    public ItemViewBinding(RelativeLayout rootView,
                           View badge,
                           MaterialCardView cardRoot,
                           ImageView image,
                           TextView text1,
                           TextView text2,
                           RelativeLayout topArea,
                           ImageView vip) {
        this.variant = 5;
        this.root = rootView;
        this.lazyFlag = badge;
        this.codec = cardRoot;
        this.secondary = image;
        this.bufferInfo = text1;
        this.muxerHolder = text2;
        this.config = topArea;
        this.surface = vip;
    }

    /**
     * Variant 4, filled by bindBadgeLayout. The MySwitchButton lands in secondary. The two
     * TextViews go to muxerHolder and surface.
     */
    public ItemViewBinding(RelativeLayout rootView,
                           View badge,
                           MaterialCardView cardRoot,
                           MySwitchButton checkbox,
                           ImageView image,
                           TextView text1,
                           TextView text2,
                           RelativeLayout topArea) {
        this.variant = 4;
        this.root = rootView;
        this.lazyFlag = badge;
        this.codec = cardRoot;
        this.secondary = checkbox;
        this.bufferInfo = image;
        this.muxerHolder = text1;
        this.surface = text2;
        this.config = topArea;
    }

    /**
     * Variant 7. Here codec holds a plain View and secondary the ColorPanelView, which differs
     * from the slot order of variants 4 and 5.
     */
    public ItemViewBinding(RelativeLayout rootView,
                           RelativeLayout innerLayout,
                           View badge,
                           ColorPanelView colorPanel,
                           RelativeLayout container,
                           ImageView image,
                           TextView label,
                           ImageView icon) {
        this.variant = 7;
        this.root = rootView;
        this.config = innerLayout;
        this.codec = badge;
        this.secondary = colorPanel;
        this.lazyFlag = container;
        this.bufferInfo = image;
        this.muxerHolder = label;
        this.surface = icon;
    }

    /**
     * Variant 9. The AppCompatCheckBox goes to secondary. The layout passed as topArea ends up in
     * lazyFlag, not in config.
     */
    public ItemViewBinding(RelativeLayout rootView,
                           View badge,
                           AppCompatCheckBox checkbox,
                           RelativeLayout container,
                           ImageView image,
                           TextView text1,
                           TextView text2,
                           RelativeLayout topArea) {
        this.variant = 9;
        this.root = rootView;
        this.codec = badge;
        this.secondary = checkbox;
        this.config = container;
        this.bufferInfo = image;
        this.muxerHolder = text1;
        this.surface = text2;
        this.lazyFlag = topArea;
    }

    /**
     * Always returns null, whatever the variant, so any consumer of this Provider receives null.
     */
    @Override
    public Object get() {
        // Cut (rule 407): UMP's internal dependency provider (AppDependencies from ConfigComponent,
        // ConsentState, ServiceTaskQueue...): UMP is not served and nothing creates this role.
        return null;
    }

    // Cut (rule 407): variant 10, Compose ui's NodeChain (constructor(LayoutNode), attachCoordinator,
    // diffChildren, invalidateInserted, hasCapability, updateChain, destroyNodes, create/remove/
    // updateNode, toString): internal to compose-ui, and nothing constructs it.

    public static ItemViewBinding bindSettingsLayout(View rootView) {
        // Each lookup first stores its ID in id. When a lookup returns null, control falls out of
        // the nested ifs with id still naming that view. For example, if badge is found but
        // checkbox is not, the report names checkbox.
        int id;
        missingId:
        {
            id = ResourceIds.background;
            RelativeLayout background = (RelativeLayout) ViewFinder.findChild(id, rootView);
            if (background != null) {
                id = ResourceIds.badge;
                View badge = ViewFinder.findChild(id, rootView);
                if (badge != null) {
                    id = ResourceIds.checkbox;
                    MySwitchButton checkbox = (MySwitchButton) ViewFinder.findChild(id, rootView);
                    if (checkbox != null) {
                        id = ResourceIds.image;
                        ImageView image = (ImageView) ViewFinder.findChild(id, rootView);
                        if (image != null) {
                            id = ResourceIds.settings_btn;
                            MaterialButton settingsBtn = (MaterialButton) ViewFinder.findChild(id, rootView);
                            if (settingsBtn != null) {
                                id = ResourceIds.text1;
                                TextView text1 = (TextView) ViewFinder.findChild(id, rootView);
                                if (text1 != null) {
                                    id = ResourceIds.text_group;
                                    // text_group must exist for the binding to succeed, but it is
                                    // not stored in any slot.
                                    LinearLayout textGroup = (LinearLayout) ViewFinder.findChild(id, rootView);
                                    if (textGroup != null) {
                                        id = ResourceIds.vip;
                                        ImageView vip = (ImageView) ViewFinder.findChild(id, rootView);
                                        if (vip != null) {
                                            // Variant 6 via the positional constructor: config is
                                            // background, lazyFlag is badge, codec is checkbox,
                                            // secondary is image, bufferInfo is settingsBtn,
                                            // muxerHolder is text1 and surface is vip.
                                            return new ItemViewBinding((RelativeLayout) rootView, background,
                                                    badge, checkbox, image, settingsBtn, text1, vip, 6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup failed. A successful binding returns from inside the
            // innermost if.
            break missingId;
        }
        // getResourceName throws if the ID is not a known resource, so the report relies on the
        // IDs coming from the app's own resources.
        ErrorLog.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Callers must handle null. A missing view never throws from here; it is reported and null
        // is returned.
        return null;
    }

    public static ItemViewBinding bindTextThreeLayout(View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than being reported as a missing ID.
        RelativeLayout layout = (RelativeLayout) rootView;
        int id;
        missingId:
        {
            id = ResourceIds.badge;
            View badge = ViewFinder.findChild(id, rootView);
            if (badge != null) {
                id = ResourceIds.image;
                ImageView image = (ImageView) ViewFinder.findChild(id, rootView);
                if (image != null) {
                    id = ResourceIds.text1;
                    TextView text1 = (TextView) ViewFinder.findChild(id, rootView);
                    if (text1 != null) {
                        id = ResourceIds.text2;
                        TextView text2 = (TextView) ViewFinder.findChild(id, rootView);
                        if (text2 != null) {
                            id = ResourceIds.text3;
                            TextView text3 = (TextView) ViewFinder.findChild(id, rootView);
                            if (text3 != null) {
                                id = ResourceIds.vip;
                                ImageView vip = (ImageView) ViewFinder.findChild(id, rootView);
                                if (vip != null) {
                                    // Variant 8: root and config are the same layout, lazyFlag is
                                    // badge, codec is image, secondary is text1, bufferInfo is
                                    // text2, muxerHolder is text3 and surface is vip.
                                    return new ItemViewBinding(layout, layout, badge, image, text1, text2, text3, vip, 8);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        ErrorLog.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Variant 20, a settings row (list_item_2linetext_info_checkbox and the switch rows): root is
     * the row; codec and icon are @id/icon (ImageView), secondary and title @id/text1, bufferInfo
     * and subtitle @id/text2 (the value), switchButton @id/checkbox (MySwitchButton). A view the
     * row's layout lacks stays null.
     */
    public static ItemViewBinding bind(View rootView) {
        // Unlike the ViewFinder binders, nothing here is required and nothing is reported, so each
        // field may be null and always returns a binding.
        View icon = rootView.findViewById(ResourceIds.icon);
        View text1 = rootView.findViewById(ResourceIds.text1);
        View text2 = rootView.findViewById(ResourceIds.text2);
        ItemViewBinding binding = new ItemViewBinding(rootView, null, null, icon, text1, text2, null, null, 20);
        binding.icon = icon;
        binding.title = text1;
        binding.subtitle = text2;
        binding.switchButton = rootView.findViewById(ResourceIds.checkbox);
        return binding;
    }

    /**
     * Variant 21, a screen's feature header (the layout bindBadgeLayout reads): codec is
     * @id/card_root (MaterialCardView), muxerHolder and title @id/text1, surface and subtitle
     * @id/text2, bufferInfo and icon @id/image (ImageView), secondary and switchButton
     * @id/checkbox (MySwitchButton).
     */
    public static ItemViewBinding bindFeatureDescription(View rootView) {
        // None of these five lookups is checked, so a layout without a card or checkbox still
        // yields a variant 21 binding with null slots.
        View card = rootView.findViewById(ResourceIds.card_root);
        View text1 = rootView.findViewById(ResourceIds.text1);
        View text2 = rootView.findViewById(ResourceIds.text2);
        View image = rootView.findViewById(ResourceIds.image);
        View checkbox = rootView.findViewById(ResourceIds.checkbox);
        ItemViewBinding binding = new ItemViewBinding(rootView, null, null, card, checkbox, image, text1, text2, 21);
        binding.icon = image;
        binding.title = text1;
        binding.subtitle = text2;
        binding.switchButton = checkbox;
        return binding;
    }

    /**
     * Variant 22, a delay row: codec @id/icon (ImageView), secondary @id/text1 (title), bufferInfo
     * @id/text2 (the delay), muxerHolder @id/text3 (the warning line).
     */
    public static ItemViewBinding bindDelayRow(View rootView) {
        View icon = rootView.findViewById(ResourceIds.icon);
        View text1 = rootView.findViewById(ResourceIds.text1);
        View text2 = rootView.findViewById(ResourceIds.text2);
        // text3 is kept only in muxerHolder, with no named field. switchButton stays null because
        // this row has no checkbox lookup.
        ItemViewBinding binding = new ItemViewBinding(rootView, null, null, icon, text1, text2,
                rootView.findViewById(ResourceIds.text3), null, 22);
        binding.icon = icon;
        binding.title = text1;
        binding.subtitle = text2;
        return binding;
    }

    /**
     * Variant 23, a switch row: codec @id/checkbox (MySwitchButton), muxerHolder @id/text1
     * (title), secondary @id/icon (ImageView).
     */
    public static ItemViewBinding bindSwitchRow(View rootView) {
        View icon = rootView.findViewById(ResourceIds.icon);
        View text1 = rootView.findViewById(ResourceIds.text1);
        View checkbox = rootView.findViewById(ResourceIds.checkbox);
        // bufferInfo and surface get null. subtitle is left unset, so callers of a switch row
        // should not read text2 from it.
        ItemViewBinding binding = new ItemViewBinding(rootView, null, null, checkbox, icon, null, text1, null, 23);
        binding.icon = icon;
        binding.title = text1;
        binding.switchButton = checkbox;
        return binding;
    }

    /**
     * Every lookup through vip must succeed. The result comes from the variant 4 constructor,
     * which has no slot for text_group or vip, so those two are only checked for presence.
     */
    public static ItemViewBinding bindBadgeLayout(View rootView) {
        int id;
        missingId:
        {
            id = ResourceIds.badge;
            View badge = ViewFinder.findChild(id, rootView);
            if (badge != null) {
                id = ResourceIds.card_root;
                MaterialCardView cardRoot = (MaterialCardView) ViewFinder.findChild(id, rootView);
                if (cardRoot != null) {
                    id = ResourceIds.checkbox;
                    MySwitchButton checkbox = (MySwitchButton) ViewFinder.findChild(id, rootView);
                    if (checkbox != null) {
                        id = ResourceIds.image;
                        ImageView image = (ImageView) ViewFinder.findChild(id, rootView);
                        if (image != null) {
                            id = ResourceIds.text1;
                            TextView text = (TextView) ViewFinder.findChild(id, rootView);
                            if (text != null) {
                                id = ResourceIds.text2;
                                TextView text2 = (TextView) ViewFinder.findChild(id, rootView);
                                if (text2 != null) {
                                    id = ResourceIds.text_group;
                                    LinearLayout textGroup = (LinearLayout) ViewFinder.findChild(id, rootView);
                                    if (textGroup != null) {
                                        id = ResourceIds.top_area;
                                        RelativeLayout topArea = (RelativeLayout) ViewFinder.findChild(id, rootView);
                                        if (topArea != null) {
                                            id = ResourceIds.vip;
                                            ImageView vip = (ImageView) ViewFinder.findChild(id, rootView);
                                            if (vip != null) {
                                                // The argument order matches the MySwitchButton
                                                // constructor, so image goes to bufferInfo and text
                                                // and text2 go to muxerHolder and surface.
                                                return new ItemViewBinding((RelativeLayout) rootView, badge,
                                                        cardRoot, checkbox, image, text, text2, topArea);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        ErrorLog.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Same missing-ID pattern as bindBadgeLayout, but it requires image_tail in place of checkbox
     * and builds a variant 5 binding.
     */
    public static ItemViewBinding bindImageTailLayout(View rootView) {
        int id;
        missingId:
        {
            id = ResourceIds.badge;
            View badge = ViewFinder.findChild(id, rootView);
            if (badge != null) {
                id = ResourceIds.card_root;
                MaterialCardView cardRoot = (MaterialCardView) ViewFinder.findChild(id, rootView);
                if (cardRoot != null) {
                    id = ResourceIds.image;
                    ImageView image = (ImageView) ViewFinder.findChild(id, rootView);
                    if (image != null) {
                        id = ResourceIds.image_tail;
                        // image_tail and text_group are required but dropped after the check. vip
                        // is kept in surface.
                        ImageView imageTail = (ImageView) ViewFinder.findChild(id, rootView);
                        if (imageTail != null) {
                            id = ResourceIds.text1;
                            TextView text = (TextView) ViewFinder.findChild(id, rootView);
                            if (text != null) {
                                id = ResourceIds.text2;
                                TextView text2 = (TextView) ViewFinder.findChild(id, rootView);
                                if (text2 != null) {
                                    id = ResourceIds.text_group;
                                    LinearLayout textGroup = (LinearLayout) ViewFinder.findChild(id, rootView);
                                    if (textGroup != null) {
                                        id = ResourceIds.top_area;
                                        RelativeLayout topArea = (RelativeLayout) ViewFinder.findChild(id, rootView);
                                        if (topArea != null) {
                                            id = ResourceIds.vip;
                                            ImageView vip = (ImageView) ViewFinder.findChild(id, rootView);
                                            if (vip != null) {
                                                return new ItemViewBinding((RelativeLayout) rootView, badge,
                                                        cardRoot, image, text, text2, topArea, vip);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        ErrorLog.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Pulls every encoded buffer that is ready and hands it to the muxer. With endOfStream false
     * it returns when the codec reports nothing available. With endOfStream true it keeps polling
     * until a buffer carries the end-of-stream flag.
     */
    public void drainEncoder(boolean endOfStream) {
        SimpleMp4FrameMuxer muxer = (SimpleMp4FrameMuxer) this.muxerHolder;
        MediaCodec.BufferInfo bufferInfo = (MediaCodec.BufferInfo) this.bufferInfo;
        MediaCodec mediaCodec = (MediaCodec) this.codec;
        SentryOptions options = (SentryOptions) this.root;
        // Every log line in this method is gated on the session-replay debug flag, so nothing is
        // logged when debug is off.
        if (options.getSessionReplay().isDebug()) {
            options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: drainCodec(" + endOfStream + ")");
        }
        if (endOfStream) {
            if (options.getSessionReplay().isDebug()) {
                options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: sending EOS to encoder");
            }
            // Signalling end of input on a surface-input encoder makes it flush its queued frames
            // and mark the last output buffer with the end-of-stream flag.
            mediaCodec.signalEndOfInputStream();
        }
        // This array is indexed by the buffer index that dequeueOutputBuffer returns. It is
        // refreshed when the codec reports that its output buffers changed.
        ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
        while (true) {
            // The timeout is in microseconds, so each poll waits at most 100 ms.
            int dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 100000L);
            // Nothing is ready yet. Without end of stream the method returns. With end of stream
            // the loop polls again until the final buffer arrives.
            if (dequeueOutputBuffer == -1) {
                if (endOfStream) {
                    if (options.getSessionReplay().isDebug()) {
                        options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: no output available, spinning to await EOS");
                    }
                } else {
                    return;
                }
            } else if (dequeueOutputBuffer == -3) {
                // The codec replaced its output buffers, so stale indexes into the old array would
                // be wrong.
                outputBuffers = mediaCodec.getOutputBuffers();
            } else if (dequeueOutputBuffer != -2) {
                if (dequeueOutputBuffer < 0) {
                    if (options.getSessionReplay().isDebug()) {
                        options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: unexpected result from encoder.dequeueOutputBuffer: " + dequeueOutputBuffer);
                    }
                } else {
                    // A null array or a null entry both lead to the error branch below, which
                    // stops draining.
                    ByteBuffer byteBuffer = outputBuffers != null ? outputBuffers[dequeueOutputBuffer] : null;
                    if (byteBuffer != null) {
                        // Codec-config data (flag bit 2) is not written as a sample. Zeroing its
                        // size skips the mux step, but the buffer is still released below.
                        if ((bufferInfo.flags & 2) != 0) {
                            if (options.getSessionReplay().isDebug()) {
                                options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: ignoring BUFFER_FLAG_CODEC_CONFIG");
                            }
                            bufferInfo.size = 0;
                        }
                        if (bufferInfo.size != 0) {
                            // Samples can be written only after the format-change branch started
                            // the muxer. A sample arriving first aborts the drain.
                            if (muxer.isStarted()) {
                                // The muxer replaces the encoder's timestamp by its frame duration
                                // times a counter that increases after each use. For example, with
                                // 33333 µs the third sample gets 66666.
                                muxer.muxVideoFrame(byteBuffer, bufferInfo);
                                if (options.getSessionReplay().isDebug()) {
                                    options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: sent " + bufferInfo.size + " bytes to muxer");
                                }
                            } else {
                                WavExtractorsFactory.throwRuntimeError("muxer hasn't started");
                                return;
                            }
                        }
                        // Runs after the sample is muxed, because releasing returns the ByteBuffer
                        // to the codec, which may then overwrite it. The false argument means it
                        // is not rendered.
                        mediaCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
                        // Flag bit 4 marks the final buffer. Both the debug and the non-debug
                        // paths return here, so the loop ends on end of stream either way.
                        if ((bufferInfo.flags & 4) != 0) {
                            if (!options.getSessionReplay().isDebug()) {
                                return;
                            }
                            if (endOfStream) {
                                options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: end of stream reached");
                                return;
                            } else {
                                options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: reached end of stream unexpectedly");
                                return;
                            }
                        }
                    } else {
                        WavExtractorsFactory.throwRuntimeError(ConcatHelper.join(dequeueOutputBuffer, "encoderOutputBuffer ", " was null"));
                        return;
                    }
                }
            } else {
                // The first format change supplies the track format that the muxer needs, so it is
                // started exactly once. A second change is treated as an error.
                if (!muxer.isStarted()) {
                    MediaFormat outputFormat = mediaCodec.getOutputFormat();
                    if (options.getSessionReplay().isDebug()) {
                        options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: encoder output format changed: " + outputFormat);
                    }
                    muxer.start(outputFormat);
                } else {
                    WavExtractorsFactory.throwRuntimeError("format changed twice");
                    return;
                }
            }
        }
    }

    // Diffs the old and new element lists (Myers' algorithm) and applies removals,
    // insertions and updates to the node chain.

    public void drawFrame(Bitmap bitmap) {
        // Paints one bitmap into the encoder's input surface and then drains output without ending
        // the stream. With a null surface nothing is drawn, but the drain still runs.
        Canvas lockCanvas;
        String MANUFACTURER = Build.MANUFACTURER;
        // Uses a software canvas when the manufacturer contains xiaomi or motorola
        // (case-insensitive) or the SoC manufacturer property equals spreadtrum or unisoc. Every
        // other device gets a hardware canvas.
        if (kotlin.text.StringsKt.contains(MANUFACTURER, "xiaomi", true) || kotlin.text.StringsKt.contains(MANUFACTURER, "motorola", true)
                || io.sentry.android.replay.util.SystemProperties.INSTANCE.get(io.sentry.android.replay.util.SystemProperties.Property.SOC_MANUFACTURER, "").equalsIgnoreCase("spreadtrum")
                || io.sentry.android.replay.util.SystemProperties.INSTANCE.get(io.sentry.android.replay.util.SystemProperties.Property.SOC_MANUFACTURER, "").equalsIgnoreCase("unisoc")) {
            Surface surface = (Surface) this.surface;
            // A null dirty rectangle locks the whole surface.
            lockCanvas = surface != null ? surface.lockCanvas(null) : null;
        } else {
            Surface surface2 = (Surface) this.surface;
            lockCanvas = surface2 != null ? surface2.lockHardwareCanvas() : null;
        }
        if (lockCanvas != null) {
            // The bitmap is drawn at the top-left corner without scaling, so its size is expected
            // to match the recording width and height.
            lockCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
        Surface surface3 = (Surface) this.surface;
        if (surface3 != null) {
            // Posting the canvas queues the frame to the encoder. It also releases the lock taken
            // above, which must happen before the next lockCanvas call.
            surface3.unlockCanvasAndPost(lockCanvas);
        }
        // Draining after each frame keeps encoded output moving out of the codec as frames are
        // posted.
        drainEncoder(false);
    }

    /**
     * The order matters: draining with end of stream must come before stop, so the last frames
     * reach the muxer, and the muxer is released last, after all samples are written.
     */
    public void release() {
        MediaCodec mediaCodec = (MediaCodec) this.codec;
        try {
            // Blocks, polling every 100 ms, until the encoder emits its end-of-stream buffer.
            drainEncoder(true);
            mediaCodec.stop();
            mediaCodec.release();
            Surface surface = (Surface) this.surface;
            if (surface != null) {
                surface.release();
            }
            SimpleMp4FrameMuxer muxer = (SimpleMp4FrameMuxer) this.muxerHolder;
            // If any earlier step throws, control jumps to the catch, and the later steps,
            // including this muxer release, do not run.
            muxer.release();
        } catch (Throwable error) {
            ((SentryOptions) this.root).getLogger().log(SentryLevel.DEBUG, "Failed to properly release video encoder", error);
        }
    }

    // Rethrows checked exceptions (e.g. from MediaCodec) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter is unchecked, so the original Throwable is
        // thrown as is. Callers write throw sneakyThrow(x) only to satisfy flow analysis.
        throw (T) thrown;
    }
}

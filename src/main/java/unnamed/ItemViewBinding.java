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
 * One class serves several unrelated shapes, picked by `variant`, and each field's meaning depends
 * on it. 0 to 9 hold views from a layout, 10 holds a modifier node chain for a `LayoutNode`, and
 * 11 holds a video encoder with its muxer. Methods cast fields without checking, so each method
 * must only be called on the variant whose field types it expects.
 */
public final class ItemViewBinding implements javax.inject.Provider {
    public final int variant;

    public final Object root;
    public final Object config;
    public Object lazyFlag;
    public final Object codec;
    public Object secondary;
    public Object bufferInfo;
    public Object muxerHolder;
    public Object surface;
    /** The settings-row names (bind, bindFeatureDescription): the same views as the fields above. */
    public Object icon;
    public Object title;
    public Object subtitle;
    public Object switchButton;

    /**
     * The variant is passed in, so callers choose how the eight fields are read.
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
        try {
            this.variant = 11;
            this.root = options;
            this.config = muxerConfig;
            kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
            Lazy lazy = kotlin.LazyKt.lazy(mode, (kotlin.jvm.functions.Function0<Boolean>) () -> java.util.Arrays.stream(new android.media.MediaCodecList(android.media.MediaCodecList.REGULAR_CODECS).getCodecInfos()).anyMatch(info -> info.getName().contains("c2.exynos")));
            this.lazyFlag = lazy;
            MediaCodec mediaCodec;
            if ((Boolean) lazy.getValue()) {
                mediaCodec = MediaCodec.createByCodecName("c2.android.avc.encoder");
            } else {
                mediaCodec = MediaCodec.createEncoderByType(muxerConfig.getMimeType());
            }
            this.codec = mediaCodec;
            this.secondary = kotlin.LazyKt.lazy(mode, new LazyInitializer(this, 25));
            this.bufferInfo = new MediaCodec.BufferInfo();
            this.muxerHolder = new SimpleMp4FrameMuxer(
                    Objects.requireNonNull(muxerConfig.getFile().getAbsolutePath()), muxerConfig.getFrameRate());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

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
     * Every field is read as a provider or source here. The static handler and scheduler must
     * already be set, or the null checks fail.
     */
    @Override
    public AppDependencies get() {
        Application application = (Application) ((FormHolder) this.root).application;
        ConfigComponent configComponent = (ConfigComponent) ((Provider3) this.config).get();
        Handler mainHandler = ServerSwitch.mainHandler;
        NullChecks.checkNotNull(mainHandler);
        MainScheduler scheduler = ServerSwitch.scheduler;
        NullChecks.checkNotNull(scheduler);
        StateComponent stateComponent = (StateComponent) ((Provider3) this.lazyFlag).get();
        ClientComponent clientComponent = (ClientComponent) ((Provider3) this.codec).get();
        ConsentState consentState = ((ConsentSource) this.secondary).load();
        ServiceTaskQueue taskQueue = ((ServiceTaskHolder) this.bufferInfo).taskQueue();
        WorkComponent workComponent = (WorkComponent) ((Provider3) this.muxerHolder).get();
        ReportComponent reportComponent = (ReportComponent) ((Provider3) this.surface).get();
        return new AppDependencies(application, mainHandler, scheduler, stateComponent, clientComponent,
                consentState, taskQueue, workComponent, reportComponent);
    }

    /**
     * This walks up from `node`'s parent and points each node at `coordinator`. The walk stops at
     * the first node with kind bit 2, which has its own coordinator. If it reaches the sentinel
     * instead, `coordinator` becomes the outermost one, stored in `lazyFlag`, and is linked to the
     * parent layout node from `w()`. That link is null when there is no parent.
     */
    public static final void attachCoordinator(ItemViewBinding owner, ModifierNodeBase node, NodeCoordinator coordinator) {
        ModifierNodeBase tailNode = node.parent;
        while (tailNode != null) {
            if (tailNode == OptionsDefaults.DEFAULT) {
                LayoutNode layoutNode = ((LayoutNode) owner.root).w();
                coordinator.o = layoutNode != null
                        ? (InnerNodeCoordinator) layoutNode.G.config
                        : null;
                owner.lazyFlag = coordinator;
                break;
            } else if ((tailNode.kindSet & 2) != 0) {
                break;
            }
            tailNode.updateCoordinator(coordinator);
            tailNode = tailNode.parent;
        }
    }

    public static ItemViewBinding bindSettingsLayout(View rootView) {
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
                                    // `text_group` is only checked for presence and is not stored.
                                    id = ResourceIds.text_group;
                                    LinearLayout textGroup = (LinearLayout) ViewFinder.findChild(id, rootView);
                                    if (textGroup != null) {
                                        id = ResourceIds.vip;
                                        ImageView vip = (ImageView) ViewFinder.findChild(id, rootView);
                                        if (vip != null) {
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
            break missingId;
        }
        ErrorLog.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemViewBinding bindTextThreeLayout(View rootView) {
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
                                    // The root layout fills both the `root` and `config` slots.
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
        ItemViewBinding binding = new ItemViewBinding(rootView, null, null, checkbox, icon, null, text1, null, 23);
        binding.icon = icon;
        binding.title = text1;
        binding.switchButton = checkbox;
        return binding;
    }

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
                                                // `text_group` and `vip` are required here but not
                                                // passed on.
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

    public void drainEncoder(boolean endOfStream) {
        SimpleMp4FrameMuxer muxer = (SimpleMp4FrameMuxer) this.muxerHolder;
        MediaCodec.BufferInfo bufferInfo = (MediaCodec.BufferInfo) this.bufferInfo;
        MediaCodec mediaCodec = (MediaCodec) this.codec;
        SentryOptions options = (SentryOptions) this.root;
        if (options.getSessionReplay().isDebug()) {
            options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: drainCodec(" + endOfStream + ")");
        }
        if (endOfStream) {
            if (options.getSessionReplay().isDebug()) {
                options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: sending EOS to encoder");
            }
            mediaCodec.signalEndOfInputStream();
        }
        ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
        while (true) {
            // Each dequeue waits up to 100000 µs (100 ms). -1 is `INFO_TRY_AGAIN_LATER`, -3 is
            // `INFO_OUTPUT_BUFFERS_CHANGED` and -2 is `INFO_OUTPUT_FORMAT_CHANGED`.
            int dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 100000L);
            if (dequeueOutputBuffer == -1) {
                // Without end of stream, "try again later" ends the drain. With it, the loop keeps
                // polling until the encoder emits its end-of-stream buffer.
                if (endOfStream) {
                    if (options.getSessionReplay().isDebug()) {
                        options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: no output available, spinning to await EOS");
                    }
                } else {
                    return;
                }
            } else if (dequeueOutputBuffer == -3) {
                // The buffer array is refetched when the codec reports it changed. Otherwise
                // indexes below would point into the stale array.
                outputBuffers = mediaCodec.getOutputBuffers();
            } else if (dequeueOutputBuffer != -2) {
                if (dequeueOutputBuffer < 0) {
                    if (options.getSessionReplay().isDebug()) {
                        options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: unexpected result from encoder.dequeueOutputBuffer: " + dequeueOutputBuffer);
                    }
                } else {
                    ByteBuffer byteBuffer = outputBuffers != null ? outputBuffers[dequeueOutputBuffer] : null;
                    if (byteBuffer != null) {
                        // Flag 2 is `BUFFER_FLAG_CODEC_CONFIG`. The size is zeroed so the buffer
                        // is released without being written, since the muxer track was added from
                        // the output format.
                        if ((bufferInfo.flags & 2) != 0) {
                            if (options.getSessionReplay().isDebug()) {
                                options.getLogger().log(SentryLevel.DEBUG, "[Encoder]: ignoring BUFFER_FLAG_CODEC_CONFIG");
                            }
                            bufferInfo.size = 0;
                        }
                        if (bufferInfo.size != 0) {
                            // Samples may only be written after the format change has added the
                            // track and started the muxer.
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
                        // Every output buffer that was read is handed back to the codec, including
                        // config buffers that were skipped.
                        mediaCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
                        // Flag 4 is `BUFFER_FLAG_END_OF_STREAM`. Every path here returns; the
                        // checks only pick which line is logged.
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
                // The track is added and the muxer started on the first format change. A second
                // one is treated as an error.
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
    public void diffChildren(int offset, DiffInput before, DiffInput after,
                             ModifierNodeBase tail, boolean shouldAttach) {
        // The diff state is kept in `surface` and refilled on later calls, so the object is
        // allocated once per binding.
        DiffState diffState = (DiffState) this.surface;
        if (diffState == null) {
            diffState = new DiffState(this, tail, offset, before, after, shouldAttach);
            this.surface = diffState;
        } else {
            diffState.node = tail;
            diffState.offset = offset;
            diffState.before = before;
            diffState.after = after;
            diffState.shouldAttach = shouldAttach;
        }
        ItemViewBinding owner = (ItemViewBinding) diffState.owner;
        // Sizes are counted past `offset`, so items before it are never compared or changed.
        int oldSize = before.size - offset;
        int newSize = after.size - offset;
        // Half the combined length, rounded up, bounds how many steps the middle-snake search can
        // take. For example, 3 old and 4 new items give 4.
        int max = (oldSize + newSize + 1) / 2;
        IntList diagonals = new IntList(max * 3);
        IntList stack = new IntList(max * 4);
        // Each stack entry is four ints in the order oldStart, oldEnd, newStart, newEnd. The pops
        // below read them back in reverse.
        stack.pushQuad(0, oldSize, 0, newSize);
        // The `forward` and `backward` arrays are indexed by diagonal k plus `center`, so k can
        // range from -max to +max. One array pair is reused for every sub-range.
        int arraySize = max * 2 + 1;
        int[] forward = new int[arraySize];
        int[] backward = new int[arraySize];
        int[] snake = new int[5];
        while (true) {
            int stackSize = stack.size;
            if (stackSize == 0) {
                break;
            }
            int[] values = stack.values;
            int newEnd = values[stack.size = stackSize - 1];
            int newStart = values[stack.size = stackSize - 2];
            int oldEnd = values[stack.size = stackSize - 3];
            stackSize -= 4;
            stack.size = stackSize;
            int oldStart = values[stackSize];
            int oldRange = oldEnd - oldStart;
            int newRange = newEnd - newStart;
            // A sub-range that is empty on either side needs no search. Its items show up later as
            // removals or insertions in the gaps between diagonals.
            if (oldRange >= 1 && newRange >= 1) {
                int maxSteps = (oldRange + newRange + 1) / 2;
                int center = arraySize / 2;
                int firstIndex = center + 1;
                forward[firstIndex] = oldStart;
                backward[firstIndex] = oldEnd;
                int step = 0;
                search:
                while (step < maxSteps) {
                    // Delta is the difference between the two range lengths. Its parity decides
                    // which search pass can detect that the paths have met: forward when it is
                    // odd, backward when it is even.
                    int delta = oldRange - newRange;
                    int abs = Math.abs(delta);
                    int minK = -step;
                    boolean checkInForward = (abs & 1) == 1;
                    int k = minK;
                    while (true) {
                        if (k <= step) {
                            int x;
                            int startX;
                            // At k == -step only diagonal k+1 exists and at k == step only k-1
                            // exists. Otherwise the path comes from whichever neighbour reached
                            // further in x. Coming from k-1 moves x by one, which is a removal.
                            // Coming from k+1 keeps x, which is an insertion.
                            if (k != minK && (k == step || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + center];
                                x = startX;
                            }
                            // This is y = x - k, shifted to this sub-range's origin in both lists.
                            int y = x - oldStart + newStart - k;
                            // After step 0, a move that left x unchanged was vertical. The snake
                            // therefore starts one row above. For example, x=startX=2 and y=5 give
                            // startY=4.
                            int startY = y - ((step != 0 ? 1 : 0) & (x == startX ? 1 : 0));
                            for (; x < oldEnd && y < newEnd && diffState.areItemsSame(x, y); x++, y++) {
                            }
                            forward[center + k] = x;
                            if (checkInForward) {
                                int backwardK = delta - k;
                                // The backward pass has only finished step-1 so far, so only its
                                // diagonals in minK+1..step-1 can be compared.
                                if (backwardK >= minK + 1 && backwardK <= step - 1 && backward[center + backwardK] <= x) {
                                    snake[0] = startX;
                                    snake[1] = startY;
                                    snake[2] = x;
                                    snake[3] = y;
                                    snake[4] = 0;
                                    break;
                                }
                            }
                            k += 2;
                            continue;
                        }
                        boolean checkInBackward = (delta & 1) == 0;
                        int backK = minK;
                        while (true) {
                            if (backK <= step) {
                                int x;
                                int startX;
                                // This mirrors the forward choice, walking from the end corner
                                // toward the start. A move from k-1 lowers x by one.
                                if (backK != minK && (backK == step || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                                    startX = backward[backK - 1 + center];
                                    x = startX - 1;
                                } else {
                                    startX = backward[backK + 1 + center];
                                    x = startX;
                                }
                                // Backward diagonals are measured from the end corner, so y is
                                // counted back from `newEnd`.
                                int y = newEnd - (oldEnd - x - backK);
                                int startY = y + ((step != 0 ? 1 : 0) & (x == startX ? 1 : 0));
                                for (; x > oldStart && y > newStart && diffState.areItemsSame(x - 1, y - 1); x--, y--) {
                                }
                                backward[center + backK] = x;
                                if (checkInBackward) {
                                    int forwardK = delta - backK;
                                    // Unlike the forward check, the forward pass has already
                                    // finished this step, so the full range minK..step is valid.
                                    if (forwardK >= minK && forwardK <= step && forward[center + forwardK] >= x) {
                                        snake[0] = x;
                                        snake[1] = y;
                                        snake[2] = startX;
                                        snake[3] = startY;
                                        // `snake[4]` records that the snake was found backward.
                                        // That changes where its extra non-diagonal step lies.
                                        snake[4] = 1;
                                        break;
                                    }
                                }
                                backK += 2;
                                continue;
                            }
                            step++;
                            continue search;
                        }
                        break;
                    }
                    // A snake with no diagonal extent adds no matched run, but it still splits the
                    // range below.
                    if (Math.min(snake[2] - snake[0], snake[3] - snake[1]) > 0) {
                        int startX = snake[0];
                        int startY = snake[1];
                        int yLength = snake[3] - startY;
                        int length = snake[2] - startX;
                        if (yLength != length) {
                            length = Math.min(length, yLength);
                            int reverse = snake[4];
                            int reversed = reverse != 0 ? 1 : 0;
                            int endY = snake[3];
                            int beginY = snake[1];
                            int endX = snake[2];
                            int beginX = snake[0];
                            // When x and y extents differ, the snake includes one insertion or
                            // removal that is not part of the matched run. A forward snake has it
                            // at the start, so the start moves one step along the longer axis; a
                            // backward snake has it at the end, so the start stays. Example:
                            // forward (2,3)→(5,7) gives dx 3 and dy 4, which yields diagonal
                            // (2,4,3).
                            startY += ((endY - beginY > endX - beginX ? 1 : 0) ^ 1 | (reverse != 0 ? 1 : 0)) ^ 1;
                            startX += ((endY - beginY > endX - beginX ? 1 : 0) | reversed) ^ 1;
                        }
                        diagonals.pushTriple(startX, startY, length);
                    }
                    // The ranges before and after the snake are pushed as new sub-problems. The
                    // stack pops the later one first, so diagonals come out of order.
                    stack.pushQuad(oldStart, snake[0], newStart, snake[1]);
                    stack.pushQuad(snake[2], oldEnd, snake[3], newEnd);
                    break;
                }
            }
        }
        int diagonalCount = diagonals.size;
        if (diagonalCount % 3 != 0) {
            Preconditions.fail("Array size not a multiple of 3");
        }
        if (diagonalCount > 3) {
            // The walk below only moves forward through both lists, so the triples must be sorted
            // by position first.
            diagonals.sortTriples(0, diagonalCount - 3);
        }
        // A zero-length diagonal at the end corner makes the walk flush any removals and
        // insertions left after the last match.
        diagonals.pushTriple(oldSize, newSize, 0);
        int index = 0;
        int oldIndex = 0;
        int newIndex = 0;
        while (index < diagonals.size) {
            int[] values = diagonals.values;
            int x = values[index];
            int matchCount = values[index + 2];
            // Old items before `removeUntil` have no match and are removed. New items before
            // `insertUntil` are inserted. Then `matchCount` pairs are kept in step.
            int removeUntil = x - matchCount;
            int insertUntil = values[index + 1] - matchCount;
            index += 3;
            for (; oldIndex < removeUntil; oldIndex++) {
                // Removal always takes the child of the cursor. `removeNode` returns that child's
                // parent, so the cursor stays put while consecutive items are removed.
                ModifierNodeBase removed = ((ModifierNodeBase) diffState.node).child;
                // A node with kind bit 2 owns a coordinator. Its neighbours are joined to each
                // other before it goes, and the nodes above it are pointed at `wrapped`.
                if ((removed.kindSet & 2) != 0) {
                    NodeCoordinator nodeCoordinator = removed.coordinator;
                    NodeCoordinator wrappedBy = nodeCoordinator.o;
                    NodeCoordinator wrapped = nodeCoordinator.n;
                    if (wrappedBy != null) {
                        wrappedBy.n = wrapped;
                    }
                    wrapped.o = wrappedBy;
                    attachCoordinator(owner, (ModifierNodeBase) diffState.node, wrapped);
                }
                diffState.node = removeNode(removed);
            }
            for (; newIndex < insertUntil; newIndex++) {
                int position = diffState.offset + newIndex;
                ModifierNodeBase previous = (ModifierNodeBase) diffState.node;
                ModifierNodeBase inserted = createNode((ContextElement2) ((DiffInput) diffState.after).items[position], previous);
                diffState.node = inserted;
                // When attaching now, the new node gets its own coordinator if it is a layout
                // modifier and is spliced in front of the next node's coordinator. Otherwise it
                // shares that coordinator. It is then attached and invalidated right away.
                if (diffState.shouldAttach) {
                    ModifierNodeBase next = inserted.child;
                    NodeCoordinator nextCoordinator = next.coordinator;
                    LayoutModifier layoutModifier = LayoutModifiers.layoutModifierOf((ModifierNodeBase) diffState.node);
                    if (layoutModifier != null) {
                        NodeCoordinator coordinator = new LayoutModifierNodeCoordinator((LayoutNode) owner.root, layoutModifier);
                        ((ModifierNodeBase) diffState.node).updateCoordinator(coordinator);
                        attachCoordinator(owner, (ModifierNodeBase) diffState.node, coordinator);
                        coordinator.o = nextCoordinator.o;
                        coordinator.n = nextCoordinator;
                        nextCoordinator.o = coordinator;
                    } else {
                        ((ModifierNodeBase) diffState.node).updateCoordinator(nextCoordinator);
                    }
                    ((ModifierNodeBase) diffState.node).markAsAttached();
                    ((ModifierNodeBase) diffState.node).runAttachLifecycle();
                    ModifierNodeBase attached = (ModifierNodeBase) diffState.node;
                    HashTable hashTable = ModifierNodes.table;
                    if (!attached.isAttached) {
                        Preconditions.fail("autoInvalidateInsertedNode called on unattached node");
                    }
                    ModifierNodes.autoInvalidate(attached, -1, 1);
                } else {
                    // Nodes inserted without attaching are picked up later by
                    // `invalidateInserted`.
                    inserted.insertedAwaitingAttach = true;
                }
            }
            while (true) {
                int remaining = matchCount - 1;
                if (matchCount <= 0) {
                    break;
                }
                ModifierNodeBase next = ((ModifierNodeBase) diffState.node).child;
                diffState.node = next;
                DiffInput beforeInput = (DiffInput) diffState.before;
                int base = diffState.offset;
                ContextElement2 oldElement = (ContextElement2) beforeInput.items[base + oldIndex];
                ContextElement2 newElement = (ContextElement2) ((DiffInput) diffState.after).items[base + newIndex];
                // Kept pairs are only updated when their elements differ, so unchanged elements
                // cost no invalidation.
                if (!Equality.areEqual(oldElement, newElement)) {
                    updateNode(oldElement, newElement, (ModifierNodeBase) diffState.node);
                }
                oldIndex++;
                newIndex++;
                matchCount = remaining;
            }
        }
        // This recomputes `aggregateChildKindSet` by walking from the head toward the sentinel.
        // Each node's value is the OR of its own kind set and those of every node visited before
        // it. `hasCapability` reads this.
        ModifierNodeBase node = ((HeadNode) this.codec).parent;
        int aggregate = 0;
        for (; node != null && node != OptionsDefaults.DEFAULT; node = node.parent) {
            aggregate |= node.kindSet;
            node.aggregateChildKindSet = aggregate;
        }
    }

    /**
     * Coordinators are visited from outermost to inner, then nodes from `secondary` along `child`.
     * Invalidations deferred while nodes were unattached run after attach, and both flags are
     * always cleared.
     */
    public void invalidateInserted() {
        NodeCoordinator outer = (NodeCoordinator) this.lazyFlag;
        NodeCoordinator inner = (InnerNodeCoordinator) this.config;
        while (outer != inner) {
            outer.M0();
            outer = outer.n;
        }
        inner.M0();
        ModifierNodeBase modifierNodeBase;
        for (modifierNodeBase = (ModifierNodeBase) this.secondary; modifierNodeBase != null; modifierNodeBase = modifierNodeBase.child) {
            modifierNodeBase.runAttachLifecycle();
            if (modifierNodeBase.insertedAwaitingAttach) {
                HashTable hashTable = ModifierNodes.table;
                if (!modifierNodeBase.isAttached) {
                    Preconditions.fail("autoInvalidateInsertedNode called on unattached node");
                }
                ModifierNodes.autoInvalidate(modifierNodeBase, -1, 1);
            }
            if (modifierNodeBase.updatedAwaitingAttach) {
                ModifierNodes.invalidateUpdated(modifierNodeBase);
            }
            modifierNodeBase.insertedAwaitingAttach = false;
            modifierNodeBase.updatedAwaitingAttach = false;
        }
    }

    public void drawFrame(Bitmap bitmap) {
        Canvas lockCanvas;
        String MANUFACTURER = Build.MANUFACTURER;
        // These manufacturers and SoC makers get a software canvas, and all others a hardware
        // canvas.
        if (kotlin.text.StringsKt.contains(MANUFACTURER, "xiaomi", true) || kotlin.text.StringsKt.contains(MANUFACTURER, "motorola", true)
                || io.sentry.android.replay.util.SystemProperties.INSTANCE.get(io.sentry.android.replay.util.SystemProperties.Property.SOC_MANUFACTURER, "").equalsIgnoreCase("spreadtrum")
                || io.sentry.android.replay.util.SystemProperties.INSTANCE.get(io.sentry.android.replay.util.SystemProperties.Property.SOC_MANUFACTURER, "").equalsIgnoreCase("unisoc")) {
            Surface surface = (Surface) this.surface;
            lockCanvas = surface != null ? surface.lockCanvas(null) : null;
        } else {
            Surface surface2 = (Surface) this.surface;
            lockCanvas = surface2 != null ? surface2.lockHardwareCanvas() : null;
        }
        if (lockCanvas != null) {
            lockCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
        Surface surface3 = (Surface) this.surface;
        if (surface3 != null) {
            surface3.unlockCanvasAndPost(lockCanvas);
        }
        // The drain runs without end of stream, so it returns at the first "try again later".
        drainEncoder(false);
    }

    public boolean hasCapability(int i) {
        // This is only true if a bit of `i` is set in the aggregate kind set of `secondary`, which
        // `diffChildren` keeps up to date.
        return (i & ((ModifierNodeBase) this.secondary).aggregateChildKindSet) != 0;
    }

    /**
     * Order: the encoder is drained to end of stream, stopped and released, then the surface, then
     * the muxer. Any failure is logged at debug and skips the remaining steps.
     */
    public void release() {
        MediaCodec mediaCodec = (MediaCodec) this.codec;
        try {
            drainEncoder(true);
            mediaCodec.stop();
            mediaCodec.release();
            Surface surface = (Surface) this.surface;
            if (surface != null) {
                surface.release();
            }
            SimpleMp4FrameMuxer muxer = (SimpleMp4FrameMuxer) this.muxerHolder;
            muxer.release();
        } catch (Throwable error) {
            ((SentryOptions) this.root).getLogger().log(SentryLevel.DEBUG, "Failed to properly release video encoder", error);
        }
    }

    /**
     * This rebuilds the coordinator chain from the head outward. Each layout-modifier node reuses
     * its existing coordinator or gets a new one, and other nodes share the nearest one inside
     * them. The last coordinator becomes the outermost and is stored in `lazyFlag`.
     */
    public void updateChain() {
        LayoutNode layoutNode = (LayoutNode) this.root;
        NodeCoordinator coordinator = (InnerNodeCoordinator) this.config;
        for (ModifierNodeBase modifierNodeBase = ((HeadNode) this.codec).parent; modifierNodeBase != null; modifierNodeBase = modifierNodeBase.parent) {
            LayoutModifier layoutModifier = LayoutModifiers.layoutModifierOf(modifierNodeBase);
            if (layoutModifier != null) {
                NodeCoordinator nodeCoordinator = modifierNodeBase.coordinator;
                LayoutModifierNodeCoordinator modifierCoordinator;
                if (nodeCoordinator != null) {
                    modifierCoordinator = (LayoutModifierNodeCoordinator) nodeCoordinator;
                    LayoutModifier previousModifier = modifierCoordinator.N;
                    modifierCoordinator.c1(layoutModifier);
                    // When the coordinator's previous modifier is not this node, its layer is
                    // invalidated.
                    if (previousModifier != modifierNodeBase) {
                        LayerHolder layerHolder = modifierCoordinator.G;
                        if (layerHolder != null) {
                            layerHolder.invalidate();
                        }
                    }
                } else {
                    modifierCoordinator = new LayoutModifierNodeCoordinator(layoutNode, layoutModifier);
                    modifierNodeBase.updateCoordinator(modifierCoordinator);
                }
                coordinator.o = modifierCoordinator;
                modifierCoordinator.n = coordinator;
                coordinator = modifierCoordinator;
            } else {
                modifierNodeBase.updateCoordinator(coordinator);
            }
        }
        LayoutNode layoutNode2 = layoutNode.w();
        coordinator.o = layoutNode2 != null
                ? (InnerNodeCoordinator) layoutNode2.G.config
                : null;
        this.lazyFlag = coordinator;
    }

    /**
     * Nodes are detached first. Then layers are destroyed from the inner coordinator outward. The
     * loop stops before `outer`, so `outer` is handled after it.
     */
    public void destroyNodes() {
        ModifierNodeBase modifierNodeBase = (HeadNode) this.codec;
        while (modifierNodeBase != null) {
            if (modifierNodeBase.isAttached) {
                modifierNodeBase.runDetachLifecycle();
            }
            modifierNodeBase = modifierNodeBase.parent;
        }
        NodeCoordinator inner = (InnerNodeCoordinator) this.config;
        NodeCoordinator outer = (NodeCoordinator) this.lazyFlag;
        while (inner != outer) {
            LayerHolder layerHolder = inner.G;
            if (layerHolder != null) {
                layerHolder.destroy();
            }
            inner.G = null;
            inner = inner.o;
        }
        LayerHolder layerHolder2 = outer.G;
        if (layerHolder2 != null) {
            layerHolder2.destroy();
        }
        outer.G = null;
    }

    /**
     * The new node is spliced between `previous` and its old child. It starts flagged as awaiting
     * attach, and `create()` must not return an attached node.
     */
    public static ModifierNodeBase createNode(ContextElement2 element, ModifierNodeBase previous) {
        ModifierNodeBase tailNode;
        if (element instanceof NodeElement) {
            NodeElement modifierNodeElement = (NodeElement) element;
            final ModifierNodeBase modifierNode = modifierNodeElement.create();
            modifierNode.kindSet = ModifierNodes.kindSetOfNode(modifierNode);
            tailNode = modifierNode;
        } else {
            DelegatingNode delegatingNode = new DelegatingNode();
            delegatingNode.kindSet = ModifierNodes.kindSetOf(element);
            delegatingNode.element = element;
            delegatingNode.readValues = new HashSet<>();
            tailNode = delegatingNode;
        }
        if (tailNode.isAttached) {
            Preconditions.fail("A ModifierNodeElement cannot return an already attached node from create() ");
        }
        tailNode.insertedAwaitingAttach = true;
        ModifierNodeBase oldChild = previous.child;
        if (oldChild != null) {
            oldChild.parent = tailNode;
            tailNode.child = oldChild;
        }
        previous.child = tailNode;
        tailNode.parent = previous;
        return tailNode;
    }

    /**
     * An attached node is invalidated and detached before it is unlinked. The parent is returned,
     * or null when there is none.
     */
    public static ModifierNodeBase removeNode(ModifierNodeBase node) {
        ModifierNodeBase parent;
        if (node.isAttached) {
            HashTable hashTable = ModifierNodes.table;
            if (!node.isAttached) {
                Preconditions.fail("autoInvalidateRemovedNode called on unattached node");
            }
            ModifierNodes.autoInvalidate(node, -1, 2);
            node.runDetachLifecycle();
            node.markAsDetached();
        }

        ModifierNodeBase child = node.child;
        parent = node.parent;
        if (child != null) {
            child.parent = parent;
            node.child = null;
        }
        if (parent != null) {
            parent.child = child;
            node.parent = null;
        }
        return parent;
    }

    /**
     * When both elements are `NodeElement`s, the node is updated in place. Otherwise it must be a
     * `DelegatingNode`, whose old element is released only while attached. Anything else fails.
     */
    public static void updateNode(ContextElement2 oldElement, ContextElement2 newElement, ModifierNodeBase node) {
        if ((oldElement instanceof NodeElement) && (newElement instanceof NodeElement)) {
            NodeElement nodeElement = (NodeElement) newElement;
            SentinelNode sentinel = OptionsDefaults.DEFAULT;
            nodeElement.update(node);
            if (node.isAttached) {
                ModifierNodes.invalidateUpdated(node);
            } else {
                node.updatedAwaitingAttach = true;
            }
            return;
        }
        if (node instanceof DelegatingNode) {
            DelegatingNode delegatingNode = (DelegatingNode) node;
            if (delegatingNode.isAttached) {
                delegatingNode.releaseElement();
            }
            delegatingNode.element = newElement;
            delegatingNode.kindSet = ModifierNodes.kindSetOf(newElement);
            if (delegatingNode.isAttached) {
                delegatingNode.initializeElement(false);
            }
            if (node.isAttached) {
                ModifierNodes.invalidateUpdated(node);
                return;
            } else {
                node.updatedAwaitingAttach = true;
                return;
            }
        }
        Preconditions.fail("Unknown Modifier.Node type");
    }

    /**
     * This is variant 10. The inner coordinator starts as both innermost and outermost, and its
     * node is both `codec` and `secondary`, so the chain starts empty.
     */
    public ItemViewBinding(LayoutNode layoutNode) {
        this.variant = 10;
        this.root = layoutNode;
        InnerNodeCoordinator innerCoordinator = new InnerNodeCoordinator(layoutNode);
        this.config = innerCoordinator;
        this.lazyFlag = innerCoordinator;
        ModifierNodeBase node = innerCoordinator.N;
        this.codec = node;
        this.secondary = node;
    }

    @Override
    public String toString() {
        // Only variant 10 has a node chain to print.
        if (this.variant != 10) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // This lists nodes from `secondary` along `child`, excluding `codec`. An empty chain
        // prints "[]".
        ModifierNodeBase node = (ModifierNodeBase) this.secondary;
        ModifierNodeBase tail = (HeadNode) this.codec;
        if (node == tail) {
            sb.append("]");
        } else {
            while (node != null && node != tail) {
                sb.append(node.toString());
                if (node.child == tail) {
                    sb.append("]");
                    break;
                }
                sb.append(",");
                node = node.child;
            }
        }
        return sb.toString();
    }

    // Rethrows checked exceptions (e.g. from MediaCodec) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

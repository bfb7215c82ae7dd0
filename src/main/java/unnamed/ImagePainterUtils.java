/*
 * Groups helpers that share no state: an image-loading composable, the inner composable that emits
 * its layout node, a C-style byte escaper, and a layout attachment check. AsyncImage settles the
 * request's size resolver and keeps one AsyncImagePainter per call site, refreshing it on each
 * recomposition. It then passes the painter to b, which draws it through a modifier chain on a
 * node. Both composables track argument changes in packed bit words and register a restart block.
 */
package unnamed;

import android.os.Trace;

import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;
import coil.compose.ContentPainterElement;

import kotlin.jvm.functions.Function1;

public abstract class ImagePainterUtils {

    public static final void AsyncImage(AsyncImageState model, String contentDescription, Modifier modifier, Function1 onLoading, Function1 onSuccess, Alignment alignment, ContentScale contentScale, Composer $composer, int $changed, int $default) {
        Modifier originalModifier = modifier;
        $composer.startRestartGroup(-421592773);
        // Each argument has a three-bit slot, starting at bit 1. When the caller's $changed slot
        // is zero, the composer is asked and the slot gets 4 for changed or 2 for unchanged.
        // Example: modifier's slot mask is 0x380, so it gets 256 or 128, that is 4 or 2 shifted
        // left by six. The last three slots track constants that are passed on to b.
        int $dirty;
        if (($changed & 0xe) == 0) {
            $dirty = ($composer.changed(model) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x70) == 0) {
            $dirty |= $composer.changed(contentDescription) ? 32 : 16;
        }
        if (($changed & 0x380) == 0) {
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        }
        if (($changed & 0x1c00) == 0) {
            $dirty |= $composer.changedInstance(onLoading) ? 2048 : 1024;
        }
        if (($changed & 0xe000) == 0) {
            $dirty |= $composer.changedInstance(onSuccess) ? 16384 : 8192;
        }
        if (($changed & 0x70000) == 0) {
            $dirty |= $composer.changed(alignment) ? 131072 : 65536;
        }
        if (($changed & 0x380000) == 0) {
            $dirty |= $composer.changed(contentScale) ? 1048576 : 524288;
        }
        if (($changed & 0x1c00000) == 0) {
            $dirty |= $composer.changedFloat(1.0F) ? 8388608 : 4194304;
        }
        if ((0xe000000 & $changed) == 0) {
            $dirty |= $composer.changed(null) ? 67108864 : 33554432;
        }
        if ((0x70000000 & $changed) == 0) {
            $dirty |= $composer.changedInt(1) ? 536870912 : 268435456;
        }
        int $dirty1;
        // $default is reused as a second change word whose first slot tracks the constant true
        // passed to b.
        if (($default & 0xe) == 0) {
            $dirty1 = $default | ($composer.changedBoolean(true) ? 4 : 2);
        } else {
            $dirty1 = $default;
        }
        // The body is skipped only when each masked slot reads 2 rather than 4, $dirty1's first
        // slot does too, and the composer allows skipping.
        if (($dirty & 0x5b6db6db) == 306783378 && ($dirty1 & 0xb) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImageRequest request = model.request;
            OriginalSizeResolver originalSize = ImageRequestUtils.ORIGINAL_SIZE;
            $composer.startReplaceableGroup(1677680258);
            SizeResolver definedSizeResolver = request.defined.sizeResolver;
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // A request that already defines a size resolver is used as is; otherwise a resolver
            // is chosen and the request rebuilt. Each group started here is closed by its matching
            // end, in reverse order.
            if (definedSizeResolver != null) {
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(408306591);
                SizeResolver sizeResolver;
                // ContentScale NONE uses ORIGINAL_SIZE; any other scale uses a
                // ConstraintsSizeResolver remembered at this position, so the same instance
                // survives recomposition.
                if (kotlin.jvm.internal.Intrinsics.areEqual(contentScale, ContentScales.NONE)) {
                    sizeResolver = ImageRequestUtils.ORIGINAL_SIZE;
                } else {
                    $composer.startReplaceableGroup(408309406);
                    Object remembered = $composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ConstraintsSizeResolver();
                        $composer.updateRememberedValue(remembered);
                    }
                    sizeResolver = (ConstraintsSizeResolver) remembered;
                    $composer.end(false);
                }
                $composer.end(false);
                $composer.startReplaceableGroup(-227230258);
                $composer.startReplaceableGroup(408312509);
                boolean invalid = $composer.changed(request) | $composer.changed(sizeResolver);
                Object remembered = $composer.rememberedValue();
                // The rebuilt request is cached and reused until the source request or the chosen
                // resolver changes.
                if (invalid || remembered == empty) {
                    ImageRequestBuilder builder = ImageRequest.newBuilder(request);
                    builder.sizeResolver = sizeResolver;
                    builder.resolvedLifecycle = null;
                    builder.resolvedSizeResolver = null;
                    builder.resolvedScale = null;
                    remembered = builder.build();
                    $composer.updateRememberedValue(remembered);
                }
                request = (ImageRequest) remembered;
                $composer.end(false);
                $composer.end(false);
                $composer.end(false);
            }
            ImageLoader imageLoader = model.imageLoader;
            int shifted = $dirty >> 6;
            int contentScaleBits = shifted & 0xe000;
            $composer.startReplaceableGroup(1645646697);
            $composer.startReplaceableGroup(952940650);
            // The trace section ends in finally, so it closes even if validation or painter setup
            // throws.
            Trace.beginSection("rememberAsyncImagePainter");
            AsyncImagePainter painter;
            try {
                ImageRequest painterRequest = ImageRequestUtils.requestOf(request, $composer);
                ImageRequestChecks.validate(painterRequest);
                $composer.startReplaceableGroup(1094691773);
                Object remembered = $composer.rememberedValue();
                // The painter is created once per call site with the first request and loader;
                // later passes keep that instance and push new values into it below.
                if (remembered == empty) {
                    remembered = new AsyncImagePainter(painterRequest, imageLoader);
                    $composer.updateRememberedValue(remembered);
                }
                painter = (AsyncImagePainter) remembered;
                $composer.end(false);
                // On every pass, the callbacks, the scale and the constant 1 are written into the
                // painter. The request and loader go into its two state holders before painter.b
                // is called.
                painter.m = onLoading;
                painter.n = onSuccess;
                painter.o = contentScale;
                painter.p = 1;
                painter.q = (Boolean) $composer.consume(InspectionModes.LOCAL_INSPECTION_MODE);
                ((SnapshotState) painter.t).setValue(imageLoader);
                ((SnapshotState) painter.s).setValue(painterRequest);
                painter.b();
                $composer.end(false);
            } finally {
                Trace.endSection();
            }
            $composer.end(false);
            SizeResolver resolver = request.sizeResolver;
            // b's $changed is rebuilt slot by slot. Shifting left by 3 moves contentDescription
            // from slot 1 to slot 2. The right shift by 6 moves alignment, contentScale, the float
            // and the null from slots 5–8 to 3–6, and $dirty1's slot becomes slot 7. Slots 0 and 1
            // stay zero, so b checks modifier and painter itself. A ConstraintsSizeResolver, which
            // is also a Modifier here, is chained onto modifier.
            b(resolver instanceof ConstraintsSizeResolver ? modifier.then((Modifier) resolver) : originalModifier, painter, contentDescription, alignment, contentScale, $composer,
                    $dirty << 3 & 0x380 | shifted & 0x1c00 | contentScaleBits | shifted & 0x70000 | shifted & 0x380000 | $dirty1 << 21 & 0x1c00000);
        }
        RecomposeScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block keeps the original arguments so the runtime can rerun this call
            // alone.
            recomposeScope.block = new AsyncImageRestarter(model, contentDescription, modifier, onLoading, onSuccess, alignment, contentScale, $changed, $default);
        }
    }

    public static final void b(Modifier modifier, AsyncImagePainter painter, String contentDescription, Alignment alignment, ContentScale contentScale, Composer $composer, int $changed) {
        $composer.startRestartGroup(777774312);
        int $dirty;
        if (($changed & 14) == 0) {
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(painter) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer.changed(contentDescription) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= $composer.changed(alignment) ? 2048 : 1024;
        }
        if (($changed & 57344) == 0) {
            $dirty |= $composer.changed(contentScale) ? 16384 : 8192;
        }
        if (($changed & 458752) == 0) {
            $dirty |= $composer.changedFloat(1.0F) ? 131072 : 65536;
        }
        if ((3670016 & $changed) == 0) {
            $dirty |= $composer.changed(null) ? 1048576 : 524288;
        }
        // The boolean slot is filled only inside this check, so $dirty never stores it.
        if (((((29360128 & $changed) == 0) ? $dirty | ($composer.changedBoolean(true) ? 8388608 : 4194304) : $dirty) & 0x16db6db) == 4793490 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            OriginalSizeResolver originalSize = ImageRequestUtils.ORIGINAL_SIZE;
            // When contentDescription is present, it is attached as semantics before clipping to
            // bounds; the painter element comes after the clip.
            Modifier modifier2 = ClipModifiers.clipToBounds(contentDescription != null
                    ? SemanticsModifiers.semantics(modifier, false, new DispatchingLambda(contentDescription, 5))
                    : modifier)
                    .then(new ContentPainterElement(painter, alignment, contentScale));
            MinConstraintsMeasurePolicy measurePolicy = MinConstraintsMeasurePolicy.INSTANCE;
            $composer.startReplaceableGroup(544976794);
            int compositeKeyHash = $composer.compoundKeyHash;
            Modifier materialize = ComposedModifiers.materialize($composer, modifier2);
            ConverterInput density = $composer.currentCompositionLocalMap();
            NodeFactory ce = UiNodeOps.CONSTRUCTOR;
            $composer.startReplaceableGroup(1405779621);
            $composer.startReusableNode();
            // When inserting, a node is created from the constructor factory; otherwise the
            // existing node is reused. Either way, the updaters below set its measure policy,
            // composition locals and modifier.
            if ($composer.inserting) {
                $composer.createNode(new NodeConstructor(0, ce));
            } else {
                $composer.useNode();
            }
            Updater.set($composer, measurePolicy, UiNodeOps.SET_MEASURE_POLICY);
            Updater.set($composer, density, UiNodeOps.SET_LOCALS);
            Updater.set($composer, materialize, UiNodeOps.SET_MODIFIER);
            KeyHashSetter updateBlock = UiNodeOps.SET_KEY_HASH;
            // The key hash is written on first insertion, or when it differs from the remembered
            // value.
            if ($composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                ConstantsVB.updateCompositeKeyHash(compositeKeyHash, $composer, compositeKeyHash, updateBlock);
            }
            // end(true) closes the reusable node; the two end(false) calls close the groups opened
            // before it.
            $composer.end(true);
            $composer.end(false);
            $composer.end(false);
        }
        RecomposeScope recomposeScope2 = $composer.endRestartGroup();
        if (recomposeScope2 != null) {
            recomposeScope2.block = new ComposableImageInvoker(modifier, painter, contentDescription, alignment, contentScale, $changed);
        }
    }

    public static String escapeBytes(ByteSource input) {
        // Printable ASCII from 0x20 to 0x7e is copied. The listed control characters, the
        // backslash and both quote marks get short escapes. Every other byte becomes a backslash
        // and three octal digits.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // The masks keep only the low eight bits, so a negative byte's sign
                        // extension does no harm. Example: 0xff is -1 as a byte, and its digits
                        // come out 3, 7, 7, giving \377.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Returns false when i is null. Otherwise returns true when w gives null, when that result's i
     * is null, or when H.b is set, and false when none of these holds.
     */
    public static final boolean isLayoutAttached(androidx.compose.ui.node.LayoutNode $this$isLayoutAttached) {
        if ($this$isLayoutAttached.i == null) {
            return false;
        }
        androidx.compose.ui.node.LayoutNode parent = $this$isLayoutAttached.w();
        if ((parent != null ? parent.i : null) == null || $this$isLayoutAttached.H.b) {
            return true;
        }

        return false;
    }
}

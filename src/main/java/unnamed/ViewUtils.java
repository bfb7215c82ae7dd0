package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import com.applovin.mediation.MaxAdListener;
import com.explorestack.protobuf.CodedOutputStream;
import com.obvania.buttonmaster.item.ButtonItem;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Stateless static helpers.
 */
public abstract class ViewUtils {
    public static boolean setComponentAndCheckIntent(String str, String str2, Intent intent, Context context, Intent intent2) {
        intent.setComponent(new ComponentName(str, str2));
        return WindowUtils.isIntentSupported(context, intent2);
    }

    public static int divideMultiplyAdd(int i, int i2, int i3, int i4) {
        // Integer division runs first. For example, (7, 2, 3, 1) gives 7/2 = 3, then 3*3 + 1 = 10.
        // An i2 of 0 throws ArithmeticException.
        return i / i2 * i3 + i4;
    }

    public static int sumWithInt32Size(int i, int i2, int i3, int i4) {
        return EncodedSizes.computeInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static int subtractScaledSum(int i, int i2, int i3, int i4) {
        // For example, (2, 3, 4, 100) gives 100 - (2 + 3) * 4 = 80.
        return i4 - (i + i2) * i3;
    }

    public static String protocolName(int i) {
        // Codes other than 1 and 2 yield the text "null", not a null reference.
        return i != 1 ? i != 2 ? "null" : "PLAINTEXT" : "TLS";
    }

    public static String directionName(int i) {
        return i != 1 ? i != 2 ? "null" : "OUTBOUND" : "INBOUND";
    }

    public static int sumWithTagSize(int i, int i2, int i3) {
        return EncodedSizes.computeTagSize(i) + i2 + i3;
    }

    public static int sumWithUInt32Size(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static int scaledHash(HashableKey key, int i, int i2) {
        // Overflow wraps silently under int arithmetic.
        return (key.hashCode() + i) * i2;
    }

    public static com.mbridge.msdk.foundation.same.report.l buildReport(String str) {
        return new com.mbridge.msdk.foundation.same.report.l.b(str).a();
    }

    public static String joinWithChar(char c, String str, String str2) {
        return str + c + str2;
    }

    public static String concatWithInt(int i, String str, String str2) {
        // The int goes last, so ("a", "b", 5) gives "ab5".
        return str + str2 + i;
    }

    /**
     * The returned string also includes whatever sb already held.
     */
    public static String appendLongAndString(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String concat(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static void reportIfZero(int i, String str) {
        // Only zero is reported. Any other value returns at once.
        if (i != 0) {
            return;
        }
        ErrorReporter.report(str);
    }

    public static void logWithInt(int i, String str, String str2) {
        AppLog.log(str2, new StringBuilder(str).append(i).toString());
    }

    /** Logs prefix + code under the tag (same as logWithInt). */
    public static void logWithCode(int code, String prefix, String tag) {
        logWithInt(code, prefix, tag);
    }

    public static void appendFormattedAndString(long j, String str, StringBuilder sb) {
        sb.append((Object) ColorPalette.toText(j));
        sb.append(str);
    }

    public static void addRuleForSubstring(String str, int i, RelativeLayout.LayoutParams layoutParams, int i2) {
        // The rule anchor is the hash of the suffix starting at i. An i beyond the string length
        // throws StringIndexOutOfBoundsException.
        layoutParams.addRule(i2, str.substring(i).hashCode());
    }

    public static void logConcat(String str, String str2, String str3) {
        AppLog.log(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void appendListenerAndLog(StringBuilder sb, MaxAdListener listener, com.applovin.impl.sdk.p logger, String str) {
        sb.append(listener);
        logger.a(str, sb.toString());
    }

    public static int dipToPx(float f) {
        return com.mbridge.msdk.foundation.tools.v0.a(com.mbridge.msdk.foundation.controller.c.n().d(), f);
    }

    public static CoroutineContextLike combineModifiers(CoroutineContextLike outer, CoroutineContextLike inner) {
        // Only an empty inner context is dropped, in which case outer is returned unchanged.
        if (inner == EmptyContext.INSTANCE) {
            return outer;
        }
        return new CombinedContext(outer, inner);
    }

    /**
     * The search starts at node.parent and scans each chain for a provider of key. The first
     * renderer that contains key wins. If none does, key.supplier gives the default.
     */
    public static Object findAncestorModifierLocal(Renderable renderable, Function0Holder key) {
        ModifierNodeBase modifierNodeBase = (ModifierNodeBase) renderable;
        if (!modifierNodeBase.node.isAttached) {
            Preconditions.checkFailed("ModifierLocal accessed from an unattached node");
        }
        if (!modifierNodeBase.node.isAttached) {
            Preconditions.requireFailed("visitAncestors called on an unattached node");
        }
        ModifierNodeBase parent = modifierNodeBase.node.parent;
        LayoutNode node = NodeUtils.requireLayoutNode(renderable);
        while (node != null) {
            // 0x20 is the kind bit tested throughout. If the bit is absent from
            // aggregateChildKindSet, this layout node's chain walk is skipped.
            if ((((ModifierNodeBase) node.G.secondary).aggregateChildKindSet & 0x20) != 0) {
                for (; parent != null; parent = parent.parent) {
                    if ((parent.kindSet & 0x20) != 0) {
                        ModifierNodeBase current = parent;
                        ObjectVector stack = null;
                        while (current != null) {
                            // A Renderable ends the search as soon as its renderer contains key.
                            // One without key is passed over.
                            if (current instanceof Renderable) {
                                Renderable renderable2 = (Renderable) current;
                                if (renderable2.getRenderer().contains(key)) {
                                    return renderable2.getRenderer().get(key);
                                }
                            } else if ((current.kindSet & 0x20) != 0 && current instanceof DelegatingNode) {
                                ModifierNodeBase delegate = ((DelegatingNode) current).delegate;
                                int count = 0;
                                // A single matching delegate is followed in place, with no
                                // allocation. From the second match on, all matches, including the
                                // first, go onto a stack that starts with 16 slots.
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x20) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectVector(new ModifierNodeBase[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // A count of 1 means current was replaced by its delegate, so that
                                // delegate is examined next instead of popping the stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = NodeUtils.pop(stack);
                        }
                    }
                }
            }
            // The scan moves on to node.w() and restarts at its chain head. A null node ends the
            // loop. A null node list means that layout node is passed without a chain scan.
            node = node.w();
            if (node != null) {
                ItemViewBinding nodes = node.G;
                if (nodes != null) {
                    parent = (ChainHeadNode) nodes.codec;
                    continue;
                }
            }
            parent = null;
        }
        return key.supplier.invoke();
    }

    public static int maxIntrinsicHeight(LayoutMeasurer measurer, IntrinsicScope scope, List list, int i) {
        // Each child is wrapped as Max and Height, so the measure policy runs once against the
        // wrappers rather than the real children. The list is presized to the child count.
        ArrayList arrayList = new ArrayList(list.size());
        int size = ((Collection) list).size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableWrapper((MeasurableItem) list.get(i2), IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, 0));
        }
        IntrinsicsLayoutScope layoutScope = new IntrinsicsLayoutScope(scope, scope.getLayoutDirection());
        return measurer.measure(layoutScope, arrayList, ConstraintsFactory.make(i, 0, 13)).getHeight();
    }

    public static int maxIntrinsicWidth(LayoutMeasurer measurer, IntrinsicScope scope, List list, int i) {
        // This matches maxIntrinsicHeight, but the wrappers are Max and Width and the width of the
        // result is read.
        ArrayList arrayList = new ArrayList(list.size());
        int size = ((Collection) list).size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableWrapper((MeasurableItem) list.get(i2), IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, 0));
        }
        IntrinsicsLayoutScope layoutScope = new IntrinsicsLayoutScope(scope, scope.getLayoutDirection());
        return measurer.measure(layoutScope, arrayList, ConstraintsFactory.make(0, i, 7)).getWidth();
    }

    public static int minIntrinsicHeight(LayoutMeasurer measurer, IntrinsicScope scope, List list, int i) {
        // This matches maxIntrinsicHeight, but the wrappers are Min and Height.
        ArrayList arrayList = new ArrayList(list.size());
        int size = ((Collection) list).size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableWrapper((MeasurableItem) list.get(i2), IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, 0));
        }
        IntrinsicsLayoutScope layoutScope = new IntrinsicsLayoutScope(scope, scope.getLayoutDirection());
        return measurer.measure(layoutScope, arrayList, ConstraintsFactory.make(i, 0, 13)).getHeight();
    }

    public static int minIntrinsicWidth(LayoutMeasurer measurer, IntrinsicScope scope, List list, int i) {
        // This matches maxIntrinsicWidth, but the wrappers are Min and Width.
        ArrayList arrayList = new ArrayList(list.size());
        int size = ((Collection) list).size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableWrapper((MeasurableItem) list.get(i2), IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, 0));
        }
        IntrinsicsLayoutScope layoutScope = new IntrinsicsLayoutScope(scope, scope.getLayoutDirection());
        return measurer.measure(layoutScope, arrayList, ConstraintsFactory.make(0, i, 7)).getWidth();
    }

    public static void addRectToPath(PathLike pathLike, FourFloatValue r) {
        AndroidPath androidPath = (AndroidPath) pathLike;
        float rectLeft = r.left;
        float rectBottom = r.bottom;
        float rectRight = r.right;
        float rectTop = r.top;
        // A NaN on any edge is reported before the rect is set.
        if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
            PathChecks.fail("Invalid rectangle, make sure no value is NaN");
        }
        // The RectF is created once per path and reused on later calls.
        if (androidPath.rect == null) {
            androidPath.rect = new RectF();
        }
        RectF rectF = androidPath.rect;
        rectF.getClass();
        rectF.set(rectLeft, rectTop, rectRight, rectBottom);
        Path path = androidPath.path;
        RectF rectF2 = androidPath.rect;
        rectF2.getClass();
        Path.Direction direction;
        // The direction comes from entry 0 of the mapping table. Any value other than 1 or 2
        // reaches unreachable, and nothing is added to the path.
        switch (PathDirectionMappings.$EnumSwitchMapping$0[0]) {
            case 1:
                direction = Path.Direction.CCW;
                break;
            case 2:
                direction = Path.Direction.CW;
                break;
            default:
                ExtractorFactoryHolder.unreachable();
                return;
        }
        path.addRect(rectF2, direction);
    }

    public static void addRoundRectToPath(PathLike pathLike, RoundRectShape roundRect) {
        AndroidPath androidPath = (AndroidPath) pathLike;
        if (androidPath.rect == null) {
            androidPath.rect = new RectF();
        }
        RectF rectF = androidPath.rect;
        rectF.getClass();
        float f = roundRect.left;
        long j = roundRect.bottomLeftRadius;
        long j2 = roundRect.bottomRightRadius;
        long j3 = roundRect.topRightRadius;
        long j4 = roundRect.topLeftRadius;
        rectF.set(f, roundRect.top, roundRect.right, roundRect.bottom);
        if (androidPath.radii == null) {
            androidPath.radii = new float[8];
        }
        float[] fArr = androidPath.radii;
        // The order is top-left, top-right, bottom-right, bottom-left, each as x then y, which is
        // the layout Path.addRoundRect takes. For example, a radius of 4 in both axes stores
        // 4.0f's bits 0x40800000 in both halves.
        fArr.getClass();
        // Each radius packs x in the high 32 bits and y in the low 32 bits
        fArr[0] = Float.intBitsToFloat((int) (j4 >> 32));
        fArr[1] = Float.intBitsToFloat((int) (j4 & 4294967295L));
        fArr[2] = Float.intBitsToFloat((int) (j3 >> 32));
        fArr[3] = Float.intBitsToFloat((int) (4294967295L & j3));
        fArr[4] = Float.intBitsToFloat((int) (j2 >> 32));
        fArr[5] = Float.intBitsToFloat((int) (j2 & 4294967295L));
        fArr[6] = Float.intBitsToFloat((int) (j >> 32));
        fArr[7] = Float.intBitsToFloat((int) (4294967295L & j));
        Path path = androidPath.path;
        RectF rectF2 = androidPath.rect;
        rectF2.getClass();
        float[] fArr2 = androidPath.radii;
        fArr2.getClass();
        Path.Direction direction;
        switch (PathDirectionMappings.$EnumSwitchMapping$0[0]) {
            case 1:
                direction = Path.Direction.CCW;
                break;
            case 2:
                direction = Path.Direction.CW;
                break;
            default:
                ExtractorFactoryHolder.unreachable();
                return;
        }
        path.addRoundRect(rectF2, fArr2, direction);
    }

    public static OwnedLayer obtainComposition(OwnerLike owner, Function2 function, InvalidateCallback callback, GraphicsLayerHandle layerHandle, boolean z2, int i) {
        Object obj = null;
        // Bits 4 and 8 of i mark layerHandle and z2 as omitted, which resets them to null and
        // false.
        if ((i & 4) != 0) {
            layerHandle = null;
        }
        if ((i & 8) != 0) {
            z2 = false;
        }
        AndroidComposeView androidComposeView = (AndroidComposeView) owner;
        // A supplied layer handle always gets a new layer, and the cache is not consulted.
        if (layerHandle != null) {
            return new GraphicsLayerOwnedLayer(layerHandle, null, androidComposeView, function, callback);
        }
        if (!z2) {
            FormCallback layerCache = androidComposeView.u0;
            ObjectVector references;
            Reference reference;
            // Drop references whose layers were already collected
            do {
                ReferenceQueue queue = (ReferenceQueue) layerCache.queue;
                references = (ObjectVector) layerCache.references;
                reference = queue.poll();
                if (reference != null) {
                    references.remove(reference);
                }
            } while (reference != null);
            // Entries are popped from the end, and cleared references are discarded, until a live
            // layer is found or the list is empty.
            while (true) {
                int size = references.size;
                if (size == 0) {
                    break;
                }
                size--;
                Object candidate = ((Reference) references.removeAt(size)).get();
                if (candidate != null) {
                    obj = candidate;
                    break;
                }
            }
            OwnedLayer reused = (OwnedLayer) obj;
            if (reused != null) {
                // A reused layer is rebound to the new draw function and callback before it is
                // returned.
                reused.reuse(function, callback);
                return reused;
            }
            return new GraphicsLayerOwnedLayer(androidComposeView.getGraphicsContext().a(), androidComposeView.getGraphicsContext(), androidComposeView, function, callback);
        }
        // If RenderNodeLayer construction throws, W is cleared, so later calls go straight to the
        // view-based layer.
        if (androidComposeView.isHardwareAccelerated() && androidComposeView.W) {
            try {
                return new RenderNodeLayer(androidComposeView, function, callback);
            } catch (Throwable unused) {
                androidComposeView.W = false;
            }
        }
        // The container is created and attached only once, at the end of the child list (-1).
        // Every view layer then shares it.
        if (androidComposeView.K == null) {
            // Reflection setup runs before useBaseContainer is read.
            if (!ViewLayer.hasRetrievedMethod) {
                ViewReflection.initialize(new View(androidComposeView.getContext()));
            }
            DrawChildContainer container;
            if (ViewLayer.useBaseContainer) {
                container = new DrawChildContainer(androidComposeView.getContext());
            } else {
                container = new ViewLayerContainer(androidComposeView.getContext());
            }
            androidComposeView.K = container;
            androidComposeView.addView(container, -1);
        }
        return new ViewLayer(androidComposeView, Objects.requireNonNull(androidComposeView.K), function, callback);
    }

    public static void addItemPair(ArrayList actions, ButtonItem toggle, int startIcon, int endIcon, int targetPager) {
        // This appends two entries in order: toggle first, then the created item.
        actions.add(toggle);
        actions.add(ButtonItem.createFolderOrAppItem(startIcon, endIcon, targetPager));
    }

    /** The direction an HTTP/2 frame log line starts with: 0 inbound, else outbound. */
    public static String getDirectionName(int direction) {
        return direction == 0 ? "INBOUND" : "OUTBOUND";
    }
}

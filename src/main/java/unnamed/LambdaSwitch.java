/*
 * One Function1 class serves as thirty single-argument lambdas. Each public constant fixes a
 * variant number from 0 to 29, and invoke switches on it to decide how the argument is cast and
 * handled. Some variants convert values: a two-number list to an IntPair, a map to a MapWrapper, a
 * range or a map entry to text. Others read composition locals to find an Activity or build an
 * EffectFactory, or act on layout nodes, coordinators and views, several of them only while
 * attached. Branches that just cast and return Unit act as no-op callbacks, and variant 29 returns
 * its argument unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaSwitch extends kotlin.jvm.internal.Lambda implements Function1 {
   public static final LambdaSwitch MAP_PAIR = new LambdaSwitch(1, 0);
   public static final LambdaSwitch UNIT_ACTION_INPUT = new LambdaSwitch(1, 1);
   public static final LambdaSwitch UNIT_ACTION_LIST = new LambdaSwitch(1, 2);
   public static final LambdaSwitch UNIT_ACTION_INT_HOLDER = new LambdaSwitch(1, 3);
   public static final LambdaSwitch FIND_ACTIVITY = new LambdaSwitch(1, 4);
   public static final LambdaSwitch UNIT_ACTION_SCOPED_NODE = new LambdaSwitch(1, 5);
   public static final LambdaSwitch LONG_ACTION_A = new LambdaSwitch(1, 6);
   public static final LambdaSwitch LONG_ACTION_B = new LambdaSwitch(1, 7);
   public static final LambdaSwitch FORMAT_RANGE = new LambdaSwitch(1, 8);
   public static final LambdaSwitch MAP_ENTRY_FORMAT = new LambdaSwitch(1, 9);
   public static final LambdaSwitch INVALIDATE_COORDINATOR = new LambdaSwitch(1, 10);
   public static final LambdaSwitch RECT_UPDATE_NODE = new LambdaSwitch(1, 11);
   public static final LambdaSwitch UNIT_ACTION_ATTACHED_HOLDER = new LambdaSwitch(1, 12);
   public static final LambdaSwitch UNIT_ACTION_SCOPE = new LambdaSwitch(1, 13);
   public static final LambdaSwitch CREATE_EFFECT_FACTORY = new LambdaSwitch(1, 14);
   public static final LambdaSwitch NODE_INVALIDATE_A = new LambdaSwitch(1, 15);
   public static final LambdaSwitch NODE_INVALIDATE_B = new LambdaSwitch(1, 16);
   public static final LambdaSwitch NODE_MARK_A = new LambdaSwitch(1, 17);
   public static final LambdaSwitch NODE_MARK_B = new LambdaSwitch(1, 18);
   public static final LambdaSwitch NODE_MARK_WITH_FLAGS_A = new LambdaSwitch(1, 19);
   public static final LambdaSwitch NODE_MARK_WITH_FLAGS_B = new LambdaSwitch(1, 20);
   public static final LambdaSwitch NODE_REMEASURE = new LambdaSwitch(1, 21);
   public static final LambdaSwitch UNIT_ACTION_IGNORED = new LambdaSwitch(1, 22);
   public static final LambdaSwitch VIEW_DETACH = new LambdaSwitch(1, 23);
   public static final LambdaSwitch CONTEXT_CONSTANT = new LambdaSwitch(1, 24);
   public static final LambdaSwitch UNIT_ACTION_SCOPE_B = new LambdaSwitch(1, 25);
   public static final LambdaSwitch SET_SCOPE_PROPERTY = new LambdaSwitch(1, 26);
   public static final LambdaSwitch UNIT_ACTION_RECEIVER = new LambdaSwitch(1, 27);
   public static final LambdaSwitch CREATE_MAP_WRAPPER = new LambdaSwitch(1, 28);
   public static final LambdaSwitch IDENTITY = new LambdaSwitch(1, 29);
   /**
    * Picks the branch in invoke. The constants use 0 to 29, and any number without a case falls to
    * the identity default.
    */
   public final int variant;

   /**
    * The arity goes to the kotlin Lambda base, which reports it as the parameter count; every
    * constant passes 1.
    */
   public LambdaSwitch(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object p) {
      int variant = this.variant;
      // Stays null unless a branch assigns it, which is how variants 4 and 14 report that no
      // Activity or no EffectParams was found.
      Object result = null;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            // Needs at least two numeric elements. For example, [3, 7] gives IntPair(3, 7). Extra
            // elements are ignored, and a shorter list throws IndexOutOfBoundsException.
            List values = (List)p;
            return new IntPair(((Number)values.get(0)).intValue(), ((Number)values.get(1)).intValue());
         }
         case 1: {
            ju8 input = (ju8)p;
            return unit;
         }
         case 2: {
            List values = (List)p;
            return unit;
         }
         case 3: {
            // Reading value dereferences the holder, so a null argument throws
            // NullPointerException even though the result is Unit.
            int value = ((IntHolder)p).value;
            return unit;
         }
         case 4: {
            ComposeContext composer = (ComposeContext)p;
            LocalKey contextKey = AndroidCompositionLocals_androidKt.b;
            ComposeContextImpl composerImpl = (ComposeContextImpl)composer;
            // getClass() serves only as a null check, throwing NullPointerException before the
            // local is read.
            composerImpl.getClass();
            Context context = (Context)LocalReader.read(composerImpl, contextKey);

            // unwrap context wrappers until an Activity is found
            while(context instanceof ContextWrapper) {
               if (context instanceof Activity) {
                  result = context;
                  break;
               }

               // An Activity is itself a ContextWrapper, so the check above catches it on the next
               // pass. A base context that is not a wrapper ends the loop with result still null,
               // as with an Application whose base context is not a wrapper.
               context = ((ContextWrapper)context).getBaseContext();
            }

            return (Activity)result;
         }
         case 5: {
            ScopedNode node = (ScopedNode)p;
            // The owner is notified only while the node is attached.
            if (node.isAttached()) {
               node.owner.notifyNode(node);
            }

            return unit;
         }
         case 6: {
            ((Number)p).longValue();
            return unit;
         }
         case 7: {
            ((Number)p).longValue();
            return unit;
         }
         case 8: {
            hk6 range = (hk6)p;
            // Starts with "[", the range's b field and ", ", then passes c and ')' to
            // appendAndClose to finish the text.
            return ErrorFactory.appendAndClose(new StringBuilder("[").append(range.b).append(", "), range.c, ')');
         }
         case 9: {
            Map.Entry entry = (Map.Entry)p;
            entry.getClass();
            Object value = entry.getValue();
            // Byte arrays go through ArrayCopy.toText, because String.valueOf on a byte[] prints
            // only the array's type and identity hash. Other values use String.valueOf, which
            // gives "null" for null.
            if (value instanceof byte[]) {
               value = ArrayCopy.toText((byte[])value);
            } else {
               value = String.valueOf(entry.getValue());
            }

            // The key must be a CacheKey2 or the cast throws. For example, a key named size with
            // value 42 passes the pieces "  ", "size", " = " and "42".
            return TextJoin.join(new StringBuilder("  "), ((CacheKey2)entry.getKey()).name, " = ", (String)value);
         }
         case 10: {
            DrawLayer layer = ((NodeCoordinator)p).G;
            // G may be null, in which case nothing is invalidated.
            if (layer != null) {
               layer.invalidate();
            }

            return unit;
         }
         case 11: {
            NodeCoordinator coordinator = (NodeCoordinator)p;
            // Returns at once when u() is false; the rest runs only when Z0(true) also returns
            // true.
            if (!coordinator.u()) {
               return unit;
            }

            if (coordinator.Z0(true)) {
               LayoutNode node = coordinator.m;
               LayoutTracker tracker = node.H;
               // With readerCount at zero, both the X(false) call and the reader notification are
               // skipped.
               if (tracker.readerCount > 0) {
                  if (tracker.positionRead || tracker.layoutRead) {
                     node.X(false);
                  }

                  tracker.delegate.notifyReaders();
               }

               NodeOwner owner = NodeOwners.ownerOf(node);
               owner.getRectManager().onNodeChanged(node);
               // The owner is cast to AndroidComposeView, so this branch throws ClassCastException
               // for any other NodeOwner.
               NodeQueue queue = (NodeQueue)((AndroidComposeView)owner).N.callbacks.queue;
               queue.add(node);
               // P is set only after the node is queued and before E(null) is called.
               node.P = true;
               ((AndroidComposeView)owner).E(null);
            }

            return unit;
         }
         case 12: {
            AttachedHolder holder = (AttachedHolder)p;
            // The target refreshes only while the holder is attached.
            if (holder.isAttached()) {
               holder.target.refresh();
            }

            return unit;
         }
         case 13: {
            ScopeReceiver receiver = (ScopeReceiver)p;
            return unit;
         }
         case 14: {
            ComposeContext composer = (ComposeContext)p;
            int flags = Flags.DEFAULT_FLAGS;
            LocalKey contextKey = AndroidCompositionLocals_androidKt.b;
            ComposeContextImpl composerImpl = (ComposeContextImpl)composer;
            composerImpl.getClass();
            // The context, unit converter and EffectParams all come from composition locals of the
            // same composer.
            Context context = (Context)LocalReader.read(composerImpl, contextKey);
            LocalKey converterKey = UiLocals.unitConverter;
            ComposeContextImpl localsImpl = (ComposeContextImpl)composer;
            UnitConverter converter = (UnitConverter)LocalReader.read(localsImpl, converterKey);
            EffectParams params = (EffectParams)LocalReader.read(localsImpl, EffectLocals.params);
            // Without EffectParams in the composition, this branch returns null instead of a
            // factory.
            if (params != null) {
               result = new EffectFactory(context, converter, params.first, params.second);
            }

            return result;
         }
         case 15: {
            // Variants 15 to 21 share one shape: cast to LayoutNode and act only when J() returns
            // true. Variants 15 and 16 call X(false), 17 and 18 call V(false), 19 and 20 pass
            // false and 7 to the static W and Y, and 21 calls H().
            LayoutNode node = (LayoutNode)p;
            if (node.J()) {
               node.X(false);
            }

            return unit;
         }
         case 16: {
            LayoutNode node = (LayoutNode)p;
            if (node.J()) {
               node.X(false);
            }

            return unit;
         }
         case 17: {
            LayoutNode node = (LayoutNode)p;
            if (node.J()) {
               node.V(false);
            }

            return unit;
         }
         case 18: {
            LayoutNode node = (LayoutNode)p;
            if (node.J()) {
               node.V(false);
            }

            return unit;
         }
         case 19: {
            LayoutNode node = (LayoutNode)p;
            if (node.J()) {
               LayoutNode.W(node, false, 7);
            }

            return unit;
         }
         case 20: {
            LayoutNode node = (LayoutNode)p;
            if (node.J()) {
               LayoutNode.Y(node, false, 7);
            }

            return unit;
         }
         case 21: {
            LayoutNode node = (LayoutNode)p;
            if (node.J()) {
               node.H();
            }

            return unit;
         }
         case 22: {
            IgnoredValue ignored = (IgnoredValue)p;
            return unit;
         }
         case 23: {
            AttachableView view = (AttachableView)p;
            // A view not attached to a window is left without an update.
            if (view.isAttachedToWindow()) {
               view.update();
            }

            return unit;
         }
         case 24: {
            Context context = (Context)p;
            // Ignores the context and always returns EmptyLists.DEFAULT.
            return EmptyLists.DEFAULT;
         }
         case 25: {
            ScopeReceiver receiver = (ScopeReceiver)p;
            return unit;
         }
         case 26: {
            ScopeReceiver receiver = (ScopeReceiver)p;
            PropertyValue value = PropertyValue.DEFAULT;
            PropertyKey[] keys = PropertyKeys.keys;
            SemanticsKey key = yz7.c;
            PropertyKey property = PropertyKeys.keys[1];
            // Writes PropertyValue.DEFAULT under the key yz7.c on the receiver.
            receiver.set(key, value);
            return unit;
         }
         case 27: {
            ko6 receiver = (ko6)p;
            return unit;
         }
         case 28: {
            Map values = (Map)p;
            // Makes a new MapWrapper around the given map on every call.
            return new MapWrapper(values);
         }
         default:
            // Reached by IDENTITY (29) and by any variant number that has no case.
            return p;
      }
   }
}

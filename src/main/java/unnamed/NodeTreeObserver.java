/*
 * Tracks invalidation work for a Compose owner view and walks modifier-node trees.
 * scheduleInvalidation queues one InvalidationTask on the owner's queue and sets scheduled, so
 * later calls add nothing more. visitSubtreeIf walks depth-first with an explicit stack and adds
 * to the caller's set each observer node whose provider is a RecoveryListener and whose keys
 * contain the given key.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.HashSet;

public final class NodeTreeObserver {
   public boolean scheduled;
   public final AndroidComposeView owner;
   public final NodeVector observers;
   public final NodeVector invalidatedKeys;
   public final NodeVector layoutNodes;
   public final NodeVector pendingKeys;

   public NodeTreeObserver(AndroidComposeView owner) {
      this.owner = owner;
      this.observers = new NodeVector(new ObserverNode[16]);
      this.invalidatedKeys = new NodeVector(new Function0Holder[16]);
      this.layoutNodes = new NodeVector(new LayoutNode[16]);
      this.pendingKeys = new NodeVector(new Function0Holder[16]);
   }

   public final void scheduleInvalidation() {
      if (!this.scheduled) {
         this.scheduled = true;
         InvalidationTask task = new InvalidationTask(this, 22);
         InvalidationQueue queue = this.owner.v0;
         // Adds the task only when indexOf finds no match already in the queue.
         if (queue.indexOf(task) < 0) {
            queue.add(task);
         }
      }
   }

   // Collects observer nodes below the given node that track the key; a subtree whose node already reads the key is not descended into.
   public static void visitSubtreeIf(ModifierNodeBase node, Function0Holder key, HashSet visited) {
      if (!node.head.isAttached) {
         ErrorHelper.fail("visitSubtreeIf called on an unattached node");
      }

      // The stack is seeded with the head's child, or through NodeUtils.addTo when the head has no
      // child. Popping from the end makes the walk depth-first.
      NodeVector stack = new NodeVector(new ModifierNodeBase[16]);
      ModifierNodeBase head = node.head;
      ModifierNodeBase child = head.child;
      if (child == null) {
         NodeUtils.addTo(stack, head);
      } else {
         stack.add(child);
      }

      outer:
      while (true) {
         int size = stack.size;
         if (size == 0) {
            return;
         }
         size--;
         ModifierNodeBase current = (ModifierNodeBase) stack.removeAt(size);
         // Only nodes whose kindSet has bit 0x20 are scanned, and within their child chain only
         // entries whose childMask has that bit.
         if ((current.kindSet & 0x20) != 0) {
            for (ModifierNodeBase candidate = current; candidate != null; candidate = candidate.child) {
               if ((candidate.childMask & 0x20) != 0) {
                  ModifierNodeBase hv = candidate;
                  NodeVector branches = null;
                  while (hv != null) {
                     if (hv instanceof ModifierNode) {
                        ModifierNode modifierNode = (ModifierNode) hv;
                        if (modifierNode instanceof ObserverNode) {
                           ObserverNode observer = (ObserverNode) modifierNode;
                           if (observer.provider instanceof RecoveryListener && observer.keys.contains(key)) {
                              visited.add(modifierNode);
                           }
                        }
                        // A renderer match abandons the current popped node and skips the push at
                        // the end of the loop, so nothing under that node is visited.
                        if (modifierNode.getRenderer().contains(key)) {
                           continue outer;
                        }
                     } else if ((hv.childMask & 0x20) != 0 && hv instanceof DelegatingModifierNode) {
                        ModifierNodeBase dv = ((DelegatingModifierNode) hv).delegateHead;
                        // Counts delegates with bit 0x20. A single one is followed in place
                        // without allocating branches. With more, each goes on branches and is
                        // popped later. For example, delegates A, B and C with A and C marked give
                        // branches [A, C], and C is visited first.
                        int n = 0;
                        for (; dv != null; dv = dv.child) {
                           if ((dv.childMask & 0x20) != 0) {
                              if (++n == 1) {
                                 hv = dv;
                              } else {
                                 if (branches == null) {
                                    branches = new NodeVector(new ModifierNodeBase[16]);
                                 }
                                 if (hv != null) {
                                    branches.add(hv);
                                    hv = null;
                                 }
                                 branches.add(dv);
                              }
                           }
                        }
                        if (n == 1) {
                           continue;
                        }
                     }
                     hv = NodeUtils.removeLast(branches);
                  }
               }
            }
         }

         // Queues what lies under the current node for later pops. This is reached only when no
         // renderer matched the key.
         NodeUtils.addTo(stack, current);
      }
   }
}

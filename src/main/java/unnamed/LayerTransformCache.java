/*
 * Serves two separate uses that share the same fields, and the constructor picks the use. In the
 * matrix use, computeTransform asks the Function2 to fill an android Matrix and copies it into
 * primary, and getBounds inverts that into secondary; each is rebuilt only after markDirty sets
 * the flags. In the layer use, updateTargets grows a tree of LayerTarget nodes under primary along
 * a list of modifier nodes, and drawWithChildren draws that tree. While it draws, dirty is set, so
 * removeTarget and flushDirty only record their work in identity, pendingUpdate and valid, and
 * drawWithChildren replays that work once drawing ends.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Built with a LayerOwner it tracks layer targets per modifier node; built with a
// Function2 it caches a transform matrix and its inverse.
public final class LayerTransformCache {
    /**
     * The four flags mean different things in each use: in the matrix use they mark a stale
     * matrix, a stale inverse, inversion success and an identity result; in the layer use they
     * mark drawing in progress and three deferred actions.
     */
    public boolean dirty;
    public boolean pendingUpdate;
    public final Object owner;
    public Object scratch;
    public final Object primary;
    public final Object secondary;
    public boolean valid;
    public boolean identity;

    public LayerTransformCache(LayerOwner layerOwner) {
        this.owner = layerOwner;
        this.scratch = new ItemList();
        this.primary = new LayerTree();
        this.secondary = new LongSparseMap(10);
    }

    public LayerTransformCache(Function2 function2) {
        this.owner = function2;
        this.primary = Matrix4.identity();
        this.secondary = Matrix4.identity();
        this.dirty = true;
        this.pendingUpdate = true;
        this.valid = true;
        this.identity = true;
    }

    public void updateTargets(long time, List list, boolean z) {
        LayerTree layerTree = (LayerTree) this.primary;
        LongSparseMap longSparseMap = (LongSparseMap) this.secondary;
        // The map is rebuilt on every call, and every put uses the key time, so it ends with at
        // most one entry that lists this call's targets in list order.
        longSparseMap.clear();
        int size = list.size();
        LayerTree parent = layerTree;
        // Once a node has no matching child, searching stays false, so every later node gets a new
        // target without any search.
        boolean searching = true;
        for (int i = 0; i < size; i++) {
            ModifierNodeBase modifierNode = (ModifierNodeBase) list.get(i);
            // Nodes without needsUpdate are skipped and leave parent unchanged, so the next
            // updated node attaches under the same parent.
            if (modifierNode.needsUpdate) {
                modifierNode.onUpdate = new UpdateCallback(13, this, modifierNode);
                LayerTarget layerTarget;
                found:
                {
                    if (searching) {
                        ObjectArraySet objectArraySet = parent.nodes;
                        Object[] items = objectArraySet.items;
                        int count = objectArraySet.size;
                        int index = 0;
                        Object match;
                        while (true) {
                            if (index >= count) {
                                match = null;
                                break;
                            }
                            match = items[index];
                            if (ObjectsUtil.equals(((LayerTarget) match).modifier, modifierNode)) {
                                break;
                            }
                            index++;
                        }
                        layerTarget = (LayerTarget) match;
                        if (layerTarget != null) {
                            layerTarget.dirty = true;
                            layerTarget.timing.setTime(time);
                            Object entry = longSparseMap.get(time);
                            if (entry == null) {
                                entry = new ItemList();
                                longSparseMap.put(time, entry);
                            }
                            ((ItemList) entry).add(layerTarget);
                            break found;
                        }
                        searching = false;
                    }
                    layerTarget = new LayerTarget(modifierNode);
                    layerTarget.timing.setTime(time);
                    Object entry = longSparseMap.get(time);
                    if (entry == null) {
                        entry = new ItemList();
                        longSparseMap.put(time, entry);
                    }
                    ((ItemList) entry).add(layerTarget);
                    parent.nodes.add(layerTarget);
                }
                // Each target becomes the parent of the next, so the list maps to one path down
                // the tree: nodes A, B, C give root, then A, then B, then C.
                parent = layerTarget;
            }
        }
        if (z) {
            // Walk every occupied slot of the time map and hand each entry to the root targets.
            long[] keys = longSparseMap.keys;
            Object[] values = longSparseMap.values;
            long[] metadata = longSparseMap.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // The test equals the mask only when every byte of the group has its high bit
                    // set, so no slot can pass the below-128 check and the whole group is skipped.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Scans 8 slots per group but 7 in the last one: with group below
                        // lastGroup, ~(negative) >>> 31 is 0, giving 8; with group equal to
                        // lastGroup, ~0 >>> 31 is 1, giving 7.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A low byte below 128 marks an occupied slot; its index is the group
                            // number times 8 plus the slot.
                            if ((0xffL & slots) < 128L) {
                                int entryIndex = (group << 3) + slot;
                                long key = keys[entryIndex];
                                ItemList itemList = (ItemList) values[entryIndex];
                                ObjectArraySet rootNodes = layerTree.nodes;
                                Object[] items = rootNodes.items;
                                int count = rootNodes.size;
                                // Every root child receives each key and its list of targets.
                                for (int n = 0; n < count; n++) {
                                    ((LayerTarget) items[n]).dispatch(key, itemList);
                                }
                            }
                            // Moves the next slot's metadata byte into the low bits.
                            slots >>= 8;
                        }
                        // A short count means the last group was just scanned, so the walk ends.
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        }
    }

    public float[] getBounds(Object obj) {
        float[] fArr = (float[]) this.secondary;
        // The inverse is rebuilt only while pendingUpdate is set, and computeTransform rebuilds
        // the forward matrix only if dirty, so after markDirty both are refreshed here.
        if (this.pendingUpdate) {
            this.valid = TextSpanUtils.invertMatrix4x4(computeTransform(obj), fArr);
            this.pendingUpdate = false;
        }
        // valid records whether the last inversion succeeded; a singular matrix makes this return
        // null until the next markDirty.
        if (this.valid) {
            return fArr;
        }
        return null;
    }

    public float[] computeTransform(Object obj) {
        float[] fArr = (float[]) this.primary;
        if (!this.dirty) {
            return fArr;
        }
        Matrix matrix = (Matrix) this.scratch;
        // The Matrix is created on first use and reused on later rebuilds.
        if (matrix == null) {
            matrix = new Matrix();
            this.scratch = matrix;
        }
        ((Function2) this.owner).invoke(obj, matrix);
        MatrixUtils.copyTo(matrix, fArr);
        this.dirty = false;
        // identity is recomputed from the copied values after each rebuild.
        this.identity = FloatArrayUtils.isIdentity(fArr);
        return fArr;
    }

    public boolean drawWithChildren(DrawParams params, boolean z) {
        ItemList itemList = (ItemList) this.scratch;
        LayerTree layerTree = (LayerTree) this.primary;
        boolean update = layerTree.update((LayerKey) params.layer, (LayerOwner) this.owner, params, z);
        ObjectArraySet objectArraySet = layerTree.nodes;
        // When update reports nothing to do, no flag changes and no deferred work runs.
        if (!update) {
            return false;
        }
        boolean result = true;
        // Marks drawing in progress, so removeTarget and flushDirty calls made from inside the
        // children's draws are queued instead of changing nodes in the middle of this loop.
        this.dirty = true;
        Object[] items = objectArraySet.items;
        int count = objectArraySet.size;
        boolean drawn = false;
        for (int i = 0; i < count; i++) {
            // draw is the left operand, so every child is drawn even after one has returned true;
            // drawn ends true if any child returned true.
            if (!((LayerTarget) items[i]).draw(params, z) && !drawn) {
                drawn = false;
            } else {
                drawn = true;
            }
        }
        Object[] items2 = objectArraySet.items;
        int count2 = objectArraySet.size;
        boolean redraw = false;
        for (int i = 0; i < count2; i++) {
            // needsRedraw is likewise asked of every child; redraw ends true if any child answered
            // true.
            if (!((LayerTarget) items2[i]).needsRedraw(params) && !redraw) {
                redraw = false;
            } else {
                redraw = true;
            }
        }
        layerTree.finish(params);
        // The result is true when any child drew or needs a redraw.
        if (!redraw && !drawn) {
            result = false;
        }
        this.dirty = false;
        // Replays the removals that removeTarget queued during drawing, then empties the queue.
        if (this.identity) {
            this.identity = false;
            int size = itemList.size;
            for (int i = 0; i < size; i++) {
                removeTarget((ModifierNodeBase) itemList.valueAt(i));
            }
            itemList.clear();
        }
        // Runs a flush that was postponed during drawing, now that dirty is false.
        if (this.pendingUpdate) {
            this.pendingUpdate = false;
            flushDirty();
        }
        // Applies a deferred clear of the root's children.
        if (this.valid) {
            this.valid = false;
            layerTree.nodes.clear();
        }
        return result;
    }

    public void markDirty() {
        this.dirty = true;
        // Setting both flags makes the next getBounds rebuild the matrix and then its inverse.
        this.pendingUpdate = true;
    }

    public void flushDirty() {
        LayerTree layerTree = (LayerTree) this.primary;
        // While drawing is in progress, the flush is postponed to the end of drawWithChildren.
        if (this.dirty) {
            this.pendingUpdate = true;
            return;
        }
        ObjectArraySet objectArraySet = layerTree.nodes;
        Object[] items = objectArraySet.items;
        int count = objectArraySet.size;
        for (int i = 0; i < count; i++) {
            ((LayerTarget) items[i]).invalidate();
        }
        // When valid is set, the root's children are kept; otherwise they are cleared after being
        // invalidated.
        if (this.valid) {
            this.valid = true;
            return;
        }
        layerTree.nodes.clear();
    }

    public void removeTarget(ModifierNodeBase modifierNode) {
        // During drawing, the node is queued in scratch and identity tells drawWithChildren to
        // remove it afterwards.
        if (this.dirty) {
            this.identity = true;
            ((ItemList) this.scratch).add(modifierNode);
            return;
        }
        LayerTree layerTree = (LayerTree) this.primary;
        ItemList stack = layerTree.stack;
        stack.clear();
        stack.add(layerTree);
        // Walks depth first from the root using the tree's shared stack: a matching target is
        // removed and its subtree is not visited, while every other target is pushed to be
        // searched.
        while (stack.isNotEmpty()) {
            LayerTree current = (LayerTree) stack.removeAt(stack.size - 1);
            int i = 0;
            // The bound is re-read on each pass, and i is not advanced after a removal.
            while (i < current.nodes.size) {
                LayerTarget layerTarget = (LayerTarget) current.nodes.items[i];
                if (ObjectsUtil.equals(layerTarget.modifier, modifierNode)) {
                    current.nodes.remove(layerTarget);
                    layerTarget.invalidate();
                } else {
                    stack.add(layerTarget);
                    i++;
                }
            }
        }
    }
}

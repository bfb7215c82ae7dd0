/*
 * Records slot table edits into changeList.operations in batches: skips and pending values become
 * single Ups and Downs operations, and adjacent removals or a move become one Remove or Move
 * operation. Pending removals and moves are flushed before a skip, and pending ups and downs are
 * flushed before any Remove or Move is pushed, which keeps operations in order. seek emits Advance
 * operations that keep currentOffset in step with the composer's reader.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotTableWriter
{
  public int removeCount;
  public int pendingSkipCount;
  public int moveFrom;
  public int moveTo;
  public int removeStart;
  public boolean isFirstPass;
  public final ArrayList pendingValues;
  public int currentOffset;
  public final Composer composer;
  public final ScratchBuffer scratchBuffer;
  public boolean hasPendingWork;
  public ReadOnlyList changeList;

  public SlotTableWriter(Composer composer, ReadOnlyList readOnlyList)
  {
    this.composer = composer;
    changeList = readOnlyList;
    scratchBuffer = new ScratchBuffer(1, false);
    isFirstPass = true;
    pendingValues = new ArrayList();
    // -1 marks no pending removal; with removeCount above zero and removeStart at -1, the pending
    // operation is a move from moveFrom to moveTo.
    removeStart = -1;
    moveFrom = -1;
    moveTo = -1;
  }

  public final void skip()
  {
    flushRemovalsAndMoves();
    ArrayList arrayList = pendingValues;
    if (!arrayList.isEmpty())
    {
      // A skip after a pending value cancels the most recent value instead of counting an up.
      arrayList.remove(arrayList.size() - 1);
      return;
    }
    pendingSkipCount += 1;
  }

  public final void flushPending()
  {
    int i = pendingSkipCount;
    if (i > 0)
    {
      SlotTable slotTable = changeList.operations;
      slotTable.push(UpsOperation.INSTANCE);
      // intArgsSize minus the last opcode's int count is the first int slot of the operation just
      // pushed, so its argument is written there.
      slotTable.intArgs[(slotTable.intArgsSize - slotTable.opCodes[slotTable.opCodesSize - 1].intCount)] = i;
      pendingSkipCount = 0;
    }
    ArrayList arrayList = pendingValues;
    if (!arrayList.isEmpty())
    {
      ReadOnlyList readOnlyList = changeList;
      int k = arrayList.size();
      Object[] values = new Object[k];
      for (i = 0; i < k; i++) {
        values[i] = arrayList.get(i);
      }
      if (k != 0)
      {
        SlotTable slotTable = readOnlyList.operations;
        slotTable.push(DownsOperation.INSTANCE);
        // Values go out in the order they were added.
        OperationArgs.setObjectArgs(slotTable, 0, values);
      }
      arrayList.clear();
    }
  }

  public final void flushRemovalsAndMoves()
  {
    int i = removeCount;
    if (i > 0)
    {
      int k = removeStart;
      if (k >= 0)
      {
        flushPending();
        SlotTable slotTable = changeList.operations;
        slotTable.push(RemoveOperation.INSTANCE);
        int m = slotTable.intArgsSize - slotTable.opCodes[slotTable.opCodesSize - 1].intCount;
        int[] args = slotTable.intArgs;
        args[m] = k;
        args[(m + 1)] = i;
        removeStart = -1;
      }
      else
      {
        int m = moveTo;
        k = moveFrom;
        flushPending();
        SlotTable slotTable = changeList.operations;
        slotTable.push(MoveOperation.INSTANCE);
        int n = slotTable.intArgsSize - slotTable.opCodes[slotTable.opCodesSize - 1].intCount;
        int[] args = slotTable.intArgs;
        args[(n + 1)] = m;
        args[n] = k;
        args[(n + 2)] = i;
        moveFrom = -1;
        moveTo = -1;
      }
      removeCount = 0;
    }
  }

  public final void seek(boolean toEnd)
  {
    SlotReader reader = composer.reader;
    int position;
    if (toEnd) {
      position = reader.currentEnd;
    } else {
      position = reader.currentGroup;
    }
    // A position before currentOffset is reported as an error and emits nothing, leaving
    // currentOffset unchanged.
    int distance = position - currentOffset;
    if (distance < 0)
    {
      ComposerLog.reportError("Tried to seek backward");
    }
    if (distance > 0)
    {
      SlotTable slotTable = changeList.operations;
      slotTable.push(AdvanceOperation.INSTANCE);
      slotTable.intArgs[(slotTable.intArgsSize - slotTable.opCodes[slotTable.opCodesSize - 1].intCount)] = distance;
      currentOffset = position;
    }
  }

  public final void removeGroups(int index, int count)
  {
    if (count > 0)
    {
      if (index < 0) {
        ComposerLog.reportError("Invalid remove index " + index);
      }
      // Removals at the same index merge: removing 2 groups at 5 and then 3 at 5 yields one Remove
      // with start 5 and count 5.
      if (removeStart == index)
      {
        removeCount += count;
        return;
      }
      flushRemovalsAndMoves();
      removeStart = index;
      removeCount = count;
    }
  }
}

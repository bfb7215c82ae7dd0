/*
 * Applies buffered fixups to a slot store through the store's own writer, then inserts that store
 * as a table into the main writer at the anchor for a location.
 */
package unnamed;

public final class NodeInsertOperation extends ChangeOperation {
    /**
     * Shared instance; 0, 3 and 1 are passed unchanged to ChangeOperation.
     */
    public static final NodeInsertOperation INSTANCE = new NodeInsertOperation(0, 3, 1);

    @Override
    public final void execute(ArgsAccessor argsAccessor, OpContext context, NodeWriter writer, AppPickerBinding binding) {
        SlotStore slots = (SlotStore) argsAccessor.getArgument(1);
        Location location = (Location) argsAccessor.getArgument(0);
        PendingFixups fixups = (PendingFixups) argsAccessor.getArgument(2);
        NodeWriter slotsWriter = slots.openWriter();
        try {
            // Leftover pending fixups only produce a warning; the fixer still runs.
            if (!fixups.pending.isEmpty()) {
                DebugLog.warn("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixups.fixer.apply(context, slotsWriter, binding);
        } catch (Throwable throwable) {
            slotsWriter.close(false);
            throw throwable;
        }
        slotsWriter.close(true);
        writer.beginBatch();
        location.getClass();
        writer.insertTable(slots, slots.anchorIndex(location));
        writer.endBatch();
    }

    public NodeInsertOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}

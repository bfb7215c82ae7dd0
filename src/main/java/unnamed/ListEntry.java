/*
 * Holds, in final fields, an item id, its row and column indices, and an untyped payload.
 */
package unnamed;

public final class ListEntry {
   public final int itemId;
   public final Object payload;
   public final int rowIndex;
   public final int columnIndex;

   public ListEntry(int itemId, int rowIndex, int columnIndex, Object payload) {
      this.itemId = itemId;
      this.payload = payload;
      this.rowIndex = rowIndex;
      this.columnIndex = columnIndex;
   }
}

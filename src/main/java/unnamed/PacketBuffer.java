/*
 * A mutable state holder with no methods; callers read and update every offset, flag and list
 * directly.
 */
package unnamed;

import java.util.ArrayList;

public final class PacketBuffer {

  public int readOffset;
  public int writeOffset;
  public SectionTable currentTable;
  public int capacity;
  public int position;
  public int length;
  public boolean eof;

  public int[] values = null;

  public int head = 0;

  public int tail = 0;

  public final ArrayList pending = new ArrayList<>();

}

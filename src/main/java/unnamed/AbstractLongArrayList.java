/*
 * Base for random-access long lists that append values and remove by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractLongArrayList extends AbstractProtoList implements RandomAccess, LongListOps {
   public abstract void addLong(long value);

   public abstract void removeAt(int index);
}

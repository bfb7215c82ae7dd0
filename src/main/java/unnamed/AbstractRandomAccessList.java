/*
 * List base marked RandomAccess; every subclass constructs its superclass with false.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList
  extends BaseList
  implements RandomAccess
{
  protected AbstractRandomAccessList()
  {
    super(false);
  }
}

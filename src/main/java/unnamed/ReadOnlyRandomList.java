/*
 * Abstract list base that marks subclasses as RandomAccess and passes false to AbstractListBase.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ReadOnlyRandomList extends AbstractListBase implements RandomAccess {
  protected ReadOnlyRandomList() {
    super(false);
  }
}

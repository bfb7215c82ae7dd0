/*
 * Abstract list base that marks every subclass with RandomAccess, so generic algorithms may treat
 * indexed get as fast.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends BaseList implements RandomAccess, ListMarker {
}

/*
 * Base for lists of boolean values that add elements through addBoolean and mark fast indexed
 * access through RandomAccess.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractBooleanList extends BaseProtoList implements RandomAccess, BooleanListSpec {
    public abstract void addBoolean(boolean value);
}

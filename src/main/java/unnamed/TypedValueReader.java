/*
 * Contract for reading a value from a ValueInput and reporting the Type it produces.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypedValueReader {
    Object read2(ValueInput reader);
    Type getType();
}

package unnamed;

import java.lang.reflect.Type;

/**
 * Holds the Java type a value is read as.
 */
public interface TypeHolder {
    Type getType();
}

/*
 * Wraps a reflected Field and flag through FieldWrapper, adding only the Invocable interface.
 */
package unnamed;

import java.lang.reflect.Field;

public final class AnnotatedField extends FieldWrapper implements Invocable {
    public AnnotatedField(Field field, boolean flag) {
        super(field, flag);
    }
}
